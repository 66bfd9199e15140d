/*
 * Exercises SkyBgDownloadManager against a local HTTP server. Two parallel downloads are held
 * part-way by a latch and a third waits queued. The test then runs cancel, pause, a resume that
 * asks only for the remainder, delete and a 404. The server handler and the listener append to one
 * events list, so the final assertion checks requests and callbacks in a single order.
 */
package com.obbetia.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkyBgDownloadManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * 300000 bytes, filled in serve with a repeating pattern, so a resumed file joined at the
     * wrong offset would not match.
     */
    private static final byte[] DATA = new byte[300000];
    /**
     * Stays shut until after the cancels, so whole-file requests stop at 100000 bytes while the
     * manager's states are checked.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private final List<String> events = new CopyOnWriteArrayList<String>();

    /** Serves DATA; a whole-file request stops after 100000 bytes until the gate opens. */
    private HttpServer serve() throws Exception {
        for (int i = 0; i < DATA.length; i++) DATA[i] = (byte) (i * 31);
        // Port 0 lets the system pick a free port, which the test reads back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so a request blocked at the gate does not hold up the next one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            try {
                // The 404 path returns before logging, so it shows in events only through the
                // error callback.
                if (ex.getRequestURI().getPath().equals("/missing")) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                String range = ex.getRequestHeaders().getFirst("Range");
                events.add(ex.getRequestURI().getPath() + (range == null ? "" : " rest"));
                // A Range header such as "bytes=100000-" is cut to its digits, giving 100000.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                // A resumed request answers 206 with the remaining length, 300000 - 100000 =
                // 200000; a whole-file request answers 200 with 300000.
                ex.sendResponseHeaders(from > 0 ? 206 : 200, DATA.length - from);
                OutputStream os = ex.getResponseBody();
                // A range request is written in one go. A whole-file request writes 100000 bytes
                // and flushes, then sends the rest only if the gate opens within 20 seconds.
                int first = from > 0 ? DATA.length : 100000;
                os.write(DATA, from, first - from);
                os.flush();
                if (first < DATA.length && gate.await(20, TimeUnit.SECONDS))
                    os.write(DATA, first, DATA.length - first);
            } catch (Exception e) {
                // the client went away (pause, cancel)
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, then asserts, so a timeout fails with
        // the condition still false.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(cond.getAsBoolean());
    }

    private SkyBgDownloadDbItem item(int id, String url) {
        SkyBgDownloadDbItem item = new SkyBgDownloadDbItem();
        item.bgDownloadid = id;
        item.sourceUrl = url;
        return item;
    }

    @Test
    public void downloadPauseResumeCancelDeleteAndAFailure() throws Exception {
        HttpServer server = serve();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        File down = tmp.newFolder("down");
        SkyBgDownloadManager mgr = SkyBgDownloadManager.getBgDownloadManager(
                RuntimeEnvironment.getApplication(), tmp.newFolder("db").getPath(), down.getPath());
        mgr.setBgDownloadListener(new SkyBgDownloadManager.SkyBgDownloadListener() {
            public void onBgDownloadItemStatuChanged(SkyBgDownloadDbItem i) { }
            public void onBgDownloadItemDelete(SkyBgDownloadDbItem i) { events.add("delete " + i.bgDownloadid); }
            public void onBgDownloadItemError(SkyBgDownloadDbItem i, String e) { events.add("error " + i.bgDownloadid); }
            public void onBgDownloadItemComplete(SkyBgDownloadDbItem i, String path) { events.add("complete " + path); }
        });
        SkyBgDownloadDb db = mgr.getBgDownloadDb();
        SkyBgDownloadDbItem a = item(1, base + "/a.apk"), b = item(2, base + "/b.apk"), c = item(3, base + "/c.apk");
        File fa = new File(down, "a.apk"), fb = new File(down, "b.apk");

        // two run at a time: a and b start and stop at the gate, c waits queued
        for (SkyBgDownloadDbItem i : new SkyBgDownloadDbItem[] { a, b, c })
            mgr.processStatus(i, ISkyBgDownloadStatus.ProcessStatus.NONE);
        // Both running downloads have received their first 100000 bytes and are now waiting at the
        // gate.
        await(() -> fa.length() == 100000 && fb.length() == 100000);
        // A running item reads PAUSE_CANCEL and the queued c reads INIT_CANCEL, with all three
        // rows saved.
        assertEquals(SkyBgDownloadStatus.PAUSE_CANCEL, db.getDownloadDBItem(1).bgdownloadStatus);
        assertEquals(fa.getPath(), db.getDownloadDBItem(1).savePath);
        assertEquals(SkyBgDownloadStatus.INIT_CANCEL, db.getDownloadDBItem(3).bgdownloadStatus);
        assertEquals(3, db.getSavedBgDownItemCount());

        mgr.processStatus(c, ISkyBgDownloadStatus.ProcessStatus.CANCEL);
        // Cancelling a queued item removes its row and reports a delete.
        assertNull(db.getDownloadDBItem(3));
        mgr.processStatus(a, ISkyBgDownloadStatus.ProcessStatus.PAUSE);
        assertEquals(SkyBgDownloadStatus.RESUME_CANCEL, db.getDownloadDBItem(1).bgdownloadStatus);
        // Cancelling a running item removes both its row and its partial file.
        mgr.processStatus(b, ISkyBgDownloadStatus.ProcessStatus.CANCEL);
        assertNull(db.getDownloadDBItem(2));
        assertFalse(fb.exists());
        // Opening the gate lets any handler still waiting finish, and the resume below is served
        // in one write.
        gate.countDown();

        // resuming asks only for the rest
        mgr.processStatus(a, ISkyBgDownloadStatus.ProcessStatus.RESUME);
        await(() -> events.contains("complete " + fa.getPath()));
        assertArrayEquals(DATA, Files.readAllBytes(fa.toPath()));
        List<SkyBgDownloadDbItem> page = mgr.getSavedBgDownItemList(10, 0);
        assertEquals(1, page.size());
        // The finished item reads FINISED_DELETE and is the only row left.
        assertEquals(SkyBgDownloadStatus.FINISED_DELETE, page.get(0).bgdownloadStatus);
        mgr.processStatus(a, ISkyBgDownloadStatus.ProcessStatus.DELETE);
        assertFalse(fa.exists());
        assertEquals(0, db.getSavedBgDownItemCount());

        mgr.processStatus(item(4, base + "/missing"), ISkyBgDownloadStatus.ProcessStatus.NONE);
        await(() -> events.contains("error 4"));
        // A failed download keeps its row, with the same status as a paused one.
        assertEquals(SkyBgDownloadStatus.RESUME_CANCEL, db.getDownloadDBItem(4).bgdownloadStatus);
        // The b and c request entries are dropped because their place among the other events
        // depends on thread timing; the rest must come in exactly this order.
        events.removeIf(e -> e.startsWith("/b") || e.startsWith("/c"));
        assertEquals("[/a.apk, delete 3, delete 2, /a.apk rest, complete " + fa.getPath()
                + ", delete 1, error 4]", events.toString());
        server.stop(0);
    }
}
