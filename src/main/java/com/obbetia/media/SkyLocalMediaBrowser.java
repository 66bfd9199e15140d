/*
 * Browses local storage page by page. The virtual root lists external disks from SkySystemUtil,
 * and any other path is listed through a FileManager filtered by the suffix list for the media
 * type. enter runs enterSync on a background thread, while leave and the page methods run on the
 * caller's thread; all of them report through browserListener with a page array, its index and the
 * page count. Each listing is cached by absolute path, and currentPath, parentPath and
 * currentPageIndex track the position so that leave can return to a cached parent without reading
 * the disk again.
 */
package com.obbetia.media;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SkyLocalMediaBrowser extends SkyMediaBrowser {
	private String currentPath = "";
	private String parentPath = "";
	/**
	 * Entries of the directory being shown; getPage and getPageCount slice this list.
	 */
	private LinkedList<SkyMediaInfoLocal> currentMedias;
	private String rootPath = "/VIRROOT";
	private FileManager fileManager;
	private Thread currentRunningThread = null;
	private int currentPageIndex = 0;
	private int totalPageCount = 0;
	/**
	 * Set by leave so that the next enterSync keeps parentPath instead of overwriting it with the
	 * directory being left.
	 */
	boolean leaveFlag = false;

	/**
	 * Holds the listing for each absolute path, plus the disk list under rootPath; leave reads it
	 * to go back.
	 */
	private HashMap<String, LinkedList<SkyMediaInfoLocal>> cachedMedias = new HashMap<String, LinkedList<SkyMediaInfoLocal>>();

	public SkyLocalMediaBrowser(SkyMediaBrowser.SkyMediaBrowserConfig config) {
		super(config);
	}

	public void resetFileManager() {
		fileManager = null;
	}

	/**
	 * Interrupting only sets the old thread's flag. Because enterSync is synchronized, the new
	 * thread waits for any listing that still holds the lock. The caller is then blocked for 50 ms
	 * before returning.
	 */
	public void enter(final String path) {
		if (currentRunningThread != null) {
			Logger.warning("interrupt thread");
			currentRunningThread.interrupt();
			currentRunningThread = null;
		}
		Logger.warning("Loading begin:" + path);
		currentRunningThread = new Thread(new Runnable() {
			@Override
			public void run() {
				enterSync(path);
			}
		});
		currentRunningThread.start();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {

		}
	}

	/**
	 * Drops every cached listing, so the next enter or leave rereads the disk.
	 */
	public void clearChache(String path) {
		cachedMedias.clear();
	}

	private synchronized boolean enterSync(String path) {
		if (!leaveFlag) {
			parentPath = currentPath;
		} else {
			leaveFlag = false;
		}
		currentPageIndex = 0;
		boolean found = false;
		// Null, empty, the virtual root, "/mnt" and "/mnt/usb" all show the disk list.
		if (path == null || path.equals("") || path.equals(rootPath)
				|| path.equals("/mnt") || path.equals("/mnt/usb")) {
			currentPath = rootPath;
			// find external devices
			List<SkySystemUtil.ExternDiskInfo> disks = SkySystemUtil.getExternDisks();
			// Returns false with currentPath already switched to rootPath and the previous
			// currentMedias left in place.
			if (disks == null) {
				return found;
			}
			currentMedias = new LinkedList<SkyMediaInfoLocal>();
			int index = 0;
			for (SkySystemUtil.ExternDiskInfo info : disks) {
				index++;
				SkyMediaInfoLocal mediaInfo = new SkyMediaInfoLocal();
				mediaInfo.isDisk = true;
				mediaInfo.isDir = true;
				if (info.label != null && !info.label.equals("")) {
					mediaInfo.mediaName = info.label;
				} else {
					// Unlabelled disks are numbered by position from 1, so the second disk in the
					// list, if it has no label, becomes "@string/SKY_MEDIA_UDISK2".
					mediaInfo.mediaName = "@string/SKY_MEDIA_UDISK" + index;
				}
				mediaInfo.mediaURL = info.path;
				mediaInfo.fileSize = info.usedSpace;
				currentMedias.add(mediaInfo);
			}
			if (currentMedias != null) {
				Logger.i("******* currentPath: " + currentPath
						+ "   currentMedias: " + currentMedias.size());
				cachedMedias.put(currentPath, currentMedias);
			}
			totalPageCount = getPageCount();
			if (browserListener != null) {
				browserListener.onPageFinished(getPage(currentPageIndex),
						currentPageIndex, totalPageCount);
			}
		} else {
			// Relative paths are made absolute so that cache keys match.
			currentPath = new File(path).getAbsolutePath();
			currentMedias = cachedMedias.get(currentPath);
			if (currentMedias == null) {
				currentMedias = new LinkedList<SkyMediaInfoLocal>();
				String suffix = null;
				if (mediaConfig.mediaType == SkyMediaType.MEDIA_VIDEO) {
					suffix = SkyGeneralConfig.getConfig("VIDEO_SUFFIX");
				} else if (mediaConfig.mediaType == SkyMediaType.MEDIA_PICTURE) {
					suffix = SkyGeneralConfig.getConfig("PICTURE_SUFFIX");
				} else if (mediaConfig.mediaType == SkyMediaType.MEDIA_AUDIO) {
					suffix = SkyGeneralConfig.getConfig("AUDIO_SUFFIX");
				} else if (mediaConfig.mediaType == SkyMediaType.MEDIA_CUSTOM) {
					suffix = mediaConfig.mediaSuffix;
				}
				if (suffix == null) {
					Logger.error("Media browser not right configured, please check");
				}
				// Created only once, so its suffix list and page size stay those of the first
				// directory until resetFileManager clears it.
				if (fileManager == null) {
					fileManager = new FileManager(currentPath, suffix,
							mediaConfig.pageSize);
				}
				// Runs synchronously on this thread, and the callbacks fire during the listing.
				// With pageSize 8 and 20 matching files, onFoundFiles runs at 8 entries (one page,
				// so page 0 is shown) and at 16 (onTotalPageChanged(2)), then onFinished reports 3
				// pages.
				fileManager.retrieveSubFiles(currentPath, currentMedias,
						new FileManager.FileFoundListener() {
							boolean pageDisplayed = false;

							@Override
							public void onFoundFiles(List<SkyMediaInfoLocal> files) {
								totalPageCount = getPageCount();
								if (browserListener != null) {
									if (totalPageCount == 1) {
										browserListener.onPageFinished(
												getPage(currentPageIndex),
												currentPageIndex,
												totalPageCount);
										pageDisplayed = true;
									} else {
										browserListener.onTotalPageChanged(totalPageCount);
									}
								}
							}

							@Override
							public void onFinished(List<SkyMediaInfoLocal> files) {
								totalPageCount = getPageCount();
								if (browserListener != null) {
									// Caching happens only inside this listener check; files is
									// the same currentMedias list that was passed in, which is why
									// the cast holds.
									cachedMedias.put(currentPath, (LinkedList<SkyMediaInfoLocal>) files);
									if (!pageDisplayed) {
										browserListener.onPageFinished(
												getPage(currentPageIndex),
												currentPageIndex,
												totalPageCount);
									} else {
										browserListener
												.onTotalPageChanged(totalPageCount);
									}
								}
							}
						});
			} else {
				// For a cached listing, the first page is shown at once without touching the disk.
				totalPageCount = getPageCount();
				if (browserListener != null) {
					browserListener.onPageFinished(getPage(currentPageIndex),
							currentPageIndex, totalPageCount);
				}
			}
		}
		return true;
	}

	/**
	 * Goes to the parent and shows page pos, cancelling any listing first; at the virtual root it
	 * does nothing.
	 */
	public void leave(int pos) {
		if (fileManager != null) {
			fileManager.cancel();
		}
		if (currentRunningThread != null) {
			currentRunningThread.interrupt();
			currentRunningThread = null;
		}
		if (currentPath.equals(rootPath)) {
		} else {
			// With an empty cache, the parent is reread with leaveFlag set so that enterSync keeps
			// parentPath, then both paths step up one level.
			if (cachedMedias.size() == 0) {
				leaveFlag = true;
				enterSync(parentPath);
				leaveFlag = false;
				currentPath = parentPath;
				parentPath = new File(currentPath).getParent();
			} else {
				currentMedias = cachedMedias.get(parentPath);
				if (currentMedias == null) {
					// A null parent, which getParent returns at the top of the tree, and the two
					// mount directories all map to the virtual root, whose disk list is taken from
					// the cache or listed again.
					if (parentPath == null)
						parentPath = "/mnt";

					if (parentPath.equals("/mnt")
							|| parentPath.equals("/mnt/usb")) {
						parentPath = rootPath;
						currentMedias = cachedMedias.get(parentPath);
						if (currentMedias == null) {
							this.enterSync(""); // list the external disks
							return;
						}
					} else {
						leaveFlag = true;
						enterSync(parentPath);
						leaveFlag = false;
						currentPath = parentPath;
						parentPath = new File(currentPath).getParent();
						return;
					}
				}
				currentPath = parentPath;
				parentPath = new File(currentPath).getParent();
				// getPage returns null for a pos past the last page, and the listener then
				// receives that null.
				currentPageIndex = pos;
				totalPageCount = getPageCount();
				if (browserListener != null) {
					browserListener.onPageFinished(getPage(currentPageIndex),
							currentPageIndex, totalPageCount);
				}
			}
		}
	}

	/**
	 * Works like leave(int), except that it does not cancel the FileManager, always shows page 0,
	 * and logs an error instead of rereading when the parent is not cached.
	 */
	public void leave() {
		if (currentRunningThread != null) {
			currentRunningThread.interrupt();
			currentRunningThread = null;
		}
		if (currentPath.equals(rootPath)) {
			Logger.warning("Root reached");
		} else {
			if (cachedMedias.size() == 0) {
				leaveFlag = true;
				enterSync(parentPath);
				parentPath = new File(currentPath).getParent();
			} else {
				currentMedias = cachedMedias.get(parentPath);
				if (currentMedias == null) {
					Logger.error("Parent path is not cached");
				} else {
					currentPath = parentPath;
					parentPath = new File(currentPath).getParent();
					currentPageIndex = 0;
					totalPageCount = getPageCount();
					if (browserListener != null) {
						browserListener.onPageFinished(
								getPage(currentPageIndex), currentPageIndex,
								totalPageCount);
					}
				}
			}
		}
	}

	@Override
	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	@Override
	public void nextPage() {
		// Stops at the last page, so with 3 pages the index never goes above 2.
		if (currentPageIndex < totalPageCount - 1) {
			currentPageIndex++;
			if (browserListener != null) {
				browserListener.onPageFinished(getPage(currentPageIndex),
						currentPageIndex, totalPageCount);
			}
		}
	}

	@Override
	public void prevPage() {
		if (currentPageIndex == 0) {
			return;
		} else {
			currentPageIndex--;
			if (browserListener != null) {
				browserListener.onPageFinished(getPage(currentPageIndex),
						currentPageIndex, totalPageCount);
			}
		}
	}

	/**
	 * Copies every entry of the current directory, not just one page; LinkedList.get walks the
	 * list on each step.
	 */
	public SkyMediaInfo[] getAllMediaInfos() {
		SkyMediaInfo[] mediaInfos = new SkyMediaInfo[currentMedias.size()];
		for (int i = 0; i < mediaInfos.length; i++) {
			mediaInfos[i] = (SkyMediaInfo) currentMedias.get(i);
		}

		return mediaInfos;
	}

	/**
	 * Returns null for an index past the last page. The last page holds the remainder: 20 entries
	 * with pageSize 8 give pages of 8, 8 and 20 - 16 = 4, with the last page starting at index 16.
	 */
	private SkyMediaInfo[] getPage(int index) {
		if (index >= getPageCount())
			return null;

		int countInPage = index == getPageCount() - 1 ? currentMedias.size()
				- mediaConfig.pageSize * (getPageCount() - 1)
				: mediaConfig.pageSize;
		SkyMediaInfo[] mediaInfos = new SkyMediaInfo[countInPage];
		int baseIndex = index * mediaConfig.pageSize;
		for (int i = 0; i < mediaInfos.length; i++) {
			mediaInfos[i] = (SkyMediaInfo) currentMedias.get(baseIndex++);
		}
		return mediaInfos;
	}

	/**
	 * Ceiling division: (20 + 8 - 1) / 8 = 3. A pageSize of 0 gives 0 pages, so getPage then
	 * always returns null.
	 */
	@Override
	public int getPageCount() {
		return mediaConfig.pageSize == 0 ? 0
				: (currentMedias.size() + mediaConfig.pageSize - 1)
						/ mediaConfig.pageSize;
	}

	/**
	 * Prints each page header and the media names to standard output; main installs it.
	 */
	class PageListener implements SkyMediaBrowserListener {

		@Override
		public void onPageFinished(SkyMediaInfo[] mediaInfos, int index,
				int allPageCount) {
			System.out.println("----Page [" + index + "/" + allPageCount
					+ "]----");
			if (mediaInfos == null)
				return;
			for (SkyMediaInfo info : mediaInfos) {
				System.out.println(info.mediaName);
			}
		}

		@Override
		public void onPageFault(int faultCode) {
		}

		@Override
		public void onTotalPageChanged(int newCount) {
		}
	}

	/**
	 * Lists the disk root for pictures in pages of 8 and waits 5 seconds for the background
	 * listing. It then moves to the next page and calls leave, which only logs at the root.
	 */
	public static void main(String[] args) {
		SkyMediaBrowserConfig config = new SkyMediaBrowserConfig();
		config.mediaType = SkyMediaType.MEDIA_PICTURE;
		config.pageSize = 8;
		SkyLocalMediaBrowser browser = new SkyLocalMediaBrowser(config);
		browser.setListener(browser.new PageListener());
		browser.enter("");
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		browser.nextPage();
		browser.leave();
	}
}
