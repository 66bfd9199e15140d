/*
 * Keeps a database index of media files found on external disks. A background thread walks each
 * disk and records its partition, directories and files with a configured media extension in three
 * tables. The static query methods return only rows whose checked column is 1. Each scan first
 * deletes all partition rows and sets checked to 0 on directory and file rows, then sets it back
 * on every row it visits; when forceClear is set, rows still at 0 are deleted once every disk is
 * done. Mount and eject broadcasts call restart, and pause or resume broadcasts and a CPU-usage
 * thread make scanDir wait between directories and entries.
 */
package com.obbetia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;
import com.obbetia.service.SkyServiceCommon;
import com.obbetia.ui.SkyContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Creating an instance creates the tables and registers it as a receiver, so getScanner is the way
 * to get the shared one.
 */
public class FileScanner extends BroadcastReceiver {
    private static final String PARTITION_TABLE = "media_partition";
    private static final String DIR_TABLE = "media_dir";
    private static final String FILES_TABLE = "media_files";
    /**
     * Set from the call to scan until the scan thread finishes; restart reads it to choose between
     * flagging the running thread and starting a new one.
     */
    protected boolean scanning;
    /**
     * Checked after each disk; when true the disk loop breaks early, scanned falls short of the
     * disk count and the thread starts over from the first disk.
     */
    private boolean needRestart = false;
    /**
     * Set by each restart call and read only at the end of a scan, where true makes it delete rows
     * the scan did not visit.
     */
    private boolean forceClear = true;
    private int currentCPUUsage = 0;
    /**
     * Set by the pause broadcast and cleared by the resume broadcast.
     */
    private boolean pauseScan = false;
    /**
     * Set above 95 percent CPU and cleared below 60, so usage in between keeps the previous state:
     * 97 pauses, 70 stays paused, 55 resumes.
     */
    private boolean autoPauseScan = false;
    /**
     * Keeps the CPU reader loop running; cleared when a scan finishes or on a pause broadcast,
     * which ends that thread's loop.
     */
    private boolean needCPUInfo = false;


    /**
     * Both status values are written under the environment key FILE_SCANNER_STATUS.
     */
    public static final String FS_STATUS_SCANNING = "SCANNING";
    public static final String FS_STATUS_SCANFINISH = "SCANFINISH";


    /**
     * One media_partition row, with fields in the table's column order.
     */
    public static class FSPartition {
        public String uuid;
        public String label;
        public String path;
        public long availible;
        public long used;
        public long total;
    }

    /**
     * name holds the path relative to parent, without the separator.
     */
    public static class FSDir {
        public String name;
        public String parent;
        public long time_modified;
    }

    /**
     * suffix is the lowercase extension without its dot.
     */
    public static class FSFile {
        public String name;
        public String dir;
        public String suffix;
        public long size;
        public long time_modified;
    }


    private static FileScanner instance = null;

    /**
     * Lowercase extensions without dots; scanDir compares each file's lowercased extension against
     * this list.
     */
    private static List<String> mediaFileSuffix;

    /**
     * Joins the three configured lists with "|" and splits them; for example "mp4|avi", "jpg" and
     * "mp3" give "mp4|avi|jpg|mp3|", and split drops the trailing empty piece, leaving four
     * entries.
     */
    private void setMediaFileSuffix() {
        mediaFileSuffix = new ArrayList<String>();
        String suffixName = SkyGeneralConfig.getConfig("VIDEO_SUFFIX") + "|";
        suffixName += SkyGeneralConfig.getConfig("PICTURE_SUFFIX") + "|";
        suffixName += SkyGeneralConfig.getConfig("AUDIO_SUFFIX") + "|";
        suffixName = suffixName.toLowerCase();
        String[] extensionArray = suffixName.split("\\|");
        for (String ex : extensionArray)
            mediaFileSuffix.add(ex);
    }

    /**
     * Column order must match the positional reads in getPartitions and the value array in
     * addPartition.
     */
    private void createPartitionTable() {
        String customColumns = "partition_uuid TEXT," +
                "partition_label TEXT," +
                "partition_path TEXT," +
                "partition_availible LONG," +
                "partition_used LONG," +
                "partition_total LONG," +
                "checked INT";
        // IF NOT EXISTS lets the constructor run on every start without losing an index already
        // built.
        String sql = "CREATE TABLE IF NOT EXISTS " + PARTITION_TABLE + " (" + customColumns + ");";
        SkyDB.getDB().exec(sql);
    }

