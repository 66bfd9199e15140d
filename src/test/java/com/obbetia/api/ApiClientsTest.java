/*
 * Runs the API clients against a local WebServiceStandIn that EntryPoint.CURRENT_SERVER points at
 * for the whole class, then restores the previous server. Each test first puts a canned reply in
 * server.answers under the remote function's name, then calls a client method. It checks both what
 * the client parsed from that reply and the arguments it sent, which server.last(function) records
 * under position letters a, b, c. All tests share one server, so answers and recorded calls
 * persist from one test to the next.
 */
package com.obbetia.api;

import static org.junit.Assert.*;

import com.obbetia.api.adver.Ad;
import com.obbetia.api.bi.Action;
import com.obbetia.api.bi.BehaviorCollect;
import com.obbetia.api.collect.ActionCollect;
import com.obbetia.api.lifestyle.ConvenienceInfo;
import com.obbetia.api.lifestyle.ConvenienceWS;
import com.obbetia.api.machine.NetInfo;
import com.obbetia.api.machine.Network;
import com.obbetia.api.member.Attention;
import com.obbetia.api.member.CategoryObj;
import com.obbetia.api.member.Member;
import com.obbetia.api.store.Category;
import com.obbetia.api.store.Commodity;
import com.obbetia.api.store.Order;
import com.obbetia.api.store.PurchaseCommodity;
import com.obbetia.api.store.ShoppingQuery;
import com.obbetia.api.store.UserDeliveryInfo;
import com.obbetia.api.upgrade.Upgrade;
import com.obbetia.api.user.UserObj;
import com.obbetia.api.user.Verification;
import com.obbetia.api.weather.WeatherInfo;
import com.obbetia.api.weather.Weather;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.standin.WebServiceStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** The com.obbetia.api clients against the web-service stand-in. */
public class ApiClientsTest {
    static WebServiceStandIn server;
    /**
     * Read when the class loads, before start() overwrites it, so stop() can put the global entry
     * point back for later test classes.
     */
    static String before = EntryPoint.CURRENT_SERVER;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebServiceStandIn();
        // Set before any client is made or called, so clients built with their default
        // constructors talk to this server.
        EntryPoint.CURRENT_SERVER = server.server();
    }

    @AfterClass
    public static void stop() {
        server.stop();
        EntryPoint.CURRENT_SERVER = before;
    }

    /**
     * Reads the named argument of the latest call to function; if that function was never called,
     * last returns null (see the actionReport check) and this throws a NullPointerException.
     */
    private static String arg(String function, String name) {
        return server.last(function).args.get(name);
    }

    @Test
    public void jsonClients() throws Exception {
        // The reply is a JSON array of two empty objects, so the count of ads depends only on the
        // array length, not on any field.
        server.answers.put("getAds", "[{},{}]");
        assertEquals(2, new Ad().getAds("boot").size());
        assertEquals("boot", arg("getAds", "a"));

        // Built with its switch off: actionReport returns false without calling the server, which
        // the null last call below proves; only after setSwitchState(true) is the report sent.
        BehaviorCollect bi = new BehaviorCollect(false);
        List<Action> actions = List.of(new Action(5, "mac1", "open", "2012-10-18 17:11:43", "2012-10-18 17:12:00"));
        assertFalse(bi.actionReport(actions));
        assertNull(server.last("actionReport"));
        server.answers.put("actionReport", "true");
        bi.setSwitchState(true);
        assertTrue(bi.actionReport(actions));
        // The action list goes out as JSON in argument a, so the Action's user id 5 shows up as
        // "u_id":5.
        assertTrue(arg("actionReport", "a").contains("\"u_id\":5"));

        server.answers.put("addActionCollect", "true");
        assertTrue(new ActionCollect().addActionCollect("KaDun", "content"));
        assertEquals("content", arg("addActionCollect", "b"));

        server.answers.put("getNetwork", "[{\"mac\":\"00:11\",\"netstate\":1,\"verify_url\":\"http://v\"}]");
        NetInfo net = new Network().getNetwork();
        assertEquals("00:11", net.mac);
        assertEquals(1, net.netstate);

        server.answers.put("get_upgrade_lists", "[{\"core_chip\":\"M1\",\"version\":\"100001\",\"inc_version\":\"1\",\"location\":\"http://u/1.zip\"}]");
        // Versions stay strings: argument a is the first parameter ("player") and b is the current
        // version ("100000").
        assertEquals("100001", new Upgrade().GetUpgradeList("player", "100000").get(0).version);
        assertEquals("player", arg("get_upgrade_lists", "a"));
        assertEquals("100000", arg("get_upgrade_lists", "b"));

        server.answers.put("GetWeather", "{\"baseinfo\":{\"city\":\"深圳市\"},\"days\":[{\"WEnum\":\"sunny\",\"MaxDegree\":\"30\",\"MinDegree\":\"22\"}]}");
        WeatherInfo weather = new Weather().GetWeather("深圳市");
        assertEquals("深圳市", weather.baseinfo.city);
        assertEquals("30", weather.days.get(0).MaxDegree);
        assertEquals("深圳市", arg("GetWeather", "a"));
        // A second server shows that a Weather built with an explicit entry point calls that
        // server instead of CURRENT_SERVER; the finally block stops it even when the assertion
        // fails.
        WebServiceStandIn named = new WebServiceStandIn(); // a client built with an entry point calls that server
        try {
            named.answers.put("GetWeather", "{\"baseinfo\":{\"city\":\"北京市\"},\"days\":[]}");
            assertEquals("北京市", new Weather(null, EntryPoint.getEntryPoint(named.server())).GetWeather("北京市").baseinfo.city);
        } finally {
            named.stop();
        }
    }

    @Test
    public void memberAndAttention() {
        server.answers.put("addMemberCollect", "true");
        assertTrue(new Member().addMemberCollect(11204, "[{\"type\":\"MEDIA_ONLINE_MUSIC\"}]"));
        server.answers.put("getMemberCollect", "{\"total\":3,\"result\":[{\"creat_time\":\"2013-05-01\",\"type\":\"MEDIA_ONLINE_MUSIC\",\"url\":\"http://m/1.aac\"}]}");
        ResultList<Member> collected = new Member().getMemberCollect(11204, "", 20, 0);
        // total comes from the reply's "total" field (3), not from the single row in result, so
        // paging totals are independent of the page size.
        assertEquals(3, collected.total);
        assertEquals("http://m/1.aac", collected.result.get(0).url);
        // An answer can be a list of maps, which is a table rather than JSON text;
        // getStringData(0, "url") reads the url cell of row 0.
        server.answers.put("getMemberHistroyDataTable", List.of(Map.of("url", "http://m/2.aac")));
        assertEquals("http://m/2.aac", new Member().getMemberHistroyDataTable(11204, "", 20, 0).getStringData(0, "url"));

        Attention attention = new Attention();
        server.answers.put("addAttention", "3");
        assertEquals(3, attention.addAttention(5, 9, Attention.ResType.movie, "t", "d", "p"));
        // The enum value ResType.movie is sent by its name in argument c.
        assertEquals("movie", arg("addAttention", "c"));
        server.answers.put("getCircleCategory", "{\"total\":1,\"result\":[{\"cc_id\":2,\"cc_name\":\"film\",\"logo\":\"http://l\"}]}");
        CategoryObj category = attention.getCircleCategory(4, 0).result.get(0);
        assertEquals(2, category.cc_id);
        assertEquals("film", category.cc_name);
        server.answers.put("mobileLogin", "{\"u_id\":5,\"u_name\":\"demo\",\"session\":\"S5\"}");
        assertEquals("S5", attention.mobileLogin("demo", "pw").session);
        // Truncated JSON makes getAttentionList return null instead of throwing.
        server.answers.put("getAttentionList", "{\"total\":");
        assertNull(attention.getAttentionList(5, "movie", 10, 0)); // unreadable answer
    }

    @Test
    public void convenience() {
        server.answers.put("queryInfo", List.of(Map.of("id", "1", "uid", "5", "type", "WaterFee", "l_date", "201212",
                "title", "water", "l_content", "{price=20}", "ispayed", "true")));
        // 2012-11-30 20:00 UTC is already December in Shanghai
        List<ConvenienceInfo> list = new ConvenienceWS().queryInfo("WaterFee", null, new Date(1354305600000L), 10);
        // A null second parameter arrives at the server as an empty string.
        assertEquals("", arg("queryInfo", "b"));
        // 1354305600000 ms is 2012-11-30 20:00 UTC, which is 04:00 on 1 December at UTC+8, so the
        // month sent is 201212 rather than 201211.
        assertEquals("201212", arg("queryInfo", "c"));
        assertEquals("water", list.get(0).title);
        // The cell "true" is parsed into the boolean field.
        assertTrue(list.get(0).ispayed);

        server.answers.put("insertInfo", "4");
        assertEquals(4, new ConvenienceWS().insertInfo(new ConvenienceInfo("1", "5", "ElectricFee", "201212", "Dec", "{price=223}", false)));
        WebServiceStandIn.Call call = server.last("insertInfo");
        // The order sent is type, date, content, title, paid flag; id and uid ("1", "5") are not
        // sent. This assertion relies on the args map giving its values in call order.
        assertEquals(List.of("ElectricFee", "201212", "{price=223}", "Dec", "false"), List.copyOf(call.args.values()));
    }

    @Test
    public void shoppingCommoditiesCartAndOrders() {
        ShoppingQuery shop = new ShoppingQuery();
        server.answers.put("getCommodityList", List.of(Map.of("id", "7", "name", "tea", "imgUrl", "http://i/7.jpg",
                "currentPrice", "9.9", "originalPrice", "12", "score", "4.5", "sellCount", "30")));
        // The int array {1, 2} is joined with commas into argument a.
        Commodity tea = shop.getCommodityList(new int[] {1, 2}, 5, 0).get(0);
        assertEquals("1,2", arg("getCommodityList", "a"));
        // The single imgUrl cell comes back as a list whose first entry is that URL.
        assertEquals("http://i/7.jpg", tea.getImgUrl().get(0));
        assertEquals(4.5f, tea.score, 0);
        server.answers.put("getCommodityDetail", List.of(Map.of("id", "7", "cgid", "2", "name", "tea", "score", "4.5", "sellCount", "30")));
        assertEquals(2, shop.getCommodityDetail(7).cgid);

        // Rows are flat, each with a parent id. Ids 1 and 4 have parent 0 and become the two
        // roots; 2 sits under 1 and 3 under 2, so the path root 1 → 2 → 3 ends at id "3".
        server.answers.put("getCategory", List.of(Map.of("id", "1", "parent", "0"), Map.of("id", "2", "parent", "1"),
                Map.of("id", "3", "parent", "2"), Map.of("id", "4", "parent", "0")));
        List<Category> tree = shop.getCategory(null);
        assertEquals(2, tree.size());
        assertEquals("3", tree.get(0).childCategory.get(0).childCategory.get(0).id);

        server.answers.put("addToShopCart", "1");
        assertEquals(1, shop.addToShopCart(7, 2, "red", "M"));
        server.answers.put("getShopCart", List.of(Map.of("cartId", "70", "id", "7", "score", "4.5", "count", "2", "color", "red")));
        PurchaseCommodity inCart = shop.getShopCart().get(0);
        // The row's cartId 70 becomes the cart line's id, while its id 7 becomes the commodity's
        // id.
        assertEquals(70, inCart.id);
        assertEquals(7, inCart.commodity.id);

        Order order = new Order();
        order.comlist = List.of(purchase(1, 3, "blue", "L"), purchase(2, 1, "red", "XL"));
        order.delivery = new UserDeliveryInfo();
        order.delivery.name = "n";
        order.delivery.tel = "t";
        order.delivery.address = "a";
        server.answers.put("commitOrder", "12");
        assertEquals(12, shop.commitOrder(order));
        // Each purchase becomes fields joined by "||", and purchases are joined by "&&", in list
        // order.
        assertEquals("comid=1||count=3||color=blue||size=L&&comid=2||count=1||color=red||size=XL", arg("commitOrder", "a"));
        // The delivery info uses the same "||" field format in argument b.
        assertEquals("name=n||tel=t||address=a", arg("commitOrder", "b"));

        // Rows are grouped by oid. Both oid 5 rows (commodities 1 and 2) form one order even
        // though an oid 6 row lies between them, giving 2 orders. The first order keeps its first
        // row's ordertime and holds commodity 2 second.
        server.answers.put("getOrders", List.of(Map.of("oid", "5", "id", "1", "score", "1", "ordertime", "2013-01-01"),
                Map.of("oid", "6", "id", "3", "score", "1", "ordertime", "2013-01-02"),
                Map.of("oid", "5", "id", "2", "score", "1", "ordertime", "2013-01-03")));
        List<Order> orders = shop.getOrders();
        assertEquals(2, orders.size());
        assertEquals(2, orders.get(0).comlist.get(1).commodity.id);
        assertEquals("2013-01-01", orders.get(0).ordertime);
    }

    /**
     * Builds one cart line with only the fields that commitOrder serializes.
     */
    private static PurchaseCommodity purchase(int id, int count, String color, String size) {
        PurchaseCommodity p = new PurchaseCommodity();
        p.commodity = new Commodity();
        p.commodity.id = id;
        p.count = count;
        p.color = color;
        p.size = size;
        return p;
    }

    @Test
    public void verificationLoginSetsTheSession() {
        // Login returns the reply itself as the session string.
        server.answers.put("Login", "S9");
        server.answers.put("mobileLogin", "{\"u_id\":5,\"u_name\":\"demo\",\"u_nickname\":\"Demo\",\"session\":\"S9\"}");
        Verification v = new Verification();
        try {
            assertEquals("S9", v.Login("demo", "pw"));
            UserObj user = v.mobileLogin("demo", "pw");
            // The mobileLogin call carried the session that Login stored, which the server records
            // on the call.
            assertEquals("S9", server.last("mobileLogin").session);
            assertEquals(5, user.u_id);
            assertEquals("Demo", user.u_nickname);
        } finally {
            // The session is global client state; resetting it in finally keeps S9 from leaking
            // into other tests' calls.
            RemoteClient.setSession("");
        }
    }
}
