/*
 * Tests the file browser's paged data loader against a stub system service, and the commands the
 * external API sends. A test loader subclass turns service answers into nodes for normal loads,
 * builds fixed children for preload and a single hit for search, and the callback records what the
 * loader delivers. The first test installs a command handler, feeds two answer pages, and checks
 * paging, the filter row, search and the loading view. It then checks the command produced by each
 * external API call. The second test checks preloading and its stop at a null entry.
 */
package com.obbetia.filebrowser.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obbetia.api.AttributeEnums;
import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.filebrowser.api.FileBrowserExternalApi;
import com.obbetia.filebrowser.api.FileBrowserExternalApi.LoadType;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {
    /** The app's command handler (what SkyActivity is in the program), on a random port. */
    public static class AppHandler implements SkyCmdHandler.ISkyCmdHandler {
        /**
         * A handler on the random module id, so commands sent through it come from this app side.
         */
        final SkyCmdHandler handler = new SkyCmdHandler(SKY_SERVICE.SKY_MODUAL_RANDOM.ordinal());

        public void broadcast(SkyCmd command) { handler.broadcast(command); }
        /**
         * Every overload delegates to the single handler, with enum targets converted by ordinal.
         */
        public void sendCommand(SKY_SERVICE target, SkyCmd command) { sendCommand(target.ordinal(), command); }
        public void sendCommand(SKY_SERVICE target, SkyCmd command, SkyCmdHandler.SkyCmdResListener l) { sendCommand(target.ordinal(), command, l); }
        public SkyAck execCommand(SKY_SERVICE target, SkyCmd command) { return execCommand(target.ordinal(), command); }
        public void sendCommand(int target, SkyCmd command) { handler.sendCommand(target, command, null); }
        public void sendCommand(int target, SkyCmd command, SkyCmdHandler.SkyCmdResListener l) { handler.sendCommand(target, command, l); }
        public SkyAck execCommand(int target, SkyCmd command) { return handler.execCommand(target, command); }
        public int getTransportId() { return handler.getTransportId(); }
    }

    /** A business loader over the media service: the root level, then next pages. */
    static class MediaServiceLoader extends FileBrowserDataLoader1 {
        /**
         * Returned as the root item, so loadRoot starts from this node.
         */
        final MediaServiceNode root = new MediaServiceNode();
        /**
         * Returned by getFilterFromDataLoader; the first test sets it to a year filter.
         */
        List<AttributeEnums> filter = null;

        MediaServiceLoader() { super(FILEBROWSER_LOCAL); }
        protected void init() { }
        protected boolean checkIn(MediaServiceNode item, boolean preload) { return true; }
        protected MediaServiceNode[] loadData(MediaServiceNode item, int page, MediaFilter filter) {
            // Page 0 asks for the root level with PAGE_SIZE. Later pages call nextPage, which
            // takes no paging arguments here.
            SkyAck ack = page == 0 ? FileBrowserExternalApi.getRootLevel(LoadType.LOCAL, "test", PAGE_SIZE)
                    : FileBrowserExternalApi.nextPage();
            // The total tells the loader how many children exist; with a total of 50 and 40 items
            // in the first answer, 10 remain for the next page.
            item.totalNetChildCount = ack.getResult().getInt("total");
            List<String> names = ack.getResult().getStringList("items");
            MediaServiceNode[] nodes = new MediaServiceNode[names.size()];
            for (int i = 0; i < nodes.length; i++) {
                nodes[i] = new MediaServiceNode();
                nodes[i].name = names.get(i);
            }
            return nodes;
        }
        protected MediaServiceNode[] preLoadData(MediaServiceNode item, int page) {
            // Preload yields pages 0, 1 and 2 of two nodes each, then null at page 3 ends it.
            if (page >= 3) {
                return null;
            }
            if (item.name.equals("end")) {
                return new MediaServiceNode[] {null}; // a null entry: no more children
            }
            MediaServiceNode[] nodes = new MediaServiceNode[] {new MediaServiceNode(), new MediaServiceNode()};
            // Names are built as parent name, page and letter, e.g. "dir0a" and "dir0b" for page 0
            // of "dir".
            nodes[0].name = item.name + page + "a";
            nodes[1].name = item.name + page + "b";
            return nodes;
        }
        protected MediaServiceNode[] searchData(MediaServiceNode item, int page) {
            // Search answers a single page.
            if (page > 0) {
                return null;
            }
            MediaServiceNode hit = new MediaServiceNode();
            // The hit's name carries the chosen filter value, so search("1") yields "hit:1".
            hit.name = "hit:" + item.userSelectFilter;
            return new MediaServiceNode[] {hit};
        }
        public MediaServiceNode getRootSkyMediaItem() { return root; }
        public boolean handleSkyCmd(SkyCmd cmd) { return false; }
        protected void cacheControl(MediaServiceNode item) { }
        protected void backFromStack0() { }
        public boolean bHaveUiBackFromStack0() { return false; }
        protected boolean bgetInPageSizeFromNet() { return true; }
        public boolean checkInBeforeExec(MediaServiceNode item) { return true; }
        protected List<AttributeEnums> getFilterFromDataLoader(MediaServiceNode item) { return filter; }
    }

    /**
     * Builds a service answer from a total and the names n<from> to n<to-1>; page(50, 0, 40) gives
     * n0 to n39 out of 50.
     */
    private static SkyData page(int total, int from, int to) {
        List<String> items = new ArrayList<String>();
        for (int i = from; i < to; i++) {
            items.add("n" + i);
        }
        SkyData data = new SkyData();
        data.add("total", total);
        data.add("items", items);
        return data;
    }

    @Test
    public void externalApiCommandsReachTheMediaServiceAndTheLoaderPagesTheAnswers() throws Exception {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SystemService service = SystemService.getInstance();
        // Saves the global handler and restores it in finally, so other tests keep theirs.
        SkyCmdHandler.ISkyCmdHandler before = SkyCmdHandler.getSkyCmdHandlers();
        SkyCmdHandler.setSkyCmdHandlers(new AppHandler());
        try {
            service.clearReceived();
            // Answers are keyed by command: the root request gets 40 of 50 names and the next-page
            // request the remaining 10.
            service.answers.put("MEDIASERVICE_CMD_FILEBROWSER_LOCAL", page(50, 0, 40));
            service.answers.put("MEDIASERVICE_CMD_FILEBROWSER_NEXT_PAGE", page(50, 40, 50));
            // Synchronized because callbacks may arrive off the test thread while that thread
            // polls the lists.
            final List<String> shown = Collections.synchronizedList(new ArrayList<String>());
            final List<Boolean> firsts = Collections.synchronizedList(new ArrayList<Boolean>());
            final List<SkyData> shows = Collections.synchronizedList(new ArrayList<SkyData>());
            MediaServiceLoader loader = new MediaServiceLoader();
            AttributeEnums year = new AttributeEnums();
            year.Attribute = "year";
            year.Enums = "All:,2014:2014";
            loader.filter = Collections.singletonList(year);
            // With UI pages of 20, the root request is expected to carry pageSize 40, as checked
            // below.
            FileBrowserDataLoader1.setPageSize(20);
            loader.init(null, new FileBrowserDataLoader1.IFileBrowserDataLoader1() {
                public void onReceiveData(FileBrowserDataLoader1 l, FileBrowserData d, MediaServiceNode[] items, boolean first) {
                    firsts.add(first);
                    for (MediaServiceNode item : items) {
                        shown.add(item.name);
                    }
                }
                public void onStateChanged(FileBrowserDataLoader1 l, FileBrowserDataLoader1.STATECHANGED s, FileBrowserData d, MediaServiceNode[] p) { }
                public void onSendCommand(FileBrowserDataLoader1 l, SkyCmd cmd) { shows.add(cmd.getParams()); }
                public void onSendInnerCommand(FileBrowserDataLoader1 l, SkyCmd cmd) { }
            }, "Local", null);
            FileBrowserData data = loader.loadRoot();
            // Waits up to 10 s for the first 40 names, delivered with first set to true.
            for (int i = 0; i < 200 && shown.size() < 40; i++) {
                Thread.sleep(50);
            }
            assertEquals(40, shown.size());
            assertEquals(true, firsts.get(0));
            for (int i = 0; i < 200 && data.getCount() < 2; i++) {
                Thread.sleep(50);
            }
            // Once data's count reaches 2, asking for the UI page at 20 delivers the last 10 names
            // in two further non-first deliveries.
            loader.getDataToUi(20, 0);
            assertEquals(50, shown.size());
            assertEquals("n49", shown.get(49));
            assertEquals(Collections.nCopies(2, false), firsts.subList(1, 3));
            assertEquals(50, data.getSize());
            // Nodes from the second answer still get the "Local" root as parent.
            assertEquals("Local", data.getSkyMediaItemAt(45).parentMediaServiceNode.name);
            SkyCmd root = service.received(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE).get(0);
            assertEquals("test", root.getParams().getString("service"));
            assertEquals(40, root.getParams().getInt("pageSize"));
            // the root's filter row is shown, then a search under choice 1 shows loading and the hit
            assertEquals("2014", shows.get(0).getString("01str"));
            assertEquals(0, shows.get(0).getInt("0int"));
            // Choosing filter value "1" makes the hit the 51st name and raises the sent selected
            // index to 1.
            loader.search("1");
            for (int i = 0; i < 200 && shown.size() < 51; i++) {
                Thread.sleep(50);
            }
            assertEquals("hit:1", shown.get(50));
            assertEquals(1, shows.get(1).getInt("0int"));
            String type = null; // the loading view reaches the UI-view service on its own
            // Up to 150 rounds of 20 ms, reading the type of the latest UI-view command each time.
            for (int i = 0; i < 150 && !"MINILOADING".equals(type); i++, Thread.sleep(20)) {
                List<SkyCmd> ui = service.received(SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE);
                type = ui.isEmpty() ? null : ui.get(ui.size() - 1).getParams().getString("type");
            }
            assertEquals("MINILOADING", type);

            // Cleared so indices 0 to 5 below match the six API calls in order.
            service.clearReceived();
            MediaFilter filter = new MediaFilter();
            filter.type = MediaFilter.MediaType.MUSIC;
            filter.keyWord = "love";
            FileBrowserExternalApi.enter("id7", "test", filter);
            FileBrowserExternalApi.back(2);
            FileBrowserExternalApi.getRootLevel(LoadType.ONLINEINFO, "test", 10);
            FileBrowserExternalApi.getRootLevel(LoadType.DLNA, "test", 10);
            FileBrowserExternalApi.getRootLevel(LoadType.SAMBA, "test", 10);
            FileBrowserExternalApi.cancel();
            for (int i = 0; i < 100 && service.received(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE).size() < 6; i++) {
                Thread.sleep(20);
            }
            List<SkyCmd> got = service.received(SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE);
            // The filter survives a round trip through its string form in the command parameters.
            MediaFilter sent = new MediaFilter(got.get(0).getParams().getString("filter"));
            assertEquals(MediaFilter.MediaType.MUSIC, sent.type);
            assertEquals("love", sent.keyWord);
            // back(2) sends page 2.
            assertEquals(2, got.get(1).getParams().getInt("page"));
            assertEquals("MEDIASERVICE_CMD_FILEBROWSER_ONLINE_INFO", got.get(2).getCmd());
            assertEquals("MEDIASERVICE_CMD_FILEBROWSER_DLNA", got.get(3).getCmd());
            assertEquals("MEDIASERVICE_CMD_FILEBROWSER_SAMBA", got.get(4).getCmd());
            assertEquals("MEDIASERVICE_CMD_FILEBROWSER_CANCEL", got.get(5).getCmd());
        } finally {
            SkyCmdHandler.setSkyCmdHandlers(before);
        }
    }

    @Test
    public void aPreloadKeepsEveryPageAndALaterLoadShowsTheFirst() throws Exception {
        final List<String> shown = Collections.synchronizedList(new ArrayList<String>());
        MediaServiceLoader loader = new MediaServiceLoader();
        loader.setLoadInterval(20);
        loader.init(null, new FileBrowserDataLoader1.IFileBrowserDataLoader1() {
            public void onReceiveData(FileBrowserDataLoader1 l, FileBrowserData d, MediaServiceNode[] items, boolean first) {
                for (MediaServiceNode item : items) {
                    shown.add(item.name);
                }
            }
            public void onStateChanged(FileBrowserDataLoader1 l, FileBrowserDataLoader1.STATECHANGED s, FileBrowserData d, MediaServiceNode[] p) { }
            public void onSendCommand(FileBrowserDataLoader1 l, SkyCmd cmd) { }
            public void onSendInnerCommand(FileBrowserDataLoader1 l, SkyCmd cmd) { }
        }, "Local", null);
        MediaServiceNode dir = new MediaServiceNode();
        dir.name = "dir";
        // Preload is started before load. The expected count of 3 lines up with preLoadData
        // returning pages 0 to 2 before null at page 3.
        loader.preLoad(dir);
        FileBrowserData data = loader.load(dir, null);
        for (int i = 0; i < 200 && shown.size() < 2; i++) {
            Thread.sleep(20);
        }
        // The load shows page 0's two names first.
        assertEquals(Arrays.asList("dir0a", "dir0b"), shown.subList(0, 2));
        assertEquals(true, data.isPreLoadDone);
        assertEquals(3, data.getCount());

        MediaServiceNode end = new MediaServiceNode();
        end.name = "end";
        // For "end", page 0 returns a null entry, and preload must still report done.
        loader.preLoad(end);
        FileBrowserData ended = loader.load(end, null);
        for (int i = 0; i < 200 && !ended.isPreLoadDone; i++) {
            Thread.sleep(20);
        }
        assertEquals(true, ended.isPreLoadDone);
    }
}
