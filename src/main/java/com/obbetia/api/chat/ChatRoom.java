/*
 * Turns NodeChat's HTTP calls into chat-room operations: join, send, receive, leave and list
 * users. Each operation is a single GET against the server URL, which must be set first through
 * the constructor or setUrl. join_chatroom stores a static joinTime shared by all instances. Most
 * replies come back as raw strings. send_message returns the reply's length instead, and
 * getAllUsersCount counts the entries in the /who reply.
 */
package com.obbetia.api.chat;

import com.obbetia.api.member.Attention;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoom
{
	private NodeChat nodeChat = null;
	private final int MINITE=60000;
	public static  long joinTime = 0;
	
	public ChatRoom()
	{
		nodeChat = new NodeChat();
	}
	
	public ChatRoom(String url)
	{
		nodeChat = new NodeChat();
		nodeChat.setUrl(url);
	}
	
	public void setUrl(String url){
		nodeChat.setUrl(url);
	}
	
	public String join_chatroom(String id, String nick, String icon)
	{
		// A space is prepended before encoding, so "Tom" is sent as "+Tom". The one-argument
		// encode uses the platform default charset.
		nick=URLEncoder.encode(" "+nick);
		// Sets joinTime to ten minutes before now (MINITE*10 is 600000 ms), which is then sent as
		// the _ parameter of /join.
		joinTime = System.currentTimeMillis()-MINITE*10;
		return nodeChat.connect(id, nick, icon,joinTime);  
	}
	
	public int send_message(String id, String content)
	{
		String urlncode  = URLEncoder.encode(content);
		String resultString = nodeChat.send(id, urlncode); 
		// NodeChat.doGet returns "" on any failure, so a failed send yields 0 here.
		return resultString!=null?resultString.length():-1;
	}
	
	public String receive_message(String since_time, String id)
	{
		// since_time is passed to the server unchanged, so the caller chooses both its format and
		// its encoding.
		String resultString = nodeChat.recv(System.currentTimeMillis(), since_time, id);
		return resultString;
	}
	
	public void exit_chatroom(String id)
	{
		nodeChat.part(id,System.currentTimeMillis());
	}
	
	public String  getAllUsers(){
		return nodeChat.allUser();
	}
	
	public int getAllUsersCount(){
		String s=getAllUsers();
		int count=0;
		// Takes the text from the first "[" up to, but not including, the first "]". For example,
		// {"u":["a","b"]} gives ["a","b" and splits into 2 entries. An empty list "[]" leaves just
		// "[", whose length of 1 keeps the count at 0.
		if(s==null || s.indexOf("[")<0 || s.indexOf("]")<s.indexOf("[")) return count;
		s=s.substring(s.indexOf("["),s.indexOf("]"));
		System.out.println("all user list: "+s);
		String[] ss=s.split(",");
		if(ss!=null && s.length()>1) count=ss.length;
		return count;
	}
	
	public String TimeStamp2Date(String timestampString, String formats){  
        // The string must be a decimal number of milliseconds; any other text throws
        // NumberFormatException.
        Long timestamp = Long.parseLong(timestampString);  
        String date = new SimpleDateFormat(formats).format(new Date(timestamp));  
        return date;  
	 }  
	
	public static void main(String[] args)
	{
		Attention api = new Attention();
		String nodechat_url="http://203.0.113.10:45181";
		ChatRoom cr=new ChatRoom(nodechat_url);
		
		api.get_timestamp();
		String u_id="12121";
		String u_nickname="这是我的昵称";
		String u_icon="http://photocdn.sohu.com/20090212/vrsb7097.jpg";
		
		System.out.println("====== start join chatroom ========");
		String JoinResult=cr.join_chatroom(u_id, u_nickname, u_icon);
		System.out.println("JoinResult:"+JoinResult);
		System.out.println("====== end join chatroom ========");
		
		// Polls forever, using Attention.get_timestamp as the since value on each pass.
		while(true){
			System.out.println("====== start receive message ========");
			String s=cr.receive_message(api.get_timestamp(),u_id);
			System.out.println("s:"+s);
			NodeList<ChatMsgObj> nodeChatMsg=ChatMsgObj.getNodeChatMsg(s);
			
			 System.out.println("count:"+nodeChatMsg.messages.size());
			 System.out.println("rss:"+nodeChatMsg.rss);
			 for(int i=0;i<nodeChatMsg.messages.size();i++){
				 System.out.println("u_id:"+nodeChatMsg.messages.get(i).id);
				 System.out.println("nick:"+nodeChatMsg.messages.get(i).nick);
				 System.out.println("icon:"+nodeChatMsg.messages.get(i).icon);
				 System.out.println("text:"+nodeChatMsg.messages.get(i).text);
				 System.out.println("timestamp:"+nodeChatMsg.messages.get(i).timestamp);
				 System.out.println("date:"+cr.TimeStamp2Date(nodeChatMsg.messages.get(i).timestamp, "yyyy-MM-dd HH:mm:ss"));
			 }
			System.out.println("====== end receive message ========");
		} 
	}
	
}
