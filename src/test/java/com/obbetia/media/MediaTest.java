/*
 * Exercises the media classes against the files and mount table that MediaFixture sets up once per
 * process. It covers several areas: SkyMediaItem and SkyMediaList serialization, navigation under
 * each play mode, and folder scanning when a video with a dir is added. It also checks stored play
 * and change modes per media type, FileManager's extension filter, SkyLocalMediaBrowser paging
 * from the disk list into folders and back, and the log packs written by MediaServiceFeedBack.
 * Where work finishes on another thread, the tests poll with short sleeps or wait on a queue with
 * a timeout.
 */
package com.obbetia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.filebrowser.base.FileBrowserTest;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.media.SkyMediaList.SkyMediaPlayMode;
import com.obbetia.media.SkyMediaOperatePathDefs.SkyMediaOperatePathEnum;
import com.obbetia.media.SkyMediaOperatePathDefs.SkyOperateModuleEnum;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @BeforeClass
    public static void files() throws Exception {
        // The fixture ignores repeat calls, so running it before each class costs nothing after
        // the first time.
        MediaFixture.setUp();
    }

    /**
     * Leaves dir unset, unlike the folder cases further down.
     */
    private static SkyMediaItem item(String name) {
        SkyMediaItem item = new SkyMediaItem();
        item.name = name;
        item.url = "/x/" + name;
        return item;
    }

    @Test
    public void itemsAndListsRoundTripAndFollowTheirPlayMode() throws Exception {
        SkyMediaItem item = item("a");
        item.type = SkyMediaType.MEDIA_AUDIO;
        item.subTitleList = Arrays.asList("zh;1", "en");
        // The subtitle "zh;1" holds a ';', so the list must survive the string encoding intact.
        SkyMediaItem back = new SkyMediaItem(item.toString());
        assertEquals("/x/a", back.url);
        assertEquals(SkyMediaType.MEDIA_AUDIO, back.type);
        assertEquals(item.subTitleList, back.subTitleList);

        SkyMediaList list = new SkyMediaList(SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE, SkyMediaType.MEDIA_VIDEO);
        for (String n : new String[] {"m0", "m1", "m2"}) {
            list.addItem(item(n));
        }
        list.setCurrentIndex(1);
        SkyMediaList copy = new SkyMediaList(list.toSkyDataString());
        assertEquals(SkyMediaType.MEDIA_VIDEO, copy.getMediaType());
        assertEquals("m1", copy.getCurrent().name);
        assertEquals("m2", copy.getNext().name);
        // In sequence mode, moving past m2 gives null, and a second call still gives null.
        assertNull(copy.getNext());
        assertNull(copy.getNext());
        // Stepping back after the nulls yields m2, not m1, so walking off the end left the
        // position beyond the last item.
        assertEquals("m2", copy.getPrev().name);
        assertEquals("m0", copy.getFirst().name);
        // getFirst moved to m0, so in sequence mode there is nothing before it.
        assertNull(copy.getPrev());
        copy.setPlayMode(SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ALL);
        // LOOP_ALL wraps both ways: from m0, back gives m2, and from m2, forward gives m0.
        assertEquals("m2", copy.getPrev().name);
        assertEquals("m0", copy.getNext().name);
        copy.setPlayMode(SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ONE);
        // LOOP_ONE repeats the current item, so next stays m0.
        assertEquals("m0", copy.getNext().name);
        copy.setPlayMode(SkyMediaPlayMode.SKY_MEDIA_PLAY_RANDOM);
        // Random order is only checked for membership, since its pick is not fixed.
        assertTrue(copy.getMediaList().contains(copy.getNext()));

        // Clearing the folder of the current first item leaves the next kept item current.
        SkyMediaList mixed = new SkyMediaList(SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE, SkyMediaType.MEDIA_VIDEO);
        for (String url : new String[] {"/x/a", "/y/b", "/y/c"}) {
            SkyMediaItem m = item("n");
            m.url = url;
            mixed.addItem(m);
        }
        mixed.setCurrentIndex(0);
        // /x/a was current and is removed; /y/b follows it, so /y/b becomes current.
        mixed.clearDirItems("/x");
        assertEquals("/y/b", mixed.getCurrent().url);

        // A video with a folder brings the folder's other videos in, the item itself as current.
        SkyMediaItem movie = item("b.mkv");
        movie.type = SkyMediaType.MEDIA_VIDEO;
        movie.dir = MediaFixture.DISK + "/Movies";
        movie.url = movie.dir + "/b.mkv";
        SkyMediaList folder = new SkyMediaList(SkyMediaType.MEDIA_VIDEO);
        // The folder scan finishes later. The loop allows up to 5 s (250 × 20 ms) for the list to
        // reach its scanned size.
        assertTrue(folder.addItem(movie));
        for (int i = 0; i < 250 && folder.getMediaListSize() != 2; i++) {
            Thread.sleep(20);
        }
        // Movies holds b.mkv, a.MP4 and note.txt, so a size of 2 shows the text file left out.
        assertEquals(2, folder.getMediaListSize());
        assertEquals(movie.url, folder.getCurrent().url);
        // The current entry is the scanned copy, not the object that was passed in.
        assertNotSame(movie, folder.getCurrent());

        // A second folder item right after the first: only the second folder is scanned in.
        SkyMediaItem again = item("a.MP4"), clip = item("clip.avi");
        again.type = clip.type = SkyMediaType.MEDIA_VIDEO;
        again.dir = movie.dir;
        again.url = again.dir + "/a.MP4";
        clip.dir = MediaFixture.DISK;
        clip.url = clip.dir + "/clip.avi";
        SkyMediaList two = new SkyMediaList(SkyMediaType.MEDIA_VIDEO);
        synchronized (two) { // holding the list, so no scan callback runs between the two adds
            two.addItem(again);
            two.addItem(clip);
        }
        // Waits until the scan replaces the clip object, or 5 s pass.
        for (int i = 0; i < 250 && two.getCurrent() == clip; i++) {
            Thread.sleep(20);
        }
        // Gives a late scan of the Movies folder time to land, so the assertions below would catch
        // it.
        Thread.sleep(200);
        assertEquals(Arrays.asList(again.url, clip.url), Arrays.asList(two.getMediaList().get(0).url, two.getCurrent().url));
        // Movies also holds b.mkv, so a size of 2 shows its folder was not scanned in. a.MP4 stays
        // first and the clip stays current.
        assertEquals(2, two.getMediaListSize());
    }

    @Test
    public void mediaCommandsAreStoredPerTypeAndUpdated() {
        // Values are stored per type name. A second instance for "video" reads back what the first
        // one wrote.
        SkyMediaLDBCmds video = new SkyMediaLDBCmds("video");
        video.setPlayMode("video", SkyMediaPlayMode.SKY_MEDIA_PLAY_RANDOM.toString());
        video.setChangeMode("video", "SKY_MEDIA_PLAY_10seconds");
        SkyMediaLDBCmds again = new SkyMediaLDBCmds("video");
        assertEquals("SKY_MEDIA_PLAY_RANDOM", again.getPlayMode());
        assertEquals("SKY_MEDIA_PLAY_10seconds", again.getChangeMode());
        SkyMediaLDBCmds other = new SkyMediaLDBCmds("it's audio");
        // A type that was never written returns the defaults: SEQUENCE play mode and a 5 seconds
        // change mode.
        assertEquals("SKY_MEDIA_PLAY_SEQUENCE", other.getPlayMode());
        assertEquals("SKY_MEDIA_PLAY_5seconds", new SkyMediaLDBCmds("it's audio").getChangeMode());
    }

    @Test
    public void fileManagerListsSubFilesByType() {
        String dir = MediaFixture.DISK + "/Pictures";
        final List<Integer> found = new ArrayList<Integer>();
        final List<SkyMediaInfoLocal> finished = new ArrayList<SkyMediaInfoLocal>();
        FileManager.FileFoundListener listener = new FileManager.FileFoundListener() {
            public void onFoundFiles(List<SkyMediaInfoLocal> files) {
                found.add(files.size());
            }

            public void onFinished(List<SkyMediaInfoLocal> files) {
                finished.clear();
                finished.addAll(files);
            }
        };
        FileManager manager = new FileManager(dir, "jpg|PNG", 1);
        manager.retrieveSubFiles(dir, new LinkedList<SkyMediaInfoLocal>(), listener);
        // The listener gets the growing result after each match: p1.jpg, p2.png, then the Old
        // folder. This gives sizes 1, 2 and 3. p3.gif fails the "jpg|PNG" filter, and p2.png
        // passes despite the case difference.
        assertEquals(Arrays.asList(1, 2, 3), found);
        assertEquals(new HashSet<String>(Arrays.asList("p1.jpg", "p2.png", "Old")), names(finished));
        manager.setIgnoreDir(true);
        manager.retrieveSubFiles(dir, new LinkedList<SkyMediaInfoLocal>(), listener);
        // With setIgnoreDir(true), the Old folder no longer counts as a found entry.
        assertEquals(new HashSet<String>(Arrays.asList("p1.jpg", "p2.png")), names(finished));
        new FileManager(dir, null, 0).retrieveSubFiles(dir, new LinkedList<SkyMediaInfoLocal>(), listener);
        // With a null filter, all 4 entries of Pictures are found: the three images and Old.
        assertEquals(4, finished.size());
    }

    /**
     * Compares by mediaName only, as a set, so the order the browser or manager returns does not
     * matter.
     */
    private static Set<String> names(List<? extends SkyMediaInfo> infos) {
        Set<String> names = new HashSet<String>();
        for (SkyMediaInfo info : infos) {
            names.add(info.mediaName);
        }
        return names;
    }

    @Test
    public void localBrowserEntersPagesAndLeavesFolders() throws Exception {
        // Pages arrive on another thread. Each poll waits up to 5 s and returns null on timeout.
        final LinkedBlockingQueue<Object[]> pages = new LinkedBlockingQueue<Object[]>();
        SkyMediaBrowser.SkyMediaBrowserConfig config = new SkyMediaBrowser.SkyMediaBrowserConfig();
        config.mediaType = SkyMediaType.MEDIA_PICTURE;
        config.pageSize = 2;
        SkyLocalMediaBrowser browser = new SkyLocalMediaBrowser(config);
        browser.setListener(new SkyMediaBrowser.SkyMediaBrowserListener() {
            public void onTotalPageChanged(int total) {
            }

            public void onPageFinished(SkyMediaInfo[] medias, int pageIndex, int pageCount) {
                pages.add(new Object[] {medias, pageIndex, pageCount});
            }

            public void onPageFault(int pageIndex) {
            }
        });
        // An empty path lists the disks from the fixture's mount table. Only the /mnt/usb/sda1
        // line yields a disk, not the proc line.
        browser.enter("");
        SkyMediaInfo[] disks = (SkyMediaInfo[]) pages.poll(5, TimeUnit.SECONDS)[0];
        assertEquals(1, disks.length);
        assertEquals("sda1", disks[0].mediaName);
        assertTrue(((SkyMediaInfoLocal) disks[0]).isDisk);

        browser.enter(disks[0].mediaURL);
        Object[] first = pages.poll(5, TimeUnit.SECONDS);
        assertEquals(0, first[1]);
        // The disk root shows four folders and no picture file. With pageSize 2, that is 4 / 2 = 2
        // pages.
        assertEquals(2, browser.getPageCount()); // Movies, Pictures, Music, Empty; no picture here
        browser.enter(MediaFixture.DISK + "/Pictures");
        pages.poll(5, TimeUnit.SECONDS);
        // Pictures has p1.jpg, p2.png, p3.gif and Old, which fill two pages of 2, so the next page
        // has index 1.
        browser.nextPage();
        Object[] second = pages.poll(5, TimeUnit.SECONDS);
        assertEquals(1, second[1]);
        Set<String> seen = names(Arrays.asList(browser.getAllMediaInfos()));
        // In picture mode, p3.gif is listed, unlike FileManager with the "jpg|PNG" filter.
        assertEquals(new HashSet<String>(Arrays.asList("p1.jpg", "p2.png", "p3.gif", "Old")), seen);

        // Leaving to level 1 brings back the disk root. The test expects page index 1 out of 2,
        // with Pictures among the entries.
        browser.leave(1);
        Object[] back = pages.poll(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(1, 2), Arrays.asList(back[1], back[2]));
        assertTrue(names(Arrays.asList(browser.getAllMediaInfos())).contains("Pictures"));
        browser.leave(0);
        // Leaving to level 0 returns to the disk list, headed by sda1.
        assertEquals("sda1", ((SkyMediaInfo[]) pages.poll(5, TimeUnit.SECONDS)[0])[0].mediaName);

        browser.enter(MediaFixture.DISK + "/Empty");
        Object[] empty = pages.poll(5, TimeUnit.SECONDS);
        // An empty folder is reported with a null array and a page count of 0.
        assertNull(empty[0]);
        assertEquals(0, empty[2]);
    }

    /**
     * Returns the lines of a business's pack file, or an empty list when none was written.
     */
    private static List<String> pack(String business) throws Exception {
        File file = new File("/skydir/temp/logpack/" + business + ".log");
        return file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>();
    }

    @Test
    public void feedBackPacksUserBehaviourOperationsAndDetailViews() throws Exception {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SystemService.getInstance().envs.put("MAC", "00:11:22");
        SystemService.getInstance().envs.put("VER", "V2.1");
        SkyCmdHandler.ISkyCmdHandler before = SkyCmdHandler.getSkyCmdHandlers();
        // Swapped in for the duration of the calls and restored in finally, so later tests keep
        // the handler they expect.
        SkyCmdHandler.setSkyCmdHandlers(new FileBrowserTest.AppHandler());
        try {
            // Clears earlier packs, so the line counts below come from this test alone.
            SkySystemUtil.deleteDirFiles("/skydir/temp/logpack");
            MediaServiceFeedBack feedBack = MediaServiceFeedBack.getInstance();
            feedBack.init();
            feedBack.sendUserBehavior(SkyOperateModuleEnum.WEB, SkyMediaType.MEDIA_VIDEO, "r1", "Film", "http://x/1");
            feedBack.sendUserBehavior(SkyOperateModuleEnum.APP, SkyMediaType.MEDIA_MYAPP, "a1", "Store", "com.obbetia.appstore");
            feedBack.sendUserOperate(SkyMediaOperatePathEnum.FILEBROWSER, SkyOperateModuleEnum.APP, "dir", "Movies", "com.other");
            feedBack.sendDetailView("r2", "Doc", "http://x/2");
        } finally {
            SkyCmdHandler.setSkyCmdHandlers(before);
        }
        List<String> behaviour = pack("UserActivity");
        // Two behaviours were sent, but only the MEDIA_VIDEO one lands in the UserActivity pack.
        assertEquals(1, behaviour.size());
        assertTrue(behaviour.get(0).contains("\"00:11:22\",\"MEDIA_VIDEO\",\"r1\",\"Film\",\"http://x/1\""));
        // The operate line carries the MAC and VER values set in the service's envs at the start
        // of the test.
        assertTrue(pack("ActivityPath").get(0).contains("\"00:11:22\",\"V2.1\",\"FILEBROWSER\",\"APP\",\"dir\",\"Movies\""));
        assertTrue(pack("ResourceDetail").get(0).contains("\"r2\",\"Doc\",\"http://x/2\""));
    }
}
