/*
 * Keeps a local SQLite table of the user's apps with their last launch time and launch count. The
 * table is seeded from app config the first time the database file is created. Launches, additions
 * and removals then update it, and getInstalledApps turns the rows into MediaServiceNode entries.
 * Every public operation reacts to SQLite errors by deleting the database file and running init
 * again, so the table is rebuilt and reseeded from config.
 */
package com.obbetia.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.obbetia.config.SkyAppConfig;
import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.filebrowser.base.MediaServiceNode;
import com.obbetia.media.SkyMediaType;
import com.obbetia.utils.SkyDBUtil;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAppDB {

	/**
	 * Prepended to a package name to form each node's iconurl in getInstalledApps.
	 */
	public final static String LOCALAPP_PREFIX = "localapp://";
	
	/**
	 * Holds one row read by column index 1 to 4. The id column at index 0 is never read.
	 */
	private class DBItem {
		public String appName = null; 
		public String packageName =null; 
		public String lastLaunchDate = null; 
		public String launchCount = null;
	}

	
	private static MyAppDB instance = null;
	private static final String dbFile = SkyGeneralConfig.getConfig("DB_DIR") + "/myapp.db";
	private static final String tableName = "myapp";
	private SkyDBUtil dbUtil = null;
	/**
	 * Insert argument arrays and cursor indexes 1 to 4 both follow this column order, so a reorder
	 * here must change them too.
	 */
	private static final String[][] columnsAndTypes = new String[][]
					{
						{"id","INTEGER PRIMARY KEY"},
						{"appName", "TEXT"},
				       	{"packageName", "TEXT"},
				       	{"lastLaunchDate", "TEXT"},
				       	{"launchCount", "TEXT"}
					};

	private SkyAppService appService = null;
	private Context mContext = null;
	/**
	 * Set while init re-runs itself after a SQLite error. A second failure inside that retry then
	 * stops instead of recursing again.
	 */
	private boolean initRetrying = false;
	
	/**
	 * Lazily created on first call. init must run before the other methods, because dbUtil and
	 * appService stay null until then.
	 */
	public static MyAppDB getInstance()
	{
		if(instance == null)
		{
			instance = new MyAppDB();
		}
		return instance;
	}
	private MyAppDB()
	{
	}
	/**
	 * Seeds only when the database file does not exist yet. Ids count only the accepted apps. For
	 * example, config [a, b, c] where b has no info or an empty name gives a id 0 and c id 1. The
	 * file is made world-writable after seeding.
	 */
	public void init(Context context)
	{
		mContext = context;
		appService = SkyAppService.getSkyAppService(context);
		dbUtil = new SkyDBUtil(dbFile);
		try
		{
			File f=new File(dbFile);
			if(!f.exists())
			{
				dbUtil.createTable(tableName, columnsAndTypes);
				List<String> list = SkyAppConfig.getInstance().getStringConfigByAttribute(SkyAppConfig.AppAttribute.MYAPP);
				if(list != null)
				{
					int ii = 0;
					for(String item : list)
					{
						SkyAppInfo appInfo = appService.getAppInfo(item);
						String id = String.valueOf(ii);
						if(appInfo != null && appInfo.appName != null && appInfo.pname != null 
								&& !appInfo.appName.equals("") && !appInfo.pname.equals(""))
						{
							String[] args = new String[] {id, appInfo.appName, appInfo.pname, getNowDate(), "0"};
							dbUtil.insert(tableName, args);
							ii++;
						}
					}
				}
				else
				{
					Log.e("SHEN", "list null1:");
				}
				SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, "777 " + dbFile);
			}
		} 
		catch (SQLiteDiskIOException e) {
			Log.i("SHEN", "SQLiteDiskIOException");
			e.printStackTrace();
			// 1. del this root db file fisrt
			// 2. make this db file again
			// 3. reload the system apps
			new File(dbFile).delete();
			if(!initRetrying)
			{
				initRetrying = true;
				try { init(context); } finally { initRetrying = false; }
			}
		}
		catch (SQLiteException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			if(!initRetrying)
			{
				initRetrying = true;
				try { init(mContext); } finally { initRetrying = false; }
			}
		}
	}
	
	/**
	 * Reads the first row for the package, then sets its date to now and adds one to its count;
	 * for example, "4" becomes "5". A package with no row is left untouched.
	 */
	public void launchPackage(String packageName)
	{
		try
		{
			final String str = "SELECT * FROM myapp WHERE packageName='" + escapeSql(packageName) + "'";
			DBItem item = (DBItem) dbUtil.query(str, null, new SkyDBUtil.QueryHandler() {
				@Override
				public Object onResult(Cursor cursor, Object obj) {
					boolean b= cursor.moveToFirst();
					DBItem subItem = null;
					if(b)
					{
						subItem = new DBItem();
						subItem.appName = cursor.getString(1);
						subItem.packageName = cursor.getString(2);
						subItem.lastLaunchDate = cursor.getString(3);
						subItem.launchCount = cursor.getString(4);
						
					}
					return subItem;
				}
			});
			if(item != null)
			{
				String sql = "UPDATE myapp SET lastLaunchDate='" + getNowDate() + "',launchCount='"
						+ String.valueOf(Integer.parseInt(item.launchCount)+1) + "' where packageName='" + escapeSql(item.packageName) + "'";
				dbUtil.exec(sql);
			}
		}catch(SQLiteDiskIOException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}catch(SQLiteException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
	}

	/**
	 * Passes null for id and starts the count at "0". Nothing checks whether a row for this
	 * package already exists.
	 */
	public void addApp(String appName, String packageName)
	{
		try
		{
			String[] args = new String[] {null, appName, packageName, getNowDate(), "0"};
			dbUtil.insert(tableName, args);
		}catch(SQLiteDiskIOException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}catch(SQLiteException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
	}
	
	public void deleteApp(String packageName)
	{
		try
		{
			String sql = "DELETE FROM myapp WHERE packageName='" + escapeSql(packageName) + "'";
			dbUtil.exec(sql);
		}
		catch(SQLiteDiskIOException e) 
		{
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
		catch(SQLiteException e) 
		{
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
	}


	public static enum ORDER {
		lastLaunchDate,
		launchCount,
		NULL
	}
	/**
	 * ORDER.NULL leaves the rows in query order, and either other value sorts descending. The
	 * result is null rather than an empty array when the table has no rows or an error occurs.
	 */
	public MediaServiceNode[] getInstalledApps(ORDER order)
	{
		try
		{
			String str = "SELECT * FROM myapp";
			if(order != ORDER.NULL)
			{
				// launchCount sorts numerically. Dates sort by their
				// formatted string.
				str +=(" order by " + (order == ORDER.launchCount ? "CAST(launchCount AS INTEGER)" : order.toString()) + " desc"); 
			}
			MediaServiceNode[] ret = (MediaServiceNode[]) dbUtil.query(str, null, new SkyDBUtil.QueryHandler() {
				@Override
				public Object onResult(Cursor cursor, Object obj) {
					boolean b= cursor.moveToFirst();
					ArrayList<MediaServiceNode> list = new ArrayList<MediaServiceNode>();
					while(b)
					{
						DBItem subItem = new DBItem();
						subItem.appName = cursor.getString(1);
						subItem.packageName = cursor.getString(2);
						subItem.lastLaunchDate = cursor.getString(3);
						subItem.launchCount = cursor.getString(4);
						
						MediaServiceNode mediaitem = new MediaServiceNode();
						mediaitem.name = subItem.appName;
						mediaitem.iconurl = LOCALAPP_PREFIX + subItem.packageName;
						mediaitem.url = subItem.packageName;
						mediaitem.type = SkyMediaType.MEDIA_MYAPP;
						mediaitem.datafrom = MediaServiceNode.DataFromType.LOCALAPP;
						mediaitem.itemtype = MediaServiceNode.SkyMediaItemType.FILE;
						list.add(mediaitem);
						b =cursor.moveToNext();
					}
					MediaServiceNode[] ret =  new MediaServiceNode[list.size()];
					for(int i=0; i<list.size(); i++) ret[i] = list.get(i);
					return ret;
				}
			});
			if(ret == null) return null;
			else if(ret.length == 0) return null;
			else return ret;
		}catch(SQLiteDiskIOException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}catch(SQLiteException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
		return null;
		
	}
	
	/**
	 * Returns null when the package has no row. Otherwise the info comes from appService, not from
	 * the stored columns.
	 */
	public SkyAppInfo getInstalledAppInfo(String packageName)
	{
		try
		{
			final String str = "SELECT * FROM myapp WHERE packageName='" + escapeSql(packageName) + "'";
			return (SkyAppInfo)dbUtil.query(str, null, new SkyDBUtil.QueryHandler() {
				@Override
				public Object onResult(Cursor cursor, Object obj) {
					boolean b= cursor.moveToFirst();
					if(b == false) return null;
					String packageName = cursor.getString(2);
					return appService.getAppInfo(packageName);
				}
			});
		}catch(SQLiteDiskIOException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}catch(SQLiteException e) {
			e.printStackTrace();
			new File(dbFile).delete();
			init(mContext);
		}
		return null;
	}
	
	public SkyAppInfo getAppInfo(String packageName) {
		return appService.getAppInfo(packageName);
	}
	
	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Hour is on the 24-hour clock and is followed by the AM/PM marker. The lastLaunchDate sort
	 * compares these strings.
	 */
	private static String getNowDate() { 
		  Date dt = new Date();
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa"); 
		  String NowDate = sdf.format(dt); 
		  return NowDate; 
		} 
}
