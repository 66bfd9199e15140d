// Stand-in for the vendor's web-service back end (app store, config, member, search, ...) and its
// file servers: an HTTP server on 127.0.0.1. A SOAP call (POST) is answered from `answers`
// (function name -> value the run stored) and recorded in `calls` with its namespace, arguments
// "a", "b", "c"... and session header; a GET is answered from `files` and recorded in `gets`.
// Answers: a String/Number/Boolean is the text, a List an array of rows (a Map each, or scalars),
// a Map a struct, a Fault a SOAP Fault; a function with no answer gets an empty response.
package com.obbetia.webservice.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class WebServiceStandIn {
    public static class Call {
        public String namespace, function, session;
        public final Map<String, String> args = new LinkedHashMap<String, String>();
    }

    public static class Fault {
        final String message;

        public Fault(String message) {
            this.message = message;
        }
    }

    public final Map<String, Object> answers = new ConcurrentHashMap<String, Object>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    public final List<String> gets = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public WebServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, the form of the CURRENT_SERVER setting. */
    public String server() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://" + server() + path;
    }

    /** The last call of that function, or null. */
    public Call last(String function) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--)
                if (calls.get(i).function.equals(function))
                    return calls.get(i);
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        if (ex.getRequestMethod().equals("GET")) {
            gets.add(ex.getRequestURI().getPath());
            out = files.get(ex.getRequestURI().getPath());
            status = out == null ? 404 : 200;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            Call call = read(ex.getRequestBody().readAllBytes());
            calls.add(call);
            Object answer = answers.get(call.function);
            StringBuilder body = new StringBuilder();
            if (answer instanceof Fault) {
                status = 500;
                body.append("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>")
                        .append(esc(((Fault) answer).message)).append("</faultstring></SOAP-ENV:Fault>");
            } else {
                body.append("<ns1:").append(call.function).append("Response>");
                if (answer != null)
                    value(body, "return", answer);
                body.append("</ns1:").append(call.function).append("Response>");
            }
            out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope"
                    + " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\""
                    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns1=\""
                    + esc(call.namespace) + "\"><SOAP-ENV:Body>" + body
                    + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null)
                os.write(out);
        }
    }

    private static Call read(byte[] request) throws IOException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(request)).getDocumentElement();
            Call call = new Call();
            for (Element part : children(env)) {
                for (Element e : children(part)) {
                    if (part.getLocalName().equals("Header")) {
                        call.session = e.getTextContent();
                    } else {
                        call.namespace = e.getNamespaceURI();
                        call.function = e.getLocalName();
                        for (Element arg : children(e))
                            call.args.put(arg.getLocalName(), arg.getTextContent());
                    }
                }
            }
            return call;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                list.add((Element) n);
        return list;
    }

    private static void value(StringBuilder b, String tag, Object v) {
        if (v instanceof List) {
            b.append('<').append(tag).append(" SOAP-ENC:arrayType=\"xsd:anyType[")
                    .append(((List<?>) v).size()).append("]\" xsi:type=\"SOAP-ENC:Array\">");
            for (Object item : (List<?>) v)
                value(b, "item", item);
        } else if (v instanceof Map) {
            b.append('<').append(tag).append('>');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                value(b, e.getKey().toString(), e.getValue());
        } else {
            b.append('<').append(tag).append('>').append(esc(String.valueOf(v)));
        }
        b.append("</").append(tag).append('>');
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
