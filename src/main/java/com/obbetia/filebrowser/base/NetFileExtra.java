/*
 * Holds per-file state as public mutable fields that callers read and write directly. The string
 * fields start empty rather than null, and the three status fields start as unparsed, needing a
 * database check, and play URL unchecked.
 */
package com.obbetia.filebrowser.base;

import com.obbetia.media.SkyMediaCheckDB;
import com.obbetia.media.SkyMediaCheckPlayUrlStatus;
import com.obbetia.media.SkyMediaParseStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The SkyMediaItem fields that a MediaServiceNode of a network file keeps in its extraFeature,
 * with SkyMediaItem's defaults.
 */
public class NetFileExtra {
    public String preUrl = "";
    public SkyMediaParseStatus parseStatus = SkyMediaParseStatus.MEDIA_URL_UNPARSE;
    public SkyMediaCheckDB checkDataBase = SkyMediaCheckDB.MEDIA_NEED_CHECK_DB;
    public SkyMediaCheckPlayUrlStatus playUrlCheckStatus = SkyMediaCheckPlayUrlStatus.MEDIA_PLAYURL_UNCHECKED;
    public String bill = "";
    public String memorytime = "";
    public String preLrcUrl = "";
    public String dir = "";
    /**
     * Each instance builds its own list, so subtitles added for one file never show up on another.
     */
    public List<String> subTitleList = new ArrayList<String>();
    public String listSubName = "";
    public String level = "";
    public String movieStart = "";
    public String movieEnd = "";
}
