package com.obbetia.webservice;

import static org.junit.Assert.*;

import com.obbetia.api.ResultList;
import com.obbetia.app.SkySystemApp;
import com.obbetia.app.SkySystemAppInfo;
import com.obbetia.utils.MD5;
import com.obbetia.webservice.base.Base64;
import com.obbetia.webservice.cluster.ServerCluster;
import com.obbetia.webservice.cluster.ServerStatus;
import com.obbetia.webservice.cluster.Submit;
import com.obbetia.webservice.search.MediaSearch;
import com.obbetia.webservice.standin.WebServiceStandIn;
import com.obbetia.webservice.standin.WebServiceStandIn.Fault;
import com.obbetia.webservice.sysdev.Upgrade;
import com.obbetia.webservice.sysdev.UpgradeInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** SOAP clients against the web-service stand-in, which stays up for the JVM (Submit keeps calling it). */
public class RemoteCallTest {
    /**
     * Shared by every test. A function no test ever primes, such as "unanswered", gets no answer
     * at all.
     */
    static WebServiceStandIn server;

    /**
     * Target type for toList and toObject. Its fields match the answer maps' keys, and the string
     * "1" lands in the int field n, so the conversion parses numbers.
     */
    public static class Row {
        public String em_name;
        public int n;
    }

    @BeforeClass
    public static void start() throws Exception {
        server = new WebServiceStandIn();
        EntryPoint.CURRENT_SERVER = server.server();
    }

    @Test
    public void callArgumentsAndResultTypes() throws Exception {
        // The answer "1" comes back as the int 1.
        server.answers.put("add_emotion", "1");
        assertEquals(1, new Emotion().add_emotion("smile", "http://r/s.png"));
        WebServiceStandIn.Call c = server.last("add_emotion");
        // Positional arguments are recorded under the names a, b and so on, in call order.
        assertEquals("http://obbetia.com/emotion", c.namespace);
        assertEquals("smile", c.args.get("a"));
        assertEquals("http://r/s.png", c.args.get("b"));

        server.answers.put("get_config", "on");
        assertEquals("on", new Config().get_config(Config.upgrading));
        Config client = new Config();
        server.answers.put("flag", "true");
        // callFunc keeps the raw answer, and its converters parse it: "true" gives true, and
        // "2024-05-06" gives the Date for that day at local midnight.
        assertTrue(client.callFunc("flag").toBoolean());
        server.answers.put("day", "2024-05-06");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-06"), client.callFunc("day").toDate());

        // A list of maps becomes a table with one row per map. Rows start at 0, so row 1 holds
        // "cry", and getIntData parses "2" to 2.
        server.answers.put("get_all_emotion", List.of(Map.of("em_name", "smile", "n", "1"), Map.of("em_name", "cry", "n", "2")));
        DataTable dt = new Emotion().get_all_emotion();
        assertEquals(2, dt.getRowCount());
        assertEquals("cry", dt.getStringData(1, "em_name"));
        assertEquals(2, dt.getIntData(1, "n"));
        List<Row> rows = client.callFunc("get_all_emotion").toList(Row.class);
        assertEquals(2, rows.get(1).n);
        server.answers.put("one", Map.of("em_name", "smile", "n", "3"));
        Row row = client.callFunc("one").toObject(Row.class);
        assertEquals("smile", row.em_name);
        assertEquals(3, row.n);
    }

    @Test
    public void faultEmptyAnswerAndUnreachableServer() {
        // A Fault answer reaches the client as a SOAP fault. callFunc reports it as error code 2
        // with the fault text as the message.
        server.answers.put("get_user_config", new Fault("no such user"));
        RemoteCallResult r = new Config().callFunc("get_user_config", 7);
        assertEquals(2, r.getErrorCode());
        assertEquals("no such user", r.getErrorMessage());
        // The typed call turns the same fault into an empty table rather than throwing.
        assertEquals(0, new Config().get_user_config(7).getRowCount());

        assertEquals(1, new Config().callFunc("unanswered").getErrorCode());

        // Nothing listens on port 1 of the loopback address, so the call fails. The typed call
        // then falls back to "".
        Family dead = new Family("http://127.0.0.1:1/webservices/webservice_ep.php");
        r = dead.callFunc("get_stbid_from_mac", "a0b1");
        assertEquals(1, r.getErrorCode());
        assertEquals("respon is null", r.getErrorMessage());
        assertEquals("", dead.get_stbid_from_mac("a0b1"));
    }

    @Test
    public void sessionHeaderAndAsyncCall() throws Exception {
        server.answers.put("login", "S1");
        server.answers.put("get_config", "on");
        // The session returned by login is sent as the header of a later call made by a different
        // client object.
        assertEquals("S1", new User().login("demo", "pw"));
        new Config().get_config(Config.upgrading);
        assertEquals("S1", server.last("get_config").session);

        CompletableFuture<RemoteClient.CallResult> got = new CompletableFuture<>();
        // With a listener, the call returns "" at once. The result arrives later on
        // onCallbackInThread, which the future waits on for up to 10 seconds.
        Config async = new Config(new RemoteClient.IAsyncCallbackListener() {
            public void onCallbackInThread(RemoteClient.CallResult result) {
                got.complete(result);
            }

            public void onCallbackMainThread(RemoteClient.CallResult result) {
            }
        });
        assertEquals("", async.get_config(Config.upgrading));
        RemoteClient.CallResult result = got.get(10, TimeUnit.SECONDS);
        assertEquals("get_config", result.funcName);
        assertEquals("on", result.value.toString());
        async.cancel();

        new User().logout("S1");
        // After logout the session reads as "".
        assertEquals("", RemoteClient.getSession());
    }

