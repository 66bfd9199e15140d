/*
 * Searches local storage for media files whose names contain a keyword and reports them to the
 * listener. searchItems stores the keyword and type in fields, then starts a thread whose run
 * searches from /mnt, sorts the results and calls onSearchFinished. When FileScanner is ready, its
 * index is queried once; otherwise the directory tree is walked with FileNameFilter.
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

public class FileSearchModule extends SearchModule implements Runnable {

	private String keyword;
	private int type;
	
	/**
	 * Each config string is a |-separated suffix list. It is kept lowercased and whole for
	 * substring checks, and the constructor splits it into exact entries for FileNameFilter.
	 */
	private String videoSuffix = SkyGeneralConfig.getConfig("VIDEO_SUFFIX").toLowerCase();
	private String audioSuffix = SkyGeneralConfig.getConfig("AUDIO_SUFFIX").toLowerCase();
	private String imageSuffix = SkyGeneralConfig.getConfig("PICTURE_SUFFIX").toLowerCase();
	
	private List<String> videoSuffixs;
	private List<String> audioSuffixs;
	private List<String> imageSuffixs;

	public FileSearchModule() {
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
	protected void searchItems(String keyword, int type) {
		this.keyword = keyword;
		this.type = type;

		new Thread(this).start();
	}

	// item types: 6 video, 5 audio, 7 image, 0 unknown
	private int getSearchType(String suffix) {
		// This is a substring test on the joined string, checked in video, audio, image order, so
		// a suffix found in more than one list gets the first type.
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

	private void searchDir(MatchItems items, File dir) {
		String suffix = "";
		// The type picks one list, as the item types do: 6 video, 7 image, 5 audio.
		if(type==6){
			suffix += SkyGeneralConfig.getConfig("VIDEO_SUFFIX") + "|";	
		}
		if(type==7){
			suffix += SkyGeneralConfig.getConfig("PICTURE_SUFFIX") + "|";		
		}
		if(type==5){
			suffix += SkyGeneralConfig.getConfig("AUDIO_SUFFIX") + "|";
		}
		
		if(suffix.equals("")) {
			Logger.error("Media browser not right configured, please check");
			return;
		}
		
		// The index path makes one query across storage and ignores dir. Files are matched on
		// title only, and onMatchedItem is not called; an empty keyword matches every title.
		if(FileScanner.isReady()) {
			List<FileScanner.FSFile> files = FileScanner.getFiles(null, suffix);
			for(FileScanner.FSFile file : files) {
				MatchItem item = new MatchItem();
				
				item.itemType = getSearchType(file.suffix.toLowerCase());
				item.title = file.name;
				item.Url = file.dir + File.separator + file.name;
				item.source = file.dir;
				
				if(item.title.toLowerCase().contains(keyword.toLowerCase())) {
					items.addItem(item);
				}
			}
		} else {
			// The filter accepts every directory, so each one is descended into. listFiles returns
			// null for an unreadable path, which ends that branch.
			File[] files = dir.listFiles(new FileNameFilter(keyword, type));
			
			if (files == null) {
				return;
			}
			
			for (File file : files) {
				if (file.isDirectory()) {
					searchDir(items, file);
				} else {
					MatchItem item = new MatchItem();
					item.itemType = getSearchType(FileManager.getSuffix(
							file.getName()).toLowerCase());
					item.title = file.getName();
					item.Url = file.getAbsolutePath();
					item.source = file.getParent();
	
					// Each accepted file is reported at once through onMatchedItem, before the
					// final sorted list is sent.
					items.addItem(item);
	
					if (listener != null) {
						listener.onMatchedItem(this, items, item);
					}
				}
			}	
		}
	}

	@Override
	public void run() {
		MatchItems items = new MatchItems();

		searchDir(items, new File("/mnt"));

		items.sort();

		if (listener != null) {				
			listener.onSearchFinished(this, items);
		}
	}

	/**
	 * The keyword and file names are compared lowercased. Suffixes are compared
	 * lowercased against the exact list entries.
	 */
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
			if (pathname.isDirectory()) {
				return true;
			}

			if (pathname.getName().toLowerCase().contains(keyword)) {
				
				String suffix = FileManager.getSuffix(pathname.getName());
				if(suffix.equals("")) 
					return false;
				
				if((type==5) && isRightType(audioSuffixs, suffix)
						|| (type==6) && isRightType(videoSuffixs, suffix)
						|| (type==7) && isRightType(imageSuffixs, suffix)) {
					return true;
				}
			}

			return false;
		}
	}
}
