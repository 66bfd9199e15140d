/*
 * Describes one playable media item and converts it to and from a SkyData string. toString writes
 * every field except size under the keys at the bottom of the class, and it stores the four enum
 * fields as ordinals. The string constructor reads the same keys back and maps each ordinal
 * through values(). Because ordinals are stored, reordering or inserting constants in those enums
 * changes how saved strings are read, and an ordinal out of range throws
 * ArrayIndexOutOfBoundsException. The no-argument constructor gives every string an empty value,
 * an empty subtitle list and fixed enum defaults.
 */
package com.obbetia.media;

import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

public class SkyMediaItem
{
	public String parentID;
	public String id;
	public String name;//the media name
	//the play url of current media,url used by all kinds of player
	public String url;
	public String preUrl;
	
	public String iconurl; //the media icon
	public SkyMediaType type; //the media type
	public SkyMediaParseStatus parseStatus;
	public SkyMediaCheckDB checkDataBase;
	
	public SkyMediaCheckPlayUrlStatus playUrlCheckStatus;
	
	public int size;
	public String bill;
	public String extra;
	public String memorytime;
	public String description;
	public String caption;
	public String preLrcUrl;
	public String dir;
	
	public List<String> subTitleList;
	public String listSubName;
	
	public String level;
	public String movieStart;
	public String movieEnd;
	public String action;

	
	/**
	 * Parses the string with SkyData and reads each field by its key. Size is not read, so after a
	 * round trip it keeps the int default 0.
	 */
	public SkyMediaItem(String serializedSkyMediaItem)
	{
		SkyData oItemData = new SkyData(serializedSkyMediaItem);
		
		parentID = oItemData.getString(KEY_ITEM_PARENTID);
		id = oItemData.getString(KEY_ITEM_ID);
		name = oItemData.getString(KEY_ITEM_NAME);
		url = oItemData.getString(KEY_ITEM_URL);
		iconurl = oItemData.getString(KEY_ITEM_ICON);
		// A stored type of 2, for example, selects SkyMediaType.values()[2], so the stored number
		// stays tied to the declaration order of the constants.
		type = SkyMediaType.values()[oItemData.getInt(KEY_ITEM_TYPE)];
		parseStatus = SkyMediaParseStatus.values()[oItemData.getInt(KEY_ITEM_PARSESTATUS)];
		checkDataBase = SkyMediaCheckDB.values()[oItemData.getInt(KEY_ITEM_CHECKDATABASE)];
		playUrlCheckStatus = SkyMediaCheckPlayUrlStatus.values()[oItemData.getInt(KEY_ITEM_CHECK_PLAYURL_STATUS)];

		bill = oItemData.getString(KEY_ITEM_BILL);
		extra = oItemData.getString(KEY_ITEM_EXTRA);
		
		memorytime = oItemData.getString(KEY_ITEM_MEMORYTIME);
		caption = oItemData.getString(KEY_ITEM_CAPTION);
		dir = oItemData.getString(KEY_ITEM_DIR);
		preLrcUrl=oItemData.getString(KEY_ITEM_PRELRCURL);
		preUrl=oItemData.getString(KEY_ITEM_PREURL);
		description = oItemData.getString(KEY_ITEM_DESCRIPTION);

		subTitleList = oItemData.getStringList(KEY_ITEM_SUBTITLELIST);
		listSubName = oItemData.getString(KEY_ITEM_LISTSUBNAME);
		
		level = oItemData.getString(KEY_ITEM_LEVEL);
		movieStart = oItemData.getString(KEY_ITEM_MOVIESTART);
		movieEnd = oItemData.getString(KEY_ITEM_MOVIEEND);
		action = oItemData.getString(KEY_ITEM_ACTION);
	}