    @Test
    public void serviceClients() throws Exception {
        server.answers.put("submit_user_config", "1");
        // Array arguments are sent joined with commas, so ["a","b"] goes as b and ["1","2"] goes
        // as c.
        assertEquals(1, new Config().submit_user_config(354, new String[] {"a", "b"}, new String[] {"1", "2"}));
        assertEquals("a,b", server.last("submit_user_config").args.get("b"));
        assertEquals("1,2", server.last("submit_user_config").args.get("c"));

        server.answers.put("get_family", List.of(Map.of("f_id", "9")));
        // With a check value that does not match, get_family_2 returns DataTable.NULL without
        // calling the server, so nothing is recorded for get_family.
        assertSame(DataTable.NULL, new Family().get_family_2("mac1", "bad"));
        assertNull(server.last("get_family"));
        // The accepted check value is the upper-case MD5 hex of the mac followed by a fixed
        // suffix.
        assertEquals(9, new Family().get_family_2("mac1", MD5.md5s("mac1SALT_PLACEHOLDER").toUpperCase()).getIntData(0, "f_id"));
        server.answers.put("submit_thirdparty_info", "1");
        HashMap<String, String> info = new HashMap<>(Map.of("k", "v 1"));
        // Map.of rejects null values, so the null entry is added separately. It does not appear in
        // the sent text.
        info.put("n", null); // left out
        new Family().submit_thirdparty_info("mac1", "com.a", info);
        // The map is sent form-encoded, with the space in "v 1" written as "+".
        assertEquals("k=v+1", server.last("submit_thirdparty_info").args.get("c"));

        server.answers.put("getAddress", "中国,广东省,深圳市");
        assertEquals("中国,广东省,深圳市", new IP().getAddress());
        // No answer is primed here. The file name comes from the URL's fName parameter, decoded
        // from URL-safe Base64.
        assertEquals("aa啊有", new Resource().get_url_file_name("srt.com?id=1&fName=" + Base64.encodeUrl("aa啊有")));
        server.answers.put("get_httpd_connections", "12");
        assertEquals(12, new ServerInfo().get_httpd_connections());

        // The answer is JSON text, parsed into UpgradeInfo objects. The version argument is sent
        // as a.
        server.answers.put("get_upgrade_lists", "[{\"core_chip\":\"M1\",\"init_version\":\"000001\",\"final_version\":\"000002\",\"location\":\"http://u/1.zip\"}]");
        List<UpgradeInfo> ups = new Upgrade().GetUpgradeLIst("000001");
        assertEquals("000002", ups.get(0).final_version);
        assertEquals("000001", server.last("get_upgrade_lists").args.get("a"));

        server.answers.put("getHotWordsByType", "{\"total\":1,\"result\":[{\"key\":\"hot\"}]}");
        ResultList<MediaSearch> hot = new MediaSearch().getHotWordsByType("", 10);
        assertEquals("hot", hot.result.get(0).key);
    }

    @Test
    public void systemAppsFromAppstore() throws Exception {
        server.answers.put("get_system_package_info", List.of(Map.of("name", "Player", "pname", "com.p", "ftype", "2", "lastver", "3")));
        // Each row map becomes a SkySystemAppInfo, with ftype "2" parsed to 2. A null listener
        // makes the call answer directly.
        ArrayList<SkySystemAppInfo> apps = new SkySystemApp(null).get_system_package_info("tv");
        assertEquals("com.p", apps.get(0).pname);
        assertEquals(2, apps.get(0).ftype);
        server.answers.put("get_system_package_info", List.of());
        // An empty answer list gives null rather than an empty list.
        assertNull(new SkySystemApp(null).get_system_package_info("tv"));

        server.answers.put("get_system_package_info", new Fault("busy"));
        CompletableFuture<String> error = new CompletableFuture<>();
        // With a listener, a fault's message arrives as the listener's second argument.
        new SkySystemApp((list, message) -> error.complete(message)).get_system_package_info("tv");
        assertEquals("busy", error.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void clusterNodeSubmitsItsLoad() throws Exception {
        server.answers.put("submit_server_stat", "1");
        ServerStatus status = new ServerStatus();
        // ServerStatus reads the host's memory when it is built.
        assertTrue(status.memory_total > 0);
        Submit submit = new Submit(new ServerCluster(EntryPoint.getEntryPoint(server.server())), status, 7);
        // Daemon, so the Submit thread does not hold the JVM open.
        submit.setDaemon(true);
        submit.start();
        long end = System.currentTimeMillis() + 20000;
        // Polls every 200 ms for up to 20 s. If no call arrives, last returns null and the next
        // line fails with an exception.
        while (server.last("submit_server_stat") == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        Map<String, String> args = server.last("submit_server_stat").args;
        assertEquals("7", args.get("a"));
        assertTrue(Integer.parseInt(args.get("c")) > 0);
        assertTrue(Integer.parseInt(args.get("g")) > 0);
    }
}
