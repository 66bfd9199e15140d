package com.obbetia.media;

import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the device files the media tests read in place once per process: the general config at
 * /skydir, one USB disk of real files at /mnt/usb/sda1 (listed in a mount table that
 * SkySystemUtil reads instead of /proc/mounts), and removes what it made when the JVM exits.
 * Call before anything reads SkyGeneralConfig.
 */
public class MediaFixture {
    public static final String DISK = "/mnt/usb/sda1";
    private static final List<File> made = new ArrayList<File>();
    private static boolean done = false;

    public static synchronized void setUp() throws Exception {
        if (done) {
            return;
        }
        done = true;
        for (String p : new String[] {"/skydir", "/skydir/general_config.xml", "/skydir/database",
                "/skydir/temp", "/mnt/usb"}) {
            if (!new File(p).exists()) {
                made.add(new File(p));
            }
        }
        File config = new File("/skydir/general_config.xml");
        if (!config.exists()) {
            config.getParentFile().mkdirs();
            Files.copy(new File("src/main/device/skydir/general_config.xml").toPath(), config.toPath());
        }
        for (String f : new String[] {"Movies/b.mkv", "Movies/a.MP4", "Movies/note.txt",
                "Pictures/p1.jpg", "Pictures/p2.png", "Pictures/p3.gif", "Pictures/Old/p4.jpg",
                "Music/song.mp3", "Music/love.mp3", "Music/my love.wma", "Empty/", "clip.avi"}) {
            File file = new File(DISK, f);
            file.getParentFile().mkdirs();
            if (f.endsWith("/")) {
                file.mkdirs();
            } else {
                Files.write(file.toPath(), f.getBytes());
            }
        }
        File mounts = File.createTempFile("mounts", ".txt");
        mounts.deleteOnExit();
        FileWriter w = new FileWriter(mounts);
        w.write("/dev/sda1 " + DISK + " vfat rw 0 0\nproc /proc proc rw 0 0\n");
        w.close();
        SkySystemUtil.mountsFile = mounts.getPath();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                for (File f : made) {
                    SkySystemUtil.deleteDirFiles(f.getPath(), true);
                    f.delete();
                }
            }
        });
    }
}
