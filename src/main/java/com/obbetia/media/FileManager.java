/*
 * Lists the entries of one directory, keeping subdirectories and the files whose suffix matches a
 * "|"-separated list, and turns each kept entry into a SkyMediaInfoLocal. retrieveSubFiles hands
 * an ExtensionFilter to File.listFiles, and the filter does the real work inside accept: it
 * appends each kept entry to the caller's list and calls onFoundFiles every time the list reaches
 * a multiple of pageSize. The filter stores that list and listener in the outer fields foundFiles
 * and fileListener, so one FileManager serves one listing at a time. cancel sets a flag that makes
 * accept reject everything and suppresses onFinished.
 */
package com.obbetia.media;

import com.obbetia.logger.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FileManager {
	private String root = "/";
	private String parentPath = "";
	private String currentPath = "";
	private String fileExtensions = "";
	private List<SkyMediaInfoLocal> foundFiles = null;
	private FileFoundListener fileListener = null;
	private int pageSize = 0;
	private boolean ignoreDir = false;
	private SkyMediaInfoLocal lastDirectory;

	/**
	 * Set by cancel and cleared at the start of each retrieveSubFiles, so a cancel only affects a
	 * listing that is already running.
	 */
	private boolean cancelRetrieving = false;

	public interface FileManagerListener {

		public void onUpdateItems(List<SkyMediaInfoLocal> items);

		public void onEmptyDirectory();
	}

	/**
	 * A trailing "/" is added to root if missing, and a null or empty extension list becomes "*",
	 * which ExtensionFilter treats as accepting every file.
	 */
	public FileManager(String root, String extensions, int pageSize) {
		this.root = root;
		this.pageSize = pageSize;
		if (!this.root.endsWith("/"))
			this.root += "/";
		lastDirectory = new SkyMediaInfoLocal();
		lastDirectory.isDir = true;
		lastDirectory.mediaName = "";
		lastDirectory.mediaURL = "../";

		fileExtensions = extensions;
		if (fileExtensions == null || fileExtensions.equals("")) {
			fileExtensions = "*";
		}
	}

	/**
	 * When true, ExtensionFilter rejects directories, so only matching files are collected.
	 */
	public void setIgnoreDir(boolean isFileSelectionMode) {
		this.ignoreDir = isFileSelectionMode;
	}

	public String getParentPath() {
		return parentPath;
	}

	public String getCurrentPath() {
		return currentPath;
	}

	public void cancel() {
		cancelRetrieving = true;
	}

	/**
	 * The list is cleared first and then filled by the filter's side effects; the array that
	 * listFiles returns is discarded. Nothing is reported when path is not a directory, and
	 * onFinished is skipped after a cancel.
	 */
	public void retrieveSubFiles(String path,
			LinkedList<SkyMediaInfoLocal> fileInfos,
			FileFoundListener fileListener) {
		if (fileInfos == null) {
			Logger.error("params invalid, fileInfos must be allocated");
			return;
		}
		fileInfos.clear();
		File file = new File(path);
		if (file.isDirectory()) {
			cancelRetrieving = false;

			file.listFiles(new ExtensionFilter(fileExtensions, fileInfos,
					fileListener));

			if (!cancelRetrieving && fileListener != null) {
				fileListener.onFinished(fileInfos);
			}
		}
	}

	/**
	 * Orders directories before files and sorts each group by name, ignoring case.
	 */
	class FileComparator implements Comparator<SkyMediaInfoLocal> {
		@Override
		public int compare(SkyMediaInfoLocal file1, SkyMediaInfoLocal file2) {
			if (file1.isDir) {
				if (file2.isDir) // If(file1.isDir && file2.isDir)
					return file1.mediaName
							.compareToIgnoreCase(file2.mediaName);
				else
					// If(file1.isDir && file2.isFile)
					return -1;
			} else if (file2.isDir) // If(file1.isFile && file2.isDir)
				return 1;

			// If(file1.isFile && file2.isFile)
			return file1.mediaName.compareToIgnoreCase(file2.mediaName);
		}
	}

	/**
	 * Extensions are lowercased and split on "|", so "mp4|MKV" gives [mp4, mkv], and "clip.MKV"
	 * matches because its suffix is lowercased too.
	 */
	class ExtensionFilter implements FileFilter {

		private List<String> extensions = new ArrayList<String>();

		public ExtensionFilter(String extension,
				List<SkyMediaInfoLocal> files, FileFoundListener listener) {
			String[] ext = extension.toLowerCase().split("\\|");
			for (String e : ext) {
				extensions.add(e);
			}
			// Binds the collecting list and the listener to the outer FileManager, where accept
			// reads them.
			foundFiles = files;
			fileListener = listener;
		}

		public boolean accept(final File file) {
			if (cancelRetrieving)
				return false;

			if (ignoreDir && file.isDirectory())
				return false;
			// Directories pass without a suffix check. A file with no dot has an empty suffix and
			// is kept only under "*".
			boolean extensionAccepted = file.isDirectory();
			if (!extensionAccepted) {
				if (extensions.contains("*"))
					extensionAccepted = true;
				else {
					String sfx = getSuffix(file.getName());
					if (!sfx.equals("")) {
						extensionAccepted = extensions.contains(sfx.toLowerCase());
					}
				}
			}
			if (extensionAccepted) {
				SkyMediaInfoLocal info = FileManager.this.getFileInfo(file);
				// With pageSize 8, onFoundFiles fires at list sizes 8, 16, 24 and so on; a
				// pageSize of 0 disables these calls.
				foundFiles.add(info);
				// report progress each time a full page has been collected
				if (pageSize > 0 && foundFiles.size() % pageSize == 0) {
					if (fileListener != null) {
						fileListener.onFoundFiles(foundFiles);
					}
				}
			}

			// The return value only decides what goes into the array that listFiles returns;
			// collection has already happened above.
			return extensionAccepted;
		}
	}

	public interface FileFoundListener {
		void onFoundFiles(List<SkyMediaInfoLocal> files);

		void onFinished(List<SkyMediaInfoLocal> files);
	}

	static boolean exist(String path) {
		File checkFile = new File(path);
		if (!checkFile.exists()) {
			return false;
		}
		return true;
	}

	static boolean isDirectory(String path) {
		File checkFile = new File(path);
		return checkFile.isDirectory();
	}
	
	/**
	 * Splits on the last "/" and falls back to "\\" only when no "/" exists, so "/mnt/usb/a.jpg"
	 * yields "a.jpg"; a path with neither separator is returned whole.
	 */
	static String getFilenameFromPath(String path) {
		int pos = path.lastIndexOf("/");
		if (pos == -1) {
			pos = path.lastIndexOf("\\");
			if (pos == -1) {
				return path;
			}
		}
		path = path.substring(pos + 1, path.length());
		return path;
	}

	/**
	 * Takes the text after the last dot: "a.tar.gz" gives "gz", while "noext" and "name." both
	 * give "".
	 */
	public static String getSuffix(String filename) {
		int pos = filename.lastIndexOf('.');
		String sfx = pos == -1 ? "" : filename.substring(pos + 1,
				filename.length());
		return sfx;
	}

	/**
	 * Returns null when the path does not exist. Both time fields are filled from lastModified,
	 * and the name comes from the given path string.
	 */
	static SkyMediaInfoLocal getFileInfo(String path) {
		SkyMediaInfoLocal info;
		File file = new File(path);
		if (!file.exists()) {
			info = null;
		} else {
			info = new SkyMediaInfoLocal();
			info.mediaURL = file.getAbsolutePath().replace(".\\", "");
			info.mediaName = getFilenameFromPath(path);
			info.isDir = file.isDirectory();
			info.isFile = file.isFile();
			info.isHide = file.isHidden();
			info.isLink = isSymbolicLink(file);
			info.createTime = new Date(file.lastModified());
			info.modifyTime = new Date(file.lastModified());
			info.fileSize = file.length();
		}
		return info;
	}

	/**
	 * Works like the static variant, except that the name is taken from the absolute path, so a
	 * relative File still gets its own last segment.
	 */
	private SkyMediaInfoLocal getFileInfo(File file) {
		SkyMediaInfoLocal info;
		if (!file.exists()) {
			info = null;
		} else {
			info = new SkyMediaInfoLocal();
			info.mediaURL = file.getAbsolutePath().replace(".\\", "");
			info.mediaName = getFilenameFromPath(info.mediaURL);
			info.isDir = file.isDirectory();
			info.isFile = file.isFile();
			info.isHide = file.isHidden();
			info.isLink = isSymbolicLink(file);
			info.createTime = new Date(file.lastModified());
			info.modifyTime = new Date(file.lastModified());
			info.fileSize = file.length();
		}
		return info;
	}

	/**
	 * Resolves only the parent to its canonical form, then compares the rebuilt entry's canonical
	 * and absolute paths; they differ when the last segment is a link. Any IOException counts as
	 * not a link.
	 */
	private static boolean isSymbolicLink(File file) {
		try {
			File parent = file.getAbsoluteFile().getParentFile();
			File candidate = parent == null ? file.getAbsoluteFile()
					: new File(parent.getCanonicalFile(), file.getName());
			return !candidate.getCanonicalFile().equals(candidate.getAbsoluteFile());
		} catch (IOException e) {
			return false;
		}
	}
}
