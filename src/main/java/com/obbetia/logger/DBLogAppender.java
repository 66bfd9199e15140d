package com.obbetia.logger;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.utils.SkyDBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends log rows (time, level, msg) to the table "log" of the database NAME.db under DB_DIR;
 * the constructor fails when the database cannot be opened.
 */
public class DBLogAppender implements LogAppender {
	private final SkyDBUtil db;

	public DBLogAppender(String name) {
		db = new SkyDBUtil(SkyGeneralConfig.getConfig("DB_DIR") + "/" + name + ".db");
		db.createTable("log", new String[][] {{"time", "TEXT"}, {"level", "TEXT"}, {"msg", "TEXT"}});
	}

	public synchronized void append(int level, String msg) {
		db.insert("log", new String[] {new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
				TextLogAppender.LEVELS[level], msg});
	}
}
