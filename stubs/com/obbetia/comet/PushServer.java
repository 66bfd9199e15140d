/*
 * Stand-in for the push server that comet.client.ConnectClient connects to (an outside TCP
 * server, not part of this project), written from the client code, on 127.0.0.1. A client sends
 * its login ("1" + user id, further "#key value" pairs, no line end) and is answered "OK", or
 * "ERROR" when it holds no user id or more than one; every answer or message is its text on a
 * line followed by a line holding only 0x17. push() sends a message as '#'-separated fields; each
 * "1" the client sends afterwards is a keep-alive.
 */
package com.obbetia.comet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PushServer {
    private final ServerSocket server;
    private final Map<Integer, Socket> users = new ConcurrentHashMap<Integer, Socket>();
    public final AtomicInteger keepAlives = new AtomicInteger();

    public PushServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "push-server");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Waits until the user has logged in; false after ms milliseconds. */
    public boolean awaitLogin(int uid, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20))
            if (users.containsKey(uid))
                return true;
        return false;
    }

    /** Sends one message to a logged-in user; false when the user is not connected. */
    public boolean push(int uid, String... fields) {
        Socket s = users.get(uid);
        try {
            if (s != null) {
                send(s, String.join("#", fields));
                return true;
            }
        } catch (IOException e) {
            users.remove(uid);
        }
        return false;
    }

    /** Ends a user's connection from the server's side. */
    public void drop(int uid) throws IOException {
        Socket s = users.remove(uid);
        if (s != null)
            s.close();
    }

    public void stop() throws IOException {
        server.close();
        for (Socket s : users.values())
            s.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "push-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // closed by stop()
        }
    }

    private void serve(Socket s) {
        Integer uid = null;
        try {
            InputStream in = s.getInputStream();
            // the login has no end mark: it is what arrives before the client goes quiet
            int first = in.read();
            if (first < 0)
                return;
            StringBuilder login = new StringBuilder().append((char) first);
            s.setSoTimeout(300);
            try {
                for (int c; (c = in.read()) >= 0; )
                    login.append((char) c);
            } catch (SocketTimeoutException e) {
                // login complete
            }
            s.setSoTimeout(0);
            int ids = 0;
            for (String pair : login.toString().split("#"))
                if (pair.length() > 1 && pair.charAt(0) == '1' && ids++ == 0)
                    uid = Integer.valueOf(pair.substring(1));
            if (uid == null || ids > 1) {
                send(s, "ERROR");
                s.close();
                return;
            }
            send(s, "OK");
            users.put(uid, s);
            for (int c; (c = in.read()) >= 0; )
                if (c == '1')
                    keepAlives.incrementAndGet();
        } catch (IOException | NumberFormatException e) {
            // connection ended
        } finally {
            if (uid != null)
                users.remove(uid, s);
        }
    }

    private static synchronized void send(Socket s, String text) throws IOException {
        OutputStream out = s.getOutputStream();
        out.write((text + "\n\u0017\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
