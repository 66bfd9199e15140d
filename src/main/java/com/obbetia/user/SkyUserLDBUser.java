package com.obbetia.user;

import android.database.Cursor;

import com.obbetia.utils.SkyDBUtil;

import java.io.File;

/** A user's local database, a file in the user's directory; opened (or created) at once. */
public class SkyUserLDBUser extends SkyDBUtil {
    public SkyUserLDBUser(String userPath) {
        super(userPath + File.separator + "user.db");
        // reads the schema, so an unreadable file fails here and the caller can start it afresh
        query("SELECT count(*) FROM sqlite_master", null, new QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object extra) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }
}
