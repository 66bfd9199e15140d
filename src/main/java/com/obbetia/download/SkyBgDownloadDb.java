/*
 * Keeps background downloads in one SQLite table keyed by id, with each status stored as its enum
 * name. The constructor creates the folder, the file and the table when they are missing. Every
 * public method is synchronized on this object and uses the one open database. All reads go
 * through query, which orders by id and turns each row back into an item.
 */
package com.obbetia.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The background downloads, one row each, in bgdownload.db in the given folder. */
public class SkyBgDownloadDb {
	private static final String TABLE = "bgdownload";
	private final SQLiteDatabase db;

	public SkyBgDownloadDb(Context context, String dbFolder) {
		File dir = new File(dbFolder);
		if (!dir.exists())
			dir.mkdirs();
		// The folder is made first so the database file has a place to be created.
		db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "bgdownload.db"), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (id INTEGER PRIMARY KEY, url TEXT, savepath TEXT, status TEXT, detail TEXT)");
	}

	public synchronized void addBgDownloadToDB(int id, String url, String savePath,
			SkyBgDownloadStatus status, String detail) {
		// A row with the same id is replaced, so adding an id twice keeps only the last values.
		db.execSQL("INSERT OR REPLACE INTO " + TABLE + " VALUES (?, ?, ?, ?, ?)",
				new Object[] { id, url, savePath, status.name(), detail });
	}

	public synchronized SkyBgDownloadDbItem getDownloadDBItem(int id) {
		List<SkyBgDownloadDbItem> list = query("id = ?", new String[] { String.valueOf(id) }, "");
		return list.isEmpty() ? null : list.get(0);
	}

	public synchronized int getSavedBgDownItemCount() {
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** The page of pageSize items numbered pageIndex, from 0, in id order. */
	public synchronized List<SkyBgDownloadDbItem> getSavedBgDownItemList(int pageSize, int pageIndex) {
		// Example: pageSize 10 and pageIndex 2 give OFFSET 20, so the items at positions 21 to 30
		// by id.
		return query(null, null, " LIMIT " + pageSize + " OFFSET " + (pageIndex * pageSize));
	}

	public synchronized List<SkyBgDownloadDbItem> getSavedBgDownItemListByStatus(SkyBgDownloadStatus status) {
		return query("status = ?", new String[] { status.name() }, "");
	}

	/** Stores the item's url, save path, status and detail under its id. */
	public synchronized void refreshDownloadItems(SkyBgDownloadDbItem item) {
		// An id with no row changes nothing; this never inserts.
		db.execSQL("UPDATE " + TABLE + " SET url = ?, savepath = ?, status = ?, detail = ? WHERE id = ?",
				new Object[] { item.sourceUrl, item.savePath, item.bgdownloadStatus.name(), item.detail,
						item.bgDownloadid });
	}

	public synchronized void removeDownloadItem(SkyBgDownloadDbItem item) {
		db.execSQL("DELETE FROM " + TABLE + " WHERE id = ?", new Object[] { item.bgDownloadid });
	}

	private List<SkyBgDownloadDbItem> query(String where, String[] args, String tail) {
		List<SkyBgDownloadDbItem> list = new ArrayList<SkyBgDownloadDbItem>();
		// The tail follows ORDER BY id, so a LIMIT applies to rows that are already sorted.
		Cursor c = db.rawQuery("SELECT id, url, savepath, status, detail FROM " + TABLE
				+ (where == null ? "" : " WHERE " + where) + " ORDER BY id" + tail, args);
		try {
			while (c.moveToNext()) {
				SkyBgDownloadDbItem item = new SkyBgDownloadDbItem();
				item.bgDownloadid = c.getInt(0);
				item.sourceUrl = c.getString(1);
				item.savePath = c.getString(2);
				// A status text that is no enum constant makes valueOf throw and ends the whole
				// query; the finally block still closes the cursor.
				item.bgdownloadStatus = SkyBgDownloadStatus.valueOf(c.getString(3));
				item.detail = c.getString(4);
				list.add(item);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
