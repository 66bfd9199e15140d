package com.obbetia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obbetia.media.MediaFixture;
import com.obbetia.service.SkyServiceCommon;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {
    @BeforeClass
    public static void files() throws Exception {
        MediaFixture.setUp();
    }

    @Test
    public void mountBroadcastScansTheDiskIntoTheTables() throws Exception {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SystemService.getInstance();
        File db = new File("/skydir/database/db.data");
        db.delete();
        FileScanner.getScanner();
        assertTrue(db.exists());
        String disk = MediaFixture.DISK;
        SkyContext.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                Uri.parse("file://" + disk)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 300 && !FileScanner.isReady(); i++) {
            Thread.sleep(100);
        }
        assertTrue(FileScanner.isReady());
        assertEquals("true", SkyServiceCommon.getEnv("STATUS_USB"));

        List<FileScanner.FSPartition> partitions = FileScanner.getPartitions();
        assertEquals(1, partitions.size());
        assertEquals(disk, partitions.get(0).path);
        Set<String> dirs = new HashSet<String>();
        for (FileScanner.FSDir dir : FileScanner.getDirs(disk)) {
            dirs.add(dir.name);
        }
        assertEquals(new HashSet<String>(Arrays.asList("Movies", "Pictures", "Music", "Empty")), dirs);
        Set<String> movies = new HashSet<String>();
        for (FileScanner.FSFile file : FileScanner.getFiles(disk + "/Movies", "MP4|mkv")) {
            movies.add(file.name + ":" + file.suffix);
        }
        assertEquals(new HashSet<String>(Arrays.asList("a.MP4:mp4", "b.mkv:mkv")), movies);
        assertEquals(2, FileScanner.getFiles(null, "jpg").size());
        assertTrue(FileScanner.isReady(disk + "/Pictures/Old"));
        assertFalse(FileScanner.isReady(disk + "/Nothing"));
    }
}
