/*
 * Drives ChatRoom through a whole session against a local NodeChatServer: join, send, receive,
 * list users and part. It then checks the user count once the server is stopped. The server is
 * stopped in the finally block, so a failed assertion does not leave it running.
 */
package com.obbetia.api.chat;

import static org.junit.Assert.*;

import org.junit.Test;

/** ChatRoom / NodeChat against the node-chat server stand-in. */
public class ChatRoomTest {
    @Test
    public void joinSendReceiveWhoPart() throws Exception {
        NodeChatServer server = new NodeChatServer();
        try {
            ChatRoom room = new ChatRoom(server.url());
            assertTrue(room.join_chatroom("12121", "昵称", "http://icon/1.jpg?w=1&h=2").contains("\"id\":\"12121\""));
            assertTrue(room.send_message("12121", "你好 & bye") > 0);
            assertEquals(0, room.send_message("999", "nobody")); // refused: no such session

            NodeList<ChatMsgObj> got = ChatMsgObj.getNodeChatMsg(room.receive_message("0", "12121"));
            // Receiving from "0" returns two entries, and only the second is checked: the sent
            // text with the sender's id, nick and icon.
            assertEquals(2, got.messages.size());
            ChatMsgObj msg = got.messages.get(1);
            assertEquals("你好 & bye", msg.text);
            assertEquals(12121, msg.id);
            assertEquals(" 昵称", msg.nick);
            assertEquals("http://icon/1.jpg?w=1&h=2", msg.icon);
            assertEquals(1, room.getAllUsersCount());

            room.exit_chatroom("12121");
            assertTrue(room.getAllUsers().contains("\"nicks\":[]"));
            assertEquals(0, room.getAllUsersCount());
        } finally {
            server.stop();
        }
        assertEquals(0, new ChatRoom(server.url()).getAllUsersCount()); // the server is gone
    }
}
