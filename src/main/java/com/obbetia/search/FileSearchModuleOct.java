/*
 * Searches local storage for audio, video and image files whose names contain a keyword, filling
 * one caller-supplied MatchItems per type. searchItems keeps the list and keyword and starts a
 * thread. run then searches each type in turn from /mnt, sorts that list and reports it through
 * onSearchFinished with its type and display name, so results arrive type by type. resultEmpty
 * tracks whether any list has items and is read through getResultEmpty.
 */
package com.obbetia.search;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;
import com.obbetia.media.FileManager;
import com.obbetia.utils.FileScanner;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class FileSearchModuleOct extends SearchModuleOct implements Runnable {

	private String keyword;
	// item types: 5 audio, 6 video, 7 image
	private int[] types = { 5, 6, 7 };
	private String[] typeNames = { "音乐", "视频", "图片" };
	private boolean resultEmpty = true;
	/**
	 * Must hold at least three lists; indexes 0, 1 and 2 line up with types and typeNames.
	 */
	private ArrayList<MatchItems> searchItems;
	
	private String videoSuffix = SkyGeneralConfig.getConfig("VIDEO_SUFFIX").toLowerCase();
	private String audioSuffix = SkyGeneralConfig.getConfig("AUDIO_SUFFIX").toLowerCase();
	private String imageSuffix = SkyGeneralConfig.getConfig("PICTURE_SUFFIX").toLowerCase();
	
	private List<String> videoSuffixs;
	private List<String> audioSuffixs;
	private List<String> imageSuffixs;

	public FileSearchModuleOct() {
		super("LocalResource", "本地存储设备", "@id/SKY_IMG_FRAME_MEDIA1");
		
		videoSuffixs = new ArrayList<String>();
		audioSuffixs = new ArrayList<String>();
		imageSuffixs = new ArrayList<String>();

		for (String id : videoSuffix.split("\\|")) {
			videoSuffixs.add(id);
		}
		for (String id : audioSuffix.split("\\|")) {
			audioSuffixs.add(id);
		}
		for (String id : imageSuffix.split("\\|")) {
			imageSuffixs.add(id);
		}
	}

	@Override
	protected void searchItems(String keyword, ArrayList<MatchItems> matchItems) {
		// The lists are appended to in place, so items already in them stay and count toward
		// resultEmpty.
		searchItems = matchItems;
		this.keyword = keyword;
		new Thread(this).start();
	}

	private int getSearchType(String suffix) {
		// This is a substring test on the joined lowercased list, checked in video, audio, image
		// order; a suffix found in none gives 0.
		if (videoSuffix.contains(suffix)) {
			return 6;
		}
		if (audioSuffix.contains(suffix)) {
			return 5;
		}
		if (imageSuffix.contains(suffix)) {
			return 7;
		}
		return 0;
	}

	private void searchDir(int index, File dir) {
		// The flag stays false once any list has results, recursive calls included. After run
		// ends it reflects all three lists.
		setResultEmpty(resultEmpty && searchItems.get(index).size() == 0);

		String suffix = "";
		// Only the one suffix list for this index is passed to FileScanner, with no trailing
		// separator.
		if (types[index] == 6) {
			suffix += SkyGeneralConfig.getConfig("VIDEO_SUFFIX");
		}
		if (types[index] == 7) {
			suffix += SkyGeneralConfig.getConfig("PICTURE_SUFFIX");
		}
		if (types[index] == 5) {
			suffix += SkyGeneralConfig.getConfig("AUDIO_SUFFIX");
		}

		if (suffix.equals("")) {
			Logger.error("Media browser not right configured, please check");
			return;
		}

		// The index path queries once across storage and ignores dir, so the keyword test is
		// applied here rather than by FileNameFilter.
		if (FileScanner.isReady()) {
			List<FileScanner.FSFile> files = FileScanner.getFiles(null, suffix);
			for (FileScanner.FSFile file : files) {
				MatchItem item = new MatchItem();

				item.itemType = getSearchType(file.suffix.toLowerCase());
				item.title = file.name;
				item.Url = file.dir + File.separator + file.name;
				item.description = file.dir;

				// Only a title containing the keyword, in any case, is kept.
				if (item.title.toLowerCase().contains(keyword.toLowerCase())) {
					searchItems.get(index).addItem(item);
				}

				if (searchItems.get(index).size() > 0) {
					setResultEmpty(false);
				}
			}
		} else {
			File[] files = dir.listFiles(new FileNameFilter(keyword,
					types[index]));

			if (files == null) {
				return;
			}

			// Directories always pass the filter, so the walk reaches every readable level; a null
			// from listFiles ends that branch.
			for (File file : files) {
				if (file.isDirectory()) {
					searchDir(index, file);
				} else {
					MatchItem item = new MatchItem();
					item.itemType = getSearchType(FileManager
							.getSuffix(file.getName()).toLowerCase());
					item.title = file.getName();
					item.Url = file.getAbsolutePath();
					item.description = file.getParent();

					searchItems.get(index).addItem(item);
					if (searchItems.get(index).size() > 0) {
						setResultEmpty(false);
					}
				}
			}
		}
	}

	@Override
	public void run() {
		// The three scans run one after another on this thread, each a full pass from /mnt, so the
		// image list is reported only after the audio and video scans finish.
		setResultEmpty(true);
		for (int i = 0; i < 3; i++) {

			searchDir(i, new File("/mnt"));

			if (searchItems.get(i).size() > 0) {
				setResultEmpty(false);
			}

			searchItems.get(i).sort();

			if (listener != null) {
				listener.onSearchFinished(types[i], typeNames[i],
						searchItems.get(i));
			}
		}
	}

	public void setResultEmpty(boolean isEmpty) {
		resultEmpty = isEmpty;
	}

	public boolean getResultEmpty() {
		return resultEmpty;
	}

	class FileNameFilter implements FileFilter {
		private String keyword;
		private int type;

		public FileNameFilter(String keyword, int type) {
			this.keyword = keyword.toLowerCase();
			this.type = type;
		}

		private boolean isRightType(List<String> suffixs, String suffix) {
			return suffixs.contains(suffix.toLowerCase());
		}

		@Override
		public boolean accept(File pathname) {
			// Directories pass without a keyword test, so the walk can reach matching files
			// beneath a folder whose own name does not match.
			if (pathname.isDirectory()) {
				return true;
			}

			if (pathname.getName().toLowerCase().contains(keyword)) {
				String suffix = FileManager.getSuffix(pathname.getName());
				if (suffix.equals(""))
					return false;

				// Only a file whose suffix is in the list for this type is accepted.
				if (((type == 5) && isRightType(
						audioSuffixs, suffix))
						|| ((type == 6) && isRightType(
								videoSuffixs, suffix))
						|| ((type == 7) && isRightType(
								imageSuffixs, suffix))) {
					return true;
				}
			}

			return false;
		}
	}
}
