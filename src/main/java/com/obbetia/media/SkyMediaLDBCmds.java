/*
 * Keeps the play mode and change mode for one media type in a database table and mirrors them in
 * an in-memory map. The constructor creates the table if needed, then loads the row for the type.
 * If the query result is null, it inserts default values and caches them instead. The getters read
 * only the map. The setters write the row first and then the map, so the map holds the last value
 * set even when the update writes nothing.
 */
package com.obbetia.media;

import android.database.Cursor;

import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDB;
import com.obbetia.utils.SkyDBUtil;

import java.util.HashMap;

public class SkyMediaLDBCmds
{
	public enum SkyMediaPlayerChangeMode
	{
		SKY_MEDIA_PLAY_3seconds , SKY_MEDIA_PLAY_5seconds, SKY_MEDIA_PLAY_10seconds,SKY_MEDIA_PLAY_MANUAL;
	}

	public static final String CMD_TABLE = "media_cmds";
	private static final String Media_Type = "Media_Type";
	private static final String Media_PlayMode= "Media_PlayMode";
	private static final String Media_ChangeMode= "Media_ChangeMode";
	
	/**
	 * Cache of the type's row, keyed by column name and rebuilt on each initMediaTable call.
	 */
	HashMap<String, String> mediaCmds;
	public SkyMediaLDBCmds(String type)
	{
		createMediaCmdTable();
		initMediaTable(type);
	}
	
	private void createMediaCmdTable()
	{
		String tableFields = Media_Type +" TEXT"
			+","+Media_PlayMode +" TEXT"
			+","+Media_ChangeMode +" TEXT";

		
		String sql = "CREATE TABLE IF NOT EXISTS "+CMD_TABLE+" ("
			+tableFields
			+");";
		
		Logger.info(sql);
		
		SkyDB.getDB().exec(sql);
		
	}

	// Doubles single quotes so a value can be placed inside an SQL string literal.
	private static String escapeSql(String value)
	{
		// Null is returned unchanged. For example, it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}

	public void initMediaTable(String type)
	{
		mediaCmds = new  HashMap<String, String>();
		
		String sql = "select * from "+CMD_TABLE+ " where "+Media_Type+"= '"+escapeSql(type)+"'";
		Logger.info(sql);
		// The handler reads columns by position, in the order createMediaCmdTable declares them:
		// type, play mode, change mode.
		Object data = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler()
		{
			@Override
			public Object onResult(Cursor cursor, Object userData)
			{
				if (cursor != null)
				{
					cursor.moveToFirst();
					Logger.info( cursor.getString(0)+"  "
									+cursor.getString(1) + "  "
									+cursor.getString(2));

					mediaCmds.put(Media_Type, cursor.getString(0));
					mediaCmds.put(Media_PlayMode, cursor.getString(1));
					mediaCmds.put(Media_ChangeMode, cursor.getString(2));

				} 
				else
				{
					cursor = null;
				}
				return cursor;
			}
		});
		
		// The default row is inserted in column order, and the same values are cached so the map
		// matches the table.
		if(data == null)
		{
			Object [] insertData = new Object[]{type,SkyMediaList.SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE.toString(),SkyMediaPlayerChangeMode.SKY_MEDIA_PLAY_5seconds.toString()};
			SkyDB.getDB().insert(CMD_TABLE, insertData);
			
			Logger.info("CMD_TABLE is empty, insert default data.");
			
			mediaCmds.put(Media_Type, type);
			mediaCmds.put(Media_PlayMode, SkyMediaList.SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE.toString());
			mediaCmds.put(Media_ChangeMode, SkyMediaPlayerChangeMode.SKY_MEDIA_PLAY_5seconds.toString());

		}
		
	}
	
	public void setPlayMode(String type, String playMode)
	{
		update(type, null, playMode);
		
		mediaCmds.put(Media_Type, type);
		mediaCmds.put(Media_PlayMode, playMode);

	}
	
	/**
	 * Reads the cache only and does not query the table again.
	 */
	public String getPlayMode()
	{
		String mode = mediaCmds.get(Media_PlayMode);
		Logger.info("getPlayMode: "+mode);
		return mode;
	}
	
	public void setChangeMode(String type, String changeMode)
	{
		update( type, changeMode, null);
		
		mediaCmds.put(Media_Type, type);
		mediaCmds.put(Media_ChangeMode, changeMode);

	}	

	public String getChangeMode()
	{
		String mode = mediaCmds.get(Media_ChangeMode);
		Logger.info("getChangeMode: "+mode);
		return mode;
	}
	
	/**
	 * Adds an assignment for each non-empty mode and runs the statement only when at least one was
	 * added and type is non-empty. The setters above each pass one mode as null, so one assignment
	 * is built per call.
	 */
	private void update(String type, String changeMode, String playMode)
	{
		String sql = "UPDATE "+CMD_TABLE  +" set " ;
		
		boolean dataChanged = false;
		
		if(changeMode != null && !changeMode.equals(""))
		{
			dataChanged = true;
			sql += Media_ChangeMode + "='"+escapeSql(changeMode)+"'";
		}


		if(playMode != null && !playMode.equals(""))
		{
			dataChanged = true;
			sql += Media_PlayMode + "='"+escapeSql(playMode)+"'";
		}
		
		if(dataChanged && type != null && !type.equals(""))
		{
			sql +=" where "+Media_Type + " = '"+escapeSql(type) +"'";
			Logger.info( sql);
			SkyDB.getDB().exec(sql);
		}
	}
}
