/*
 * Stand-in for the node-chat server that NodeChat / ChatRoom talk to (an outside HTTP server, not
 * part of this project): a small working chat room on 127.0.0.1, written from the client code.
 * GET /join?id&nick&icon, /send?id&text, /recv?since&id, /part?id and /who each answer one line
 * of JSON; /recv gives the messages stamped after `since` (ms) as {"messages":[...],"rss":..}.
 */
package com.obbetia.api.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NodeChatServer {
    private final HttpServer server;
    private final Map<String, JSONObject> sessions = new LinkedHashMap<String, JSONObject>();
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    private long lastStamp = 0;

    public NodeChatServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to hand to ChatRoom / NodeChat.setUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath();
        JSONObject session = sessions.get(q.get("id"));
        JSONObject answer = new JSONObject();
        if (path.equals("/join") && q.get("id") != null) {
            session = new JSONObject();
            session.put("id", q.get("id"));
            session.put("nick", q.get("nick"));
            session.put("icon", q.get("icon"));
            sessions.put(q.get("id"), session);
            answer.putAll(session);
            answer.put("starttime", add(session, "join", null));
        } else if (path.equals("/who")) {
            List<String> nicks = new ArrayList<String>();
            for (JSONObject s : sessions.values())
                nicks.add(s.getString("nick"));
            answer.put("nicks", nicks);
        } else if (session == null) {
            answer.put("error", "No such session id");
        } else if (path.equals("/send")) {
            add(session, "msg", q.get("text"));
        } else if (path.equals("/recv")) {
            long since = q.get("since") == null ? 0 : Long.parseLong(q.get("since").trim());
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject m : messages)
                if (m.getLongValue("timestamp") > since)
                    list.add(m);
            answer.put("messages", list);
        } else if (path.equals("/part")) {
            sessions.remove(q.get("id"));
            add(session, "part", null);
        } else {
            answer.put("error", "unknown request");
        }
        answer.put("rss", Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        byte[] body = (JSON.toJSONString(answer) + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/json; charset=utf-8");
        ex.sendResponseHeaders(answer.containsKey("error") ? 400 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Appends a message of the session's user; stamps grow strictly so `since` never repeats one. */
    private long add(JSONObject session, String type, String text) {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        JSONObject m = new JSONObject(new LinkedHashMap<String, Object>());
        m.put("id", session.getString("id"));
        m.put("nick", session.getString("nick"));
        m.put("icon", session.getString("icon"));
        m.put("type", type);
        m.put("text", text);
        m.put("timestamp", String.valueOf(lastStamp));
        messages.add(m);
        return lastStamp;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0)
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }
}