    /**
     * Column order must match getDirs and addDir; dir_path holds absolute paths and dir_parent
     * what File.getParent gives.
     */
    private void createDirTable() {
        String customColumns = "dir_path TEXT," +
                "dir_parent TEXT," +
                "time_lastmodified LONG," +
                "partition_uuid TEXT," +
                "checked INT";
        String sql = "CREATE TABLE IF NOT EXISTS " + DIR_TABLE + " (" + customColumns + ");";
        SkyDB.getDB().exec(sql);
    }

    /**
     * Column order must match getFiles and addFile.
     */
    private void createFilesTable() {
        String customColumns = "file_name TEXT," +
                "file_dir TEXT," +
                "file_suffix TEXT," +
                "file_size LONG," +
                "time_lastmodified LONG, " +
                "partition_uuid TEXT," +
                "checked INT";
        String sql = "CREATE TABLE IF NOT EXISTS " + FILES_TABLE + " (" + customColumns + ");";
        SkyDB.getDB().exec(sql);
    }


    /**
     * resetFlag deletes every partition row at the start of a scan and addPartition adds a disk
     * only after its walk, so during a scan this lists only disks already finished.
     */
    public static List<FSPartition> getPartitions() {
        final List<FSPartition> partitions = new ArrayList<FSPartition>();
        String sql = "select * from " + PARTITION_TABLE + " where checked=1";
        // The handler fills the list passed in as obj; its return value is not used here.
        SkyDB.getDB().query(sql, partitions, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object obj) {
                @SuppressWarnings("unchecked")
                List<FSPartition> partitions = (List<FSPartition>) obj;
                // Starting from moveToFirst makes an empty cursor add nothing.
                for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
                    FSPartition partition = new FSPartition();
                    partition.uuid = cursor.getString(0);
                    partition.label = cursor.getString(1);
                    partition.path = cursor.getString(2);
                    partition.availible = cursor.getLong(3);
                    partition.used = cursor.getLong(4);
                    partition.total = cursor.getLong(5);
                    partitions.add(partition);
                }
                return null;
            }
        });
        return partitions;
    }

    public static List<FSDir> getDirs(String parent) {
        final List<FSDir> dirs = new ArrayList<FSDir>();
        // String.valueOf turns a null parent into the text "null"; single quotes are doubled for
        // the SQL literal.
        String sql = "select * from " + DIR_TABLE + " where dir_parent= '" + String.valueOf(parent).replace("'", "''") + "' and checked=1";

        SkyDB.getDB().query(sql, dirs, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object obj) {
                @SuppressWarnings("unchecked")
                List<FSDir> dirs = (List<FSDir>) obj;
                for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
                    FSDir dir = new FSDir();
                    // Strips the parent path and one separator, so "/mnt/usb/Movies" under
                    // "/mnt/usb" gives "Movies".
                    dir.name = cursor.getString(0).substring(cursor.getString(1).length() + 1);
                    dir.parent = cursor.getString(1);
                    dir.time_modified = cursor.getLong(2);
                    dirs.add(dir);
                }
                return null;
            }
        });
        return dirs;
    }


    /**
     * suffix is a "|" list matched with OR, for example "MP4|Jpg" with parent "/mnt/usb/a" gives
     * "(file_suffix='mp4' or file_suffix='jpg') and file_dir='/mnt/usb/a' and checked=1"; suffix
     * must not be null.
     */
    public static List<FSFile> getFiles(final String parent, String suffix) {
        String condition = "";
        String[] suffixs = suffix.toLowerCase().split("\\|");

        if (suffixs.length > 0) {
            condition += "(";
        }

        for (int i = 0; i < suffixs.length; i++) {
            condition = condition + "file_suffix='" + suffixs[i].replace("'", "''") + "'";
            if (i < suffixs.length - 1) {
                condition += " or ";
            }
        }
        if (suffixs.length > 0) {
            condition += ")";
        }

        // A null or empty parent leaves out the directory filter, so files from every directory
        // match.
        if (parent != null && !parent.equals("")) {
            condition += (" and file_dir='" + parent.replace("'", "''") + "'");
        }
        condition = condition + " and checked=1";

        final List<FSFile> files = new ArrayList<FSFile>();
        String sql = "select * from " + FILES_TABLE + " where " + condition;
        SkyDB.getDB().query(sql, files, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object obj) {
                @SuppressWarnings("unchecked")
                List<FSFile> files = (List<FSFile>) obj;
                for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
                    FSFile file = new FSFile();
                    file.name = cursor.getString(0);
                    file.dir = cursor.getString(1);
                    file.suffix = cursor.getString(2);
                    file.size = cursor.getLong(3);
                    file.time_modified = cursor.getLong(4);
                    files.add(file);
                }
                return null;
            }
        });
        return files;
    }

    /**
     * Set to SCANFINISH when a scan completes; isReady reads the environment value instead.
     */
    public static String status = "";

    /**
     * True only when the environment value is SCANFINISH; an unset value or SCANNING gives false.
     */
    public static boolean isReady() {
        String status = SkyServiceCommon.getEnv("FILE_SCANNER_STATUS");
        if (status == null) {
            return false;
        }
        if (status.equals(FS_STATUS_SCANFINISH)) {
            return true;
        }
        return status.equals(FS_STATUS_SCANFINISH);
    }

    /**
     * The handler returns true without reading the cursor, so the answer is whether the query call
     * passes a non-null result back for this checked directory path.
     */
    public static boolean isReady(String currentPath) {
        String sql = "select * from " + DIR_TABLE + " where dir_path='" + String.valueOf(currentPath).replace("'", "''") + "' and checked=1";
        Object result = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object obj) {
                return true;
            }
        });
        return result != null;
    }


    public static FileScanner getScanner() {
        if (instance == null) instance = new FileScanner();
        return instance;
    }

    /**
     * Tables are created before the receivers are registered, so a mount broadcast that starts a
     * scan finds them in place.
     */
    public FileScanner() {
        createPartitionTable();
        createDirTable();
        createFilesTable();
        IntentFilter intentfilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
        intentfilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        intentfilter.addAction("android.intent.action.MEDIA_REMOVED");
        intentfilter.addAction("android.intent.action.MEDIA_EJECT");
        intentfilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        // Media broadcasts carry a file: URI, and a filter that names no data scheme would not
        // match intents that have data.
        intentfilter.addDataScheme("file");
        SkyContext.context.registerReceiver(this, intentfilter);

        // These broadcasts have no data, so they get their own filter without a scheme.
        IntentFilter fileScanIntentfilter = new IntentFilter("com.obbetia.broadcast.media_pause_filescan");
        fileScanIntentfilter.addAction("com.obbetia.broadcast.media_resume_filescan");
        SkyContext.context.registerReceiver(this, fileScanIntentfilter);
        setMediaFileSuffix();
    }

    /**
     * Samples CPU usage in a loop and sets autoPauseScan, which scanDir waits on; the loop ends
     * once needCPUInfo is cleared.
     */
    private void startCPUReader() {
        needCPUInfo = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (needCPUInfo) {
                    currentCPUUsage = SkySystemUtil.getCpuUsage();
                    if (currentCPUUsage > 95 && !autoPauseScan) {
                        Logger.info("File scanner paused due to high cpu occupation");
                        autoPauseScan = true;
                    }

                    if (currentCPUUsage < 60 && autoPauseScan) {
                        Logger.info("File scanner resumed due to low cpu occupation");
                        autoPauseScan = false;
                    }
                }
            }
        }).start();

    }

    /**
     * Synchronized with restart, so scanning is already true before restart can read it; the work
     * runs on a new low-priority thread.
     */
    public synchronized void scan() {
        scanning = true;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Scan again from the start whenever a restart was requested mid-scan
                while (true) {
                    scanning = true;
                    needRestart = false;
                    // Starts a reader only when none is marked running, so repeated passes do not
                    // add threads.
                    if (!needCPUInfo) {
                        startCPUReader();
                    }
                    SkyServiceCommon.setEnv("FILE_SCANNER_STATUS", FS_STATUS_SCANNING);

                    // Must come before the walk, so any directory or file not visited in this pass
                    // stays at checked=0.
                    resetFlag();
                    Logger.info("scan begin");
                    int scanned = 0;
                    List<SkySystemUtil.ExternDiskInfo> disks = SkySystemUtil.getExternDisks();

                    // A path containing "sdcard" sets STATUS_SD, any other sets STATUS_USB;
                    // neither is set back to false here.
                    for (int ii = 0; ii < disks.size(); ii++) {
                        String path = disks.get(ii).path;
                        Logger.info("====disks" + ii + ": " + disks.get(ii) + "====path: " + path);
                        if (path.contains("sdcard")) {
                            SkyServiceCommon.setEnv("STATUS_SD", "true");
                        } else {
                            SkyServiceCommon.setEnv("STATUS_USB", "true");
                        }
                    }


                    for (SkySystemUtil.ExternDiskInfo disk : disks) {
                        // For vfat disks every cached directory and file under the path is deleted
                        // first, so no cached time is found and every directory on it is rebuilt.
                        if (disk.format.equals("vfat")) {
                            clearDir(disk.path);
                        }
                        // The root is forced, so its own file rows are always rebuilt;
                        // subdirectories are forced only when their cached time differs.
                        scanDir(disk.uuid, disk.path, true);
                        // Added after the walk with checked=1, so the partition becomes visible
                        // only once its disk is indexed.
                        addPartition(disk.uuid, disk.label, disk.path, disk.availSpace, disk.usedSpace, disk.totalSpace);
                        if (needRestart) {
                            break;
                        }
                        scanned++;
                    }

                    // An empty disk list gives 0 == 0 and finishes at once.
                    if (scanned == disks.size()) {
                        Logger.info("scan end");
                        status = FS_STATUS_SCANFINISH;
                        SkyServiceCommon.setEnv("FILE_SCANNER_STATUS", FS_STATUS_SCANFINISH);
                        needCPUInfo = false;
                        // Deletes directories and files no longer found, such as those on a
                        // removed disk.
                        if (forceClear) {
                            clearUnChecked();
                        }
                        scanning = false;
                        return;
                    } else {
                        Logger.warning("scan breaked");
                    }
                }
            }
        });
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();

    }

    /**
     * Called with true on a mount and false on an eject.
     */
    public synchronized void restart(boolean clearCache) {
        forceClear = clearCache;
        if (scanning) {
            needRestart = true;
        } else {
            scan();
        }
    }

    /**
     * Blocks while paused, polling once a second. Hidden directories are skipped. An unchanged,
     * unforced directory keeps its file rows, marked checked, and its subdirectories are still
     * scanned, since a change further down leaves its time as it was.
     */
    public void scanDir(String disk_uuid, String dir, boolean force) {
        // An interrupt is ignored and the wait goes on.
        while (pauseScan || autoPauseScan) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        File dirFile = new File(dir);

        if (dirFile.isHidden()) {
            return;
        }
        // A directory never cached has a cached time of 0, so it counts as changed.
        boolean changed = isUpdated(dir) || force;
        if (changed) {
            // Deletes only this directory's own file rows, since the listing below adds them
            // again.
            removeFilesInDir(dir);
        } else {
            setDirChecked(dirFile.getAbsolutePath());
        }

        // listFiles returns null when the path is not a readable directory; the directory row is
        // still written below.
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                while (pauseScan || autoPauseScan) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
                if (file.isDirectory() && !file.isHidden()) {
                    // Subdirectories are not forced, so only their cached time decides whether
                    // their files are rebuilt.
                    scanDir(disk_uuid, file.getAbsolutePath(), false);
                } else if (changed) {
                    // endingPos > 0 skips names with no dot and names whose only dot is first;
                    // "Clip.Final.MP4" gives "mp4".
                    int endingPos = file.getName().lastIndexOf('.');
                    if (endingPos > 0) {
                        String ending = file.getName().substring(endingPos + 1).toLowerCase();
                        if (mediaFileSuffix.contains(ending)) {
                            addFile(file.getName(),
                                    dirFile.getAbsolutePath(),
                                    ending,
                                    file.length(),
                                    file.lastModified(),
                                    disk_uuid);
                        }
                    }
                }
            }
        }

        // The time is saved only after the children are walked, so a scan broken off midway leaves
        // the old time and the directory is checked again next time.
        if (getCachedDirModifyTime(dir) == 0) {
            addDir(dirFile.getAbsolutePath(), dirFile.getParent(), dirFile.lastModified(), disk_uuid);
        } else {
            updateDirModifyTime(dirFile.getAbsolutePath(), dirFile.lastModified());
        }

        Logger.info("update dir finished");
    }

    /**
     * Any difference counts, not only a newer time.
     */
    private boolean isUpdated(String dir) {
        File dirInfo = new File(dir);
        long lastModified = dirInfo.lastModified();
        long lastModified_cached = getCachedDirModifyTime(dir);
        return lastModified != lastModified_cached;

    }

    /**
     * A null result from the query is returned as 0, which the callers read as not cached.
     */
    private long getCachedDirModifyTime(String dir) {
        String sql = "SELECT time_lastmodified from " + DIR_TABLE + " where dir_path='" + SkyDBUtil.formatString(dir) + "'";
        Object timeObj = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object obj) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });

        if (timeObj == null)
            return 0;
        return (Long) timeObj;
    }

    /**
     * The trailing 1 fills checked; values follow the table's column order.
     */
    private void addPartition(String uuid, String label, String path, long availible, long used, long total) {
        Object values[] = new Object[]{uuid, label, path, availible, used, total, 1};
        SkyDB.getDB().insert(PARTITION_TABLE, values);
    }

    private void addDir(String dir, String dir_parent, long modifyTime, String disk_uuid) {
        Object values[] = new Object[]{dir, dir_parent, modifyTime, disk_uuid, 1};
        SkyDB.getDB().insert(DIR_TABLE, values);
    }

    private void addFile(String file_name, String file_dir, String suffix, long fileSize, long modifyTime, String disk_uuid) {
        Object values[] = new Object[]{file_name, file_dir, suffix, fileSize, modifyTime, disk_uuid, 1};
        SkyDB.getDB().insert(FILES_TABLE, values);
    }

    /**
     * Also sets checked to 1, keeping the row past clearUnChecked.
     */
    private void updateDirModifyTime(String dir, long modifyTime) {
        String sql = "UPDATE " + DIR_TABLE + " set time_lastmodified = " + modifyTime + ", checked = 1 where dir_path='" + SkyDBUtil.formatString(dir) + "'";
        SkyDB.getDB().exec(sql);
    }

    /**
     * Only the exact directory; subdirectory rows keep their files.
     */
    private void removeFilesInDir(String dir) {

        String sql = "DELETE FROM " + FILES_TABLE + " where file_dir='" + SkyDBUtil.formatString(dir.replace("'", "''")) + "'";
        SkyDB.getDB().exec(sql);

    }

    /**
     * Deletes the directory and everything under it: "/mnt/usb" removes "/mnt/usb" and
     * "/mnt/usb/a/b" but not "/mnt/usb2", because the LIKE pattern needs the separator.
     */
    private void clearDir(String dir) {
        dir = dir.replace("'", "''");
        String sql = "DELETE FROM " + DIR_TABLE + " where dir_path = '" + SkyDBUtil.formatString(dir) + "' or dir_path like '" + SkyDBUtil.formatString(dir) + "/%'";
        SkyDB.getDB().exec(sql);
        sql = "DELETE FROM " + FILES_TABLE + " where file_dir = '" + SkyDBUtil.formatString(dir) + "' or file_dir like '" + SkyDBUtil.formatString(dir) + "/%'";
        SkyDB.getDB().exec(sql);

    }

    private void resetFlag() {
        // Partition rows are deleted, not unchecked, since each disk is inserted again after its
        // walk.
        String sql = "DELETE from " + PARTITION_TABLE;
        SkyDB.getDB().exec(sql);
        sql = "UPDATE " + DIR_TABLE + " set checked = 0";
        SkyDB.getDB().exec(sql);
        sql = "UPDATE " + FILES_TABLE + " set checked = 0";
        SkyDB.getDB().exec(sql);
    }

    private void setDirChecked(String dir) {
        dir = dir.replace("'", "''");
        // Marks the directory and its own files; scanDir marks each subdirectory it visits.
        String sql = "UPDATE " + DIR_TABLE + " set checked = 1 where dir_path = '" + SkyDBUtil.formatString(dir) + "'";
        SkyDB.getDB().exec(sql);
        sql = "UPDATE " + FILES_TABLE + " set checked = 1 where file_dir = '" + SkyDBUtil.formatString(dir) + "'";
        SkyDB.getDB().exec(sql);
    }

    /**
     * Partitions are left out because resetFlag already deleted them.
     */
    private void clearUnChecked() {
        String sql = "DELETE FROM " + FILES_TABLE + " where checked=0";
        SkyDB.getDB().exec(sql);
        sql = "DELETE FROM " + DIR_TABLE + " where checked=0";
        SkyDB.getDB().exec(sql);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.MEDIA_MOUNTED")) {
            System.out.println(intent.getAction() + ":" + intent.getDataString());
            // A mount rescans and deletes stale rows at the end.
            restart(true);

        } else if (intent.getAction().equals("android.intent.action.MEDIA_EJECT")) {

            System.out.println(intent.getAction() + ":" + intent.getDataString());
            // An eject rescans but keeps rows not found in that pass.
            restart(false);
        } else if (intent.getAction().equals("com.obbetia.broadcast.media_pause_filescan")) {
            Logger.info("FileScann paused");
            // Stopping the reader leaves autoPauseScan as it was.
            needCPUInfo = false;
            pauseScan = true;
        } else if (intent.getAction().equals("com.obbetia.broadcast.media_resume_filescan")) {
            // The reader is restarted only while a scan is active.
            if (scanning) {
                startCPUReader();
            }
            Logger.info("FileScann resumed");
            pauseScan = false;
        }
    }

}
