package com.obbetia.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obbetia.config.SkyGeneralConfig;

import java.io.File;

/**
 * The process-wide database: one SQLite file, the general config's DB_FILE, created (again) when
 * missing.
 * query hands the handler the rows and gives its result, or null when the query found no row.
 */
public class SkyDB {
    private static SkyDB instance = null;
    private final SQLiteDatabase db;

    public static synchronized SkyDB getDB() {
        String path = SkyGeneralConfig.getConfig("DB_FILE");
        if (instance == null || !new File(path).exists()) {
            if (instance != null) {
                instance.db.close();
            }
            instance = new SkyDB(path);
        }
        return instance;
    }

    private SkyDB(String path) {
        new File(path).getParentFile().mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    public void exec(String sql) {
        db.execSQL(sql);
    }

    /** Inserts one row; the values fill the table's columns in order. */
    public void insert(String table, Object[] values) {
        insert("INSERT INTO ", table, values);
    }

    /** Inserts one row, replacing the row that holds the same unique key. */
    public void insert_replace(String table, Object[] values) {
        insert("INSERT OR REPLACE INTO ", table, values);
    }

    private void insert(String verb, String table, Object[] values) {
        StringBuilder sql = new StringBuilder(verb + table + " VALUES (");
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        db.execSQL(sql.append(')').toString(), values);
    }

    public Object query(String sql, Object extra, SkyDBUtil.QueryHandler handler) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            return cursor.getCount() == 0 ? null : handler.onResult(cursor, extra);
        } finally {
            cursor.close();
        }
    }
}