	/**
	 * Defaults are type MEDIA_ERROR, URL unparsed, database check needed and play URL unchecked,
	 * with a mutable empty subtitle list that callers may add to.
	 */
	public SkyMediaItem()
	{
		parentID = "";
		id = "";
		name = "";
		url = "";
		preUrl = "";
		iconurl = "";
		type = SkyMediaType.MEDIA_ERROR;
		parseStatus = SkyMediaParseStatus.MEDIA_URL_UNPARSE;
		checkDataBase = SkyMediaCheckDB.MEDIA_NEED_CHECK_DB;
		playUrlCheckStatus = SkyMediaCheckPlayUrlStatus.MEDIA_PLAYURL_UNCHECKED;
		size = 0;		
		bill = "";
		extra = "";
		memorytime = "";
		description = "";

		caption = "";
		preLrcUrl = "";
		dir = "";
		subTitleList = new ArrayList<String>();
		listSubName = "";
		level = "";
		movieStart = "";
		movieEnd = "";
		action = "";
	}
	
	/**
	 * Produces the form the string constructor reads. A null enum field throws
	 * NullPointerException at its ordinal() call.
	 */
	@Override
	public String toString()
	{  
		SkyData oItemData = new SkyData();
		
		oItemData.add(KEY_ITEM_PARENTID, parentID);
		oItemData.add(KEY_ITEM_ID, id);
		oItemData.add(KEY_ITEM_NAME, name);
		oItemData.add(KEY_ITEM_URL, url);
		oItemData.add(KEY_ITEM_ICON, iconurl);
		oItemData.add(KEY_ITEM_TYPE, type.ordinal());
		oItemData.add(KEY_ITEM_PARSESTATUS, parseStatus.ordinal());
		oItemData.add(KEY_ITEM_CHECKDATABASE, checkDataBase.ordinal());
		oItemData.add(KEY_ITEM_CHECK_PLAYURL_STATUS, playUrlCheckStatus.ordinal());
		oItemData.add(KEY_ITEM_BILL, bill);
		oItemData.add(KEY_ITEM_EXTRA, extra);
		oItemData.add(KEY_ITEM_MEMORYTIME, memorytime);

		oItemData.add(KEY_ITEM_CAPTION, caption);
		oItemData.add(KEY_ITEM_DIR, dir);
		oItemData.add(KEY_ITEM_PREURL, preUrl);
		oItemData.add(KEY_ITEM_PRELRCURL, preLrcUrl);
		oItemData.add(KEY_ITEM_DESCRIPTION, description);

		oItemData.add(KEY_ITEM_SUBTITLELIST, subTitleList);
		oItemData.add(KEY_ITEM_LISTSUBNAME, listSubName);
		oItemData.add(KEY_ITEM_LEVEL, level);
		oItemData.add(KEY_ITEM_MOVIESTART, movieStart);
		oItemData.add(KEY_ITEM_MOVIEEND, movieEnd);
		oItemData.add(KEY_ITEM_ACTION, action);

		return oItemData.toString(); 
	}
	
	/**
	 * These keys are shared by toString and the string constructor. Renaming one means strings
	 * saved under the old key no longer fill that field.
	 */
	private static final String KEY_ITEM_PARENTID = "parentID";
	private static final String KEY_ITEM_ID = "id";
	private static final String KEY_ITEM_NAME = "name";
	private static final String KEY_ITEM_URL = "url";
	private static final String KEY_ITEM_ICON = "iconurl";
	private static final String KEY_ITEM_TYPE = "type";
	private static final String KEY_ITEM_PARSESTATUS = "parseStatus";
	private static final String KEY_ITEM_CHECKDATABASE = "checkDataBase";
	private static final String KEY_ITEM_CHECK_PLAYURL_STATUS = "playUrlCheckStatus";
	private static final String KEY_ITEM_BILL = "bill";
	private static final String KEY_ITEM_EXTRA = "extra";
	private static final String KEY_ITEM_MEMORYTIME = "memorytime";
	private static final String KEY_ITEM_DESCRIPTION = "description";
	private static final String KEY_ITEM_CAPTION = "caption";
	private static final String KEY_ITEM_DIR = "dir";
	private static final String KEY_ITEM_PREURL="preUrl";
	private static final String KEY_ITEM_PRELRCURL="preLrcUrl";
	private static final String KEY_ITEM_SUBTITLELIST="subTitleList";
	private static final String KEY_ITEM_LISTSUBNAME = "listSubName";
	private static final String KEY_ITEM_LEVEL = "level";
	private static final String KEY_ITEM_MOVIESTART = "movieStart";
	private static final String KEY_ITEM_MOVIEEND = "movieEnd";
	private static final String KEY_ITEM_ACTION = "action";
}
