package com.obbetia.api.system;

import com.obbetia.webservice.RemoteClient;

/** The entry-point service: where the current entry-point database is downloaded from. */
public class entryportsq extends RemoteClient {
    public entryportsq() {
        super("http://obbetia.com/system/entryportsq", null);
    }

    /** The database's URL; its file name starts with the version ("v12_entry.db"). */
    public String getDownloadUrl() {
        return callFunc("getDownloadUrl").toString();
    }
}
