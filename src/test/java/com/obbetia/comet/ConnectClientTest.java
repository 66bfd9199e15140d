/*
 * Runs ConnectClient against a local PushServer, with the push host and stored messages answered
 * by WebServiceStandIn through EntryPoint.CURRENT_SERVER. CURRENT_SERVER is restored afterwards.
 * The handler records every message as a string and releases a permit each time a connect ends.
 * The test counts those permits to know that both connects returned.
 */
package com.obbetia.comet;

import static org.junit.Assert.*;

import com.obbetia.api.push.PushMessage;
import com.obbetia.comet.client.ConnectClient;
import com.obbetia.comet.client.Handler;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.standin.WebServiceStandIn;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** ConnectClient against the push server stand-in, the push host and stored messages from the web stand-in. */
public class ConnectClientTest {
    @Test
    public void receivesPushedMessagesUntilStopped() throws Exception {
        WebServiceStandIn web = new WebServiceStandIn();
        PushServer push = new PushServer();
        String before = EntryPoint.CURRENT_SERVER;
        EntryPoint.CURRENT_SERVER = web.server();
        List<String> got = new CopyOnWriteArrayList<String>();
        Semaphore ended = new Semaphore(0);
        Handler handler = new Handler() {
            public void messageReceived(List<PushMessage> messages) {
                for (PushMessage m : messages)
                    got.add(m.id + "/" + m.type);
            }

            public void messageReceived(String id, String type, String title, String content) {
                got.add(id + "/" + type + "/" + title + "/" + content);
            }

            public void connectFailed() {
                ended.release();
            }
        };
        try {
            ConnectClient client = new ConnectClient();
            client.connect(10058, handler); // no push host known: ends at once
            assertEquals(1, ended.availablePermits());

            web.answers.put("getPushHost", "{\"connect_ip\":\"127.0.0.1\",\"connect_port\":" + push.port() + "}");
            web.answers.put("getUserMessage", "{\"total\":1,\"result\":[{\"id\":\"7\",\"type\":\"notice\"}]}");
            // The second connect keeps reading until stopped, so it runs on its own thread while
            // the test drives the push server from here.
            Thread reader = new Thread(() -> client.connect(10058, handler));
            reader.start();
            assertTrue(push.awaitLogin(10058, 10000));
            // This push has no content field, and the expected list below shows that it never
            // reaches the handler.
            push.push(10058, "8", "chat", "dropped");
            push.push(10058, "9", "chat", "hi", "a#b");
            for (long end = System.currentTimeMillis() + 10000; got.size() < 2 && System.currentTimeMillis() < end; )
                Thread.sleep(20);
            // The stored message from getUserMessage arrives first, through the list callback, and
            // then the pushed one with all four fields.
            assertEquals(List.of("7/notice", "9/chat/hi/a#b"), got);
            assertEquals("10058", web.last("getUserMessage").args.get("a"));

            client.stopConnect();
            // The first connect's permit was never taken, so two permits mean the stopped connect
            // has ended as well.
            assertTrue(ended.tryAcquire(2, 10, TimeUnit.SECONDS));
            reader.join(10000);
            assertFalse(reader.isAlive());
        } finally {
            push.stop();
            web.stop();
            EntryPoint.CURRENT_SERVER = before;
        }
    }
}
