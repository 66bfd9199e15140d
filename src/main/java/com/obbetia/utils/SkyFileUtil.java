package com.obbetia.utils;

import android.os.Environment;

import java.io.File;

/** File helpers for downloads. */
public class SkyFileUtil {
	/** Deletes everything inside the folder, which stays; false if something could not go. */
	public static boolean delAllFile(String path) {
		File[] files = new File(path).listFiles();
		if (files == null)
			return false;
		boolean ok = true;
		for (File f : files) {
			if (f.isDirectory())
				ok &= delAllFile(f.getPath());
			ok &= f.delete();
		}
		return ok;
	}

	/** The path of the file in the folder named name, or name plus an extension; null if none. */
	public static String findFilePathInDirectory(String dir, String name) {
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile() && (f.getName().equals(name) || f.getName().startsWith(name + ".")))
					return f.getPath();
			}
		}
		return null;
	}

	/** The system's public download folder. */
	public static String getDownloadLocation() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
	}
}
