/*
 * Searches a native karaoke song index on a background thread and reports hits to the module's
 * listener. searchItems stores the keyword and type bits in fields and starts run, which fills a
 * fresh MatchItems through searchKaraoke, sorts it and sends onSearchFinished. searchKaraoke
 * checks the type bit and the native library file, then has updateIndex bring the on-disk index up
 * to date before it lists or filters songs through CreateOLIndexLib. Each hit also goes to
 * onMatchedItem as soon as it is added.
 */
package com.obbetia.search;

import java.io.File;

public class LocalKaraokeSearchModule extends SearchModule implements Runnable {

	/**
	 * Written by searchItems just before the worker thread starts, and read by searchKaraoke on
	 * that thread.
	 */
	private String keyword;
	private int type;

	public LocalKaraokeSearchModule() {
		super("LocalKaraoke", "渐华卡拉OK", "@id/SKY_IMG_FRAME_KARAOK1");
	}

	@Override
	protected void searchItems(String keyword, int type) {
		this.keyword = keyword;
		this.type = type;
		// The thread runs run(), which reads keyword and type from the fields rather than from
		// these parameters.
		new Thread(this).start();
	}

	private void searchKaraoke(MatchItems items) {
		// Only type masks with bit 0x80 set include karaoke; 0x81 searches here, while 0x01
		// returns and leaves items empty.
		if ((this.type & 0x80) == 0)
			return;
		File file = new File("/system/lib/libMultakIndex.so");
		if (!file.exists()) {
			System.err
					.println("lack of the library libMultakIndex.so in /system/lib/... return");
			return;
		}

		// Any result other than 1 means the index was not refreshed, so no songs are listed.
		if (updateIndex() != 1) // load new index, error return
			return;

		int songNum;
		String songName;
		int count;
		int i;

		// A null or empty keyword lists songs from the whole index instead of filtering.
		if (keyword == null || keyword.equals("")) {
			CreateOLIndexLib.mOLIndexCreateIndex();

			count = CreateOLIndexLib.mOLIndexGetIndexCount();
			// At most 200 hits are taken; 350 indexed songs yield entries only for positions 0 to
			// 199.
			if (count > 200) {
				count = 200;
			}
			for (i = 0; i < count; ++i) {
				MatchItem tempItem1 = new MatchItem();
				tempItem1.itemType = 0x00000080;
				tempItem1.itemViewer = "com.multak.Karaoke";
				songNum = CreateOLIndexLib.mOLIndexGetSongNum(i);
				songName = CreateOLIndexLib.mOLIndexGetSongName(i);
				tempItem1.title = songName;
				tempItem1.description = "  ";
				tempItem1.Url = "multak://" + songNum + "/" + tempItem1.title;
				tempItem1.source = "multak";

				items.addItem(tempItem1);

				if (listener != null) {
					listener.onMatchedItem(this, items, tempItem1);
				}
			}
		} else {
			CreateOLIndexLib.mOLIndexSongFilter(keyword);
			count = CreateOLIndexLib.mOLIndexGetFilterCount();

			if (count > 200) {
				count = 200;
			}

			for (i = 0; i < count; i++) {
				MatchItem tempItem1 = new MatchItem();
				tempItem1.itemType = 0x00000080;

				tempItem1.itemViewer = "com.multak.Karaoke";
				songNum = CreateOLIndexLib.mOLIndexGetSongFilterNum(i);
				songName = CreateOLIndexLib.mOLIndexGetSongFilterName(i);
				tempItem1.title = songName;
				tempItem1.description = "  ";
				tempItem1.Url = "multak://" + songNum + "/" + tempItem1.title;
				tempItem1.source = "multak";

				items.addItem(tempItem1);

				if (listener != null) {
					listener.onMatchedItem(this, items, tempItem1);
				}
			}
		}
	}

	/**
	 * Returns 1 when the native update finished, and -1 when it failed or the directory could not
	 * be made. It blocks the worker thread until one of those happens.
	 */
	private int updateIndex() {
		int updateFlag = -1;

		File file = new File("/skydir/multak");
		if (!file.exists()) {
			if (!file.mkdirs()) {
				System.err.println("dir /skydir/multak/ create failed!");
				return -1;
			}
		}
		CreateOLIndexLib.mOLIndexStartUpdate(file.getAbsolutePath() + "/");

		// poll the native updater until it reports done (1) or failed (-1)
		while (true) {
			// Any flag other than 1 or -1, including 0, waits 100 ms and polls again. An interrupt
			// is printed and polling goes on.
			updateFlag = CreateOLIndexLib.mOLIndexGetUpdateFlag();

			if (updateFlag == 1) {
				System.out.println("updateFlag: " + updateFlag
						+ ", Update Done");
				// EndUpdate is called only on success.
				CreateOLIndexLib.mOLIndexEndUpdate();
				break;
			} else if (updateFlag == 0 || updateFlag == -1) {
				if (updateFlag == -1) {
					System.err.println("updateFlag: " + updateFlag
							+ ", Update Failed, Exit");
					break;
				} else {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		return updateFlag;
	}

	@Override
	public void run() {
		MatchItems items = new MatchItems();
		searchKaraoke(items);
		// Orders the hits by matchRate, highest first, before the final callback.
		items.sort();
		if (listener != null) {
			listener.onSearchFinished(LocalKaraokeSearchModule.this, items);
		}
	}
}
