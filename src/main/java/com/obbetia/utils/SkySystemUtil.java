package com.obbetia.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obbetia.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the TV's system: shell commands, files, display, CPU and external disks. */
public class SkySystemUtil {
    public enum LINUX_CMD {
        LINUX_CMD_CHMOD("chmod");

        private final String cmd;

        LINUX_CMD(String cmd) {
            this.cmd = cmd;
        }
    }

    /** A mounted external disk partition. */
    public static class ExternDiskInfo {
        public String path;
        public String label;
        public String uuid;
        public String format;
        public long totalSpace;
        public long availSpace;
        public long usedSpace;
    }

    private static final String MOUNT_ROOT = "/mnt/";
    /** The mount table getExternDisks reads; a run may point it at another file of that form. */
    public static String mountsFile = "/proc/mounts";

    /** Runs the command with the given arguments and waits for it; a failure is logged. */
    public static void execCmd(LINUX_CMD cmd, String args) {
        try {
            List<String> line = new ArrayList<String>();
            line.add(cmd.cmd);
            for (String arg : args.trim().split("\\s+")) {
                line.add(arg);
            }
            new ProcessBuilder(line).redirectErrorStream(true).start().waitFor();
        } catch (Exception e) {
            Logger.e("execCmd " + cmd + " " + args + " failed: " + e);
        }
    }

    /** Deletes the files in the directory, the directory itself staying. */
    public static void deleteDirFiles(String dir) {
        deleteDirFiles(dir, false);
    }

    /** Deletes the directory's content recursively, and the directory too when deleteDir is set. */
    public static void deleteDirFiles(String dir, boolean deleteDir) {
        File file = new File(dir);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirFiles(child.getPath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteDir) {
            file.delete();
        }
    }

    public static int getDisplayWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /** The package of the task on top, or null when none is known. */
    public static String getCurrentRunningPackage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }

    /** CPU busy share in percent over 100 ms, from /proc/stat; 0 when it can't be read. */
    public static int getCpuUsage() {
        try {
            long[] a = readCpuTimes();
            Thread.sleep(100);
            long[] b = readCpuTimes();
            long total = b[0] - a[0];
            return total <= 0 ? 0 : (int) (100 * (total - (b[1] - a[1])) / total);
        } catch (Exception e) {
            return 0;
        }
    }

    private static long[] readCpuTimes() throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
        try {
            String[] parts = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            return new long[] {total, Long.parseLong(parts[4])};
        } finally {
            reader.close();
        }
    }

    /** The partitions mounted under /mnt/, as /proc/mounts lists them; null when unreadable. */
    public static List<ExternDiskInfo> getExternDisks() {
        List<ExternDiskInfo> disks = new ArrayList<ExternDiskInfo>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(mountsFile));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] parts = line.split(" ");
                    if (parts.length < 3 || !parts[1].startsWith(MOUNT_ROOT)) {
                        continue;
                    }
                    File dir = new File(parts[1]);
                    ExternDiskInfo info = new ExternDiskInfo();
                    info.path = parts[1];
                    info.label = dir.getName();
                    info.uuid = new File(parts[0]).getName();
                    info.format = parts[2];
                    info.totalSpace = dir.getTotalSpace();
                    info.availSpace = dir.getUsableSpace();
                    info.usedSpace = info.totalSpace - dir.getFreeSpace();
                    disks.add(info);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Logger.e("read mounts failed: " + e);
            return null;
        }
        return disks;
    }
}
