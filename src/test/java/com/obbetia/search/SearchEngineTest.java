package com.obbetia.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obbetia.api.AttributeEnums;
import com.obbetia.api.resource.Info;
import com.obbetia.api.resource.Media;
import com.obbetia.api.resource.Music;
import com.obbetia.api.search.SearchInsum;
import com.obbetia.filebrowser.base.MediaServiceNode;
import com.obbetia.framework.SkyData;
import com.obbetia.media.MediaFixture;
import com.obbetia.service.SkyServiceCommon;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.FileScanner;
import com.obbetia.utils.SkySystemUtil;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.standin.WebServiceStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The file scanner indexing a mounted disk, and the search over the search service and those files. */
@RunWith(RobolectricTestRunner.class)
public class SearchEngineTest {
    /**
     * Whether the database file exists right after FileScanner.getScanner, with the file deleted
     * just before that call.
     */
    static boolean dbCreated;
    static WebServiceStandIn server;
    /**
     * Read when the class is initialised, before any test replaces it, so stop can put it back.
     */
    static String serverBefore = EntryPoint.CURRENT_SERVER;

    @BeforeClass
    public static void files() throws Exception {
        MediaFixture.setUp();
    }

    /** Once per class (the application exists only within a test): scan the disk, start the server. */
    static synchronized void scanAndServe() throws Exception {
        // Guarded and synchronized so that, whichever test runs first, the scan and the server
        // start exactly once per class.
        if (server != null) {
            return;
        }
        // The application context is installed before SystemService and FileScanner are created.
        SkyContext.context = RuntimeEnvironment.getApplication();
        SystemService.getInstance();
        File db = new File("/skydir/database/db.data");
        // Removing the file first means dbCreated can only be true if getScanner wrote the file
        // during this call.
        db.delete();
        FileScanner.getScanner();
        dbCreated = db.exists();
        // Idling the main looper delivers the mount broadcast. The loop then waits up to 300 × 100
        // ms = 30 s for the scan to report ready.
        SkyContext.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                Uri.parse("file://" + MediaFixture.DISK)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 300 && !FileScanner.isReady(); i++) {
            Thread.sleep(100);
        }
        server = new WebServiceStandIn();
        EntryPoint.CURRENT_SERVER = server.server();
    }

    @AfterClass
    public static void stop() {
        if (server != null) {
            server.stop();
        }
        EntryPoint.CURRENT_SERVER = serverBefore;
    }

    @Test
    public void mountBroadcastScansTheDiskIntoTheTables() throws Exception {
        scanAndServe();
        assertTrue(dbCreated);
        assertTrue(FileScanner.isReady());
        // The mount also sets the STATUS_USB environment value to "true".
        assertEquals("true", SkyServiceCommon.getEnv("STATUS_USB"));
        String disk = MediaFixture.DISK;
        List<FileScanner.FSPartition> partitions = FileScanner.getPartitions();
        assertEquals(1, partitions.size());
        assertEquals(disk, partitions.get(0).path);
        Set<String> dirs = new HashSet<String>();
        for (FileScanner.FSDir dir : FileScanner.getDirs(disk)) {
            dirs.add(dir.name);
        }
        assertEquals(new HashSet<String>(Arrays.asList("Movies", "Pictures", "Music", "Empty")), dirs);
        Set<String> movies = new HashSet<String>();
        // The suffix filter "MP4|mkv" matches regardless of case, and suffixes are stored lower
        // case, so a.MP4 is listed with suffix "mp4".
        for (FileScanner.FSFile file : FileScanner.getFiles(disk + "/Movies", "MP4|mkv")) {
            movies.add(file.name + ":" + file.suffix);
        }
        assertEquals(new HashSet<String>(Arrays.asList("a.MP4:mp4", "b.mkv:mkv")), movies);
        // A null path searches every partition, and the fixture holds 2 jpg files.
        assertEquals(2, FileScanner.getFiles(null, "jpg").size());
        // isReady with a path is true for a scanned subdirectory and false for a path that does
        // not exist.
        assertTrue(FileScanner.isReady(disk + "/Pictures/Old"));
        assertFalse(FileScanner.isReady(disk + "/Nothing"));

        // mounted again as ext4, whose rows stand between scans: a file added two levels down counts
        File mounts = File.createTempFile("mounts", ".txt"), added = new File(disk, "Pictures/Old/p5.jpg");
        // mountsFile is static, so it is saved here and restored in finally. Otherwise later tests
        // would read the temporary mounts file.
        String mountsBefore = SkySystemUtil.mountsFile;
        try {
            // A single mounts line declares the fixture disk as ext4, and SkySystemUtil.mountsFile
            // points at this file for the rescan.
            Files.write(mounts.toPath(), ("/dev/sda1 " + disk + " ext4 rw 0 0\n").getBytes());
            SkySystemUtil.mountsFile = mounts.getPath();
            Files.write(added.toPath(), "p5".getBytes());
            SkyContext.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + disk)));
            shadowOf(Looper.getMainLooper()).idle();
            // Waits up to 100 × 100 ms = 10 s until the new p5.jpg is counted and the scan is
            // ready again. That gives 3 jpg files in place of 2.
            for (int i = 0; i < 100 && (FileScanner.getFiles(null, "jpg").size() < 3 || !FileScanner.isReady()); i++) {
                Thread.sleep(100);
            }
            assertEquals(3, FileScanner.getFiles(null, "jpg").size());
            assertTrue(FileScanner.isReady(disk + "/Pictures/Old"));
        } finally {
            SkySystemUtil.mountsFile = mountsBefore;
            added.delete();
            mounts.delete();
        }
    }

    /** Records the callbacks as "name:detail" lines, the last MatchItems and filter aside. */
    static class Recorder implements SearchListenerTvos {
        /**
         * Callbacks may arrive on other threads, so the calls go into a blocking queue and the
         * last items and filter are held in volatile fields.
         */
        final LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<String>();
        volatile MatchItems items;
        volatile List<AttributeEnums> filter;

        public void onSearchFinished(int count, int type, String name, String logo, MatchItems items) {
            // Records the result type, the count and the set of titles, so local results can be
            // compared without depending on order.
            calls.add("local:" + type + ":" + count + ":" + titles(items));
        }
        public void AllSearchFinished() { calls.add("all"); }
        public void ResultEmpty() { calls.add("empty"); }
        public void onCategorySearchFinished(List<SearchInsum> categories) { calls.add("categories"); }
        public void onContentSearchFinished(int type, MatchItems items) {
            this.items = items;
            calls.add("content:" + type);
        }
        public void onMixSearchCategoryFinished(int total, List<AttributeEnums> filter) {
            this.filter = filter;
            calls.add("mixcategory:" + total);
        }
        public void onMixSearchContentReFresh(int total) { calls.add("refresh:" + total); }
        public void onMixSearchContentFinished(MatchItems items) {
            this.items = items;
            calls.add("mix:" + items.size());
        }

        /**
         * Returns null after 10 s without a callback, so a missing callback fails an assertion
         * instead of hanging the test.
         */
        String next() throws InterruptedException {
            return calls.poll(10, TimeUnit.SECONDS);
        }
    }

    /**
     * A set of titles, because the order of matches is not checked.
     */
    static Set<String> titles(MatchItems items) {
        Set<String> titles = new HashSet<String>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).title);
        }
        return titles;
    }

    @Test
    public void categorySearchGivesTheServiceSumsAndTheLocalFilesByType() throws Exception {
        scanAndServe();
        // Two categories: "media" with sum 2 and a logo, and "info" with sum 0 and no logo.
        server.answers.put("Insum", "[{\"name\":\"Films\",\"type\":\"media\",\"logo\":\"http://l/m.png\",\"sum\":\"2\"},"
                + "{\"name\":\"News\",\"type\":\"info\",\"sum\":\"0\"}]");
        Recorder recorder = new Recorder();
        SearchEngineTvosCloudTv engine = new SearchEngineTvosCloudTv();
        engine.setListener(recorder);
        List<SearchInsum> sums = engine.searchMediaCategorySync("love");
        // The keyword reaches the Insum call as argument "a", and the "media" type string comes
        // back as Media.GetTypeID().
        assertEquals("love", server.last("Insum").args.get("a"));
        assertEquals(2, sums.size());
        assertEquals("Films", sums.get(0).name);
        assertEquals(Media.GetTypeID(), sums.get(0).type);
        Set<String> local = new HashSet<String>(Arrays.asList("love.mp3", "my love.wma"));
        // After the service sums, the local search reports result types 5, 6 and 7 in that order.
        // Type 5 holds the two files whose names contain "love", and types 6 and 7 are empty.
        assertEquals("local:5:2:" + local, recorder.next());
        assertEquals("local:6:0:[]", recorder.next());
        assertEquals("local:7:0:[]", recorder.next());

        String status = SkyServiceCommon.getEnv("FILE_SCANNER_STATUS"); // with no index the disk is walked
        // With the scanner status set to SCANNING, the search walks the disk. "MP" matches whole
        // names regardless of case, extension included. That gives song.mp3 and love.mp3 for type
        // 5 and a.MP4 for type 6, while my love.wma and b.mkv do not match.
        SkyServiceCommon.setEnv("FILE_SCANNER_STATUS", "SCANNING");
        try {
            FileSearchModuleTvos walk = new FileSearchModuleTvos();
            walk.setListener(recorder);
            // One empty MatchItems for each of the three result types reported.
            walk.search("MP", new ArrayList<MatchItems>(Arrays.asList(new MatchItems(), new MatchItems(), new MatchItems())));
            assertEquals("local:5:2:" + new HashSet<String>(Arrays.asList("song.mp3", "love.mp3")), recorder.next());
            assertEquals("local:6:1:[a.MP4]", recorder.next());
            assertEquals("local:7:0:[]", recorder.next());
        } finally {
            // FILE_SCANNER_STATUS is a shared environment value, so it is restored even if an
            // assertion fails.
            SkyServiceCommon.setEnv("FILE_SCANNER_STATUS", status);
        }
    }

    @Test
    public void contentAndMixedSearchesWithTheAttributeFilter() throws Exception {
        scanAndServe();
        Recorder recorder = new Recorder();
        SearchEngineTvosCloudTv engine = new SearchEngineTvosCloudTv();
        engine.setListener(recorder);
        server.answers.put("ListObject", "{\"total\":1,\"result\":[{\"ID\":\"m1\",\"Title\":\"Love Story\","
                + "\"Url\":\"http://v/1\",\"Details\":\"old film\",\"From\":\"tv1\",\"Level\":\"2\"}]}");
        MatchItems films = engine.searchContentInCategorySync("love", Media.GetTypeID(), 20, 10);
        WebServiceStandIn.Call call = server.last("ListObject");
        // The argument values, in insertion order, are the type name, the keyword, and the two
        // numbers in the order they were passed.
        assertEquals(Arrays.asList("media", "love", "20", "10"), Arrays.asList(call.args.values().toArray()));
        // The returned media item has itemType 6 and an empty PlayUrl even though the answer
        // carries a Url. From is kept in a SkyData text stored as description.
        assertEquals(6, films.get(0).itemType);
        assertEquals("", films.get(0).PlayUrl);
        assertEquals("tv1", new SkyData(films.get(0).description).getString("from"));
        server.answers.put("ListObject", "{\"total\":1,\"result\":[{\"ID\":\"s1\",\"Title\":\"Love Song\",\"Artist\":\"Ann\"}]}");
        // For music, Artist maps to artist.
        assertEquals("Ann", engine.searchContentInCategorySync("love", Music.GetTypeID(), 0, 10).get(0).artist);
        server.answers.put("ListObject", "{\"total\":1,\"result\":[{\"ID\":\"i1\",\"Title\":\"Love news\",\"Brief\":\"b\"}]}");
        // The async call reports through onContentSearchFinished with type 16 for Info, and Brief
        // becomes the description.
        engine.searchContentInCategoryAsync("love", Info.GetTypeID(), 0, 10);
        assertEquals("content:16", recorder.next());
        assertEquals("b", recorder.items.get(0).description);

        // Each attribute's Enums field is a comma-separated list of "label:value" pairs. "All"
        // carries an empty value.
        server.answers.put("ListEnums", "[{\"Attribute\":\"year\",\"Enums\":\"All:,2014:2014,2013:2013\"},"
                + "{\"Attribute\":\"area\",\"Enums\":\"All:,Mainland:cn\"}]");
        // A mixed result of three entries, one per type. The appstore entry uses ap_* fields and
        // carries the download URL in vs_res.
        server.answers.put("listSearchObject", "{\"total\":3,\"result\":["
                + "{\"type\":\"media\",\"result\":{\"ID\":\"m1\",\"Title\":\"Love Story\"}},"
                + "{\"type\":\"music\",\"result\":{\"ID\":\"s1\",\"Title\":\"Love Song\"}},"
                + "{\"type\":\"appstore\",\"result\":{\"ap_id\":\"a1\",\"ap_name\":\"Love Radio\",\"vs_res\":\"http://a/1.apk\"}}]}");
        // Synchronously, all 3 entries come back. The appstore entry gets itemType 32, and vs_res
        // becomes its Url.
        MatchItems mixed = engine.searchContentMixSync("love", 0, 10, "");
        assertEquals(3, mixed.totalCount);
        assertEquals(32, mixed.get(2).itemType);
        assertEquals("http://a/1.apk", mixed.get(2).Url);
        engine.searchContentMixAsync("love", 0, 10, "");
        // The async mix search reports, in order: the category callback with total 3 and the
        // parsed filter, a refresh with total 3, and the content with 2 items.
        assertEquals("mixcategory:3", recorder.next());
        assertEquals("refresh:3", recorder.next());
        assertEquals("mix:2", recorder.next());
        // getAttributeEnums gives each attribute's labels in order.
        assertArrayEquals(new String[][] {{"All", "2014", "2013"}, {"All", "Mainland"}},
                AttributeFilter.getAttributeEnums(recorder.filter));
        // "1,1" selects index 1 of each attribute. Year index 1 is the pair 2014:2014, and area
        // index 1 is Mainland:cn. The condition holds the values, not the labels, so it gives
        // {"year":"2014","area":"cn"}.
        String condition = AttributeFilter.generateFilter(recorder.filter, "1,1");
        assertEquals("{\"year\":\"2014\",\"area\":\"cn\"}", condition);
        engine.searchContentMixAsync("love", 10, 10, condition);
        assertEquals("mix:2", recorder.next());
        // The condition is sent unchanged as argument "d" of listSearchObject.
        assertEquals(condition, server.last("listSearchObject").args.get("d"));

        MediaServiceNode node = new MediaServiceNode();
        node.url = "films";
        // The node's url is sent as argument "a" of ListEnums, and the two canned attributes come
        // back.
        assertEquals(2, engine.getFilterFromDataLoader(node).size());
        assertEquals("films", server.last("ListEnums").args.get("a"));
        server.answers.put("listSearchObject", "{\"total\":0,\"result\":[]}");
        engine.searchContentMixAsync("nothing", 0, 10, "");
        // A total of 0 with no results leads to the ResultEmpty callback.
        assertEquals("empty", recorder.next());
    }
}
