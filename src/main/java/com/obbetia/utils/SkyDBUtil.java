package com.obbetia.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * SQLite access to one database file. query reads through the file's open read-write handle;
 * query2 opens the file read-only for the one query, so a file that was replaced since is read
 * as it is now.
 */
public class SkyDBUtil {
    public interface QueryHandler {
        Object onResult(Cursor cursor, Object extra);
    }

    private final String dbPath;
    private SQLiteDatabase db = null;

    public SkyDBUtil(String dbPath) {
        this.dbPath = dbPath;
    }

    private synchronized SQLiteDatabase getDB() {
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        }
        return db;
    }

    /** Quotes a value for a string literal in SQL: "it's" becomes "it''s". */
    public static String formatString(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /** columnsAndTypes holds {name, type} pairs. */
    public void createTable(String table, String[][] columnsAndTypes) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
        for (int i = 0; i < columnsAndTypes.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(columnsAndTypes[i][0]).append(' ')
                    .append(columnsAndTypes[i][1]);
        }
        exec(sql.append(')').toString());
    }

    public void exec(String sql) {
        getDB().execSQL(sql);
    }

    /** Inserts one row; the values fill the table's columns in order. */
    public void insert(String table, String[] values) {
        StringBuilder sql = new StringBuilder("INSERT INTO " + table + " VALUES (");
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        getDB().execSQL(sql.append(')').toString(), values);
    }

    public Object query(String sql, Object extra, QueryHandler handler) {
        Cursor cursor = getDB().rawQuery(sql, null);
        try {
            return handler.onResult(cursor, extra);
        } finally {
            cursor.close();
        }
    }

    public Object query2(String sql, Object extra, QueryHandler handler) {
        SQLiteDatabase readDb = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = null;
        try {
            cursor = readDb.rawQuery(sql, null);
            return handler.onResult(cursor, extra);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readDb.close();
        }
    }
}
