/*
 * Groups static device helpers: a check on whether the entry-point database must be downloaded
 * again, shell command execution, process killing and a display scale factor. isNeedUpdateDB reads
 * the "isdownloadfinish" flag that DownLoadFile writes, and rebootSystemService runs its commands
 * through newExecCmd.
 */
package com.obbetia.factory.util;

import android.os.SystemProperties;

import com.obbetia.api.system.entryportsq;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.logger.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SkyFactoryUtil {

	private static final String IS_DOWNLOAD_FINISH = "isdownloadfinish";

	public static boolean isNeedUpdateDB() {
		boolean isNeedUpdate = false;
		entryportsq ep = new entryportsq();
		String[] arrayStrings = ep.getDownloadUrl()
				.split("/");
		// The version is the part of the URL's last path segment before the first underscore, so
		// ".../3_ep.db" yields "3".
		String[] dbAllName = arrayStrings[arrayStrings.length - 1].split("_");
		String ENTRY_POINT_VERSION = "entryPointVersion";
		String currentVersion = SkyShareData.getSharedValue(ENTRY_POINT_VERSION);
		String isDownloadFinish = SkyShareData.getSharedValue(IS_DOWNLOAD_FINISH);
		// Versions are compared as strings, character by character. A "false" download flag forces
		// another download even when the version is current. The new version is saved here, before
		// the download runs.
		if (currentVersion.equals("") || currentVersion.compareTo(dbAllName[0]) < 0 || isDownloadFinish.equals("false")) {
			Logger.i("lumen need down db, dbAllName = " + dbAllName[0]);
			SkyShareData.setSharedValue(ENTRY_POINT_VERSION, dbAllName[0]);
			isNeedUpdate = true;
		}

		return isNeedUpdate;
	}

	public static void rebootSystem() {
	}

	public static void rebootSystemService() {
		Logger.i("quill -----rebootSystemService----- ");
		String[] cmd = { "su", "ps | grep -i SystemService | busybox awk '{print $2}'" };
		// Each output line is taken as a process id and killed with kill -9.
		List<String> result = newExecCmd(cmd);
		if (result != null && result.size() > 0) {
			for (int i = 0; i < result.size(); i++) {
				Logger.i("quill -----kill SystemService pid----- :" + result.get(i));
				String[] cmd1 = { "su", "kill -9 " + result.get(i) };
				newExecCmd(cmd1);
			}
		}
	}

	public static List<String> newExecCmd(String[] arr) {
		List<String> result = null;
		// 用来存储执行结果
		java.lang.Process proc = null;
		try {
			// Only an interactive shell is started here. The commands go to its standard input
			// below, one line per array element, followed by exit so that its output ends.
			proc = Runtime.getRuntime().exec("/system/bin/sh", null, new File("/system/bin"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (proc != null) {
			BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(proc.getOutputStream())), true);
			result = new ArrayList<String>();
			for (int i = 0; i < arr.length; i++) {
				out.println(arr[i]);
			}
			out.println("exit");
			out.close();
			try {
				String line;
				while ((line = in.readLine()) != null) {
					result.add(line);
				}
				in.close();
				out.close();
				proc.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} // 否则返回null。
		// Null only if the shell could not be started; otherwise it holds the output lines read,
		// possibly none.
		return result;
	}

	public static void killself() {
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}

	public static float getDiv() {
		float div = 1;
		String lcd = SystemProperties.get("ro.sf.lcd_density");
		// A density of 240 gives 1.5; any other value gives 1.
		if (lcd != null && lcd.equals("240")) {
			div = 1.5f;
		}
		return div;
	}

}
