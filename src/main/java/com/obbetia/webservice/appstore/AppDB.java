/*
 * Reads app-store data from a local database file under the configured DB_DIR. Access goes through
 * a lazily created single instance, and there is no instance while the file is missing. Each query
 * builds SQL text and runs it through SkyDBUtil.query with a handler that walks the cursor. The
 * handler turns each row into a map from column name to string, and the list of maps is wrapped in
 * a LocalDataTable. Category lookups return an "id_count" string that get_app(String) and
 * get_app_line_number split on "_". String values pass through sqlEscape or sqlInList before they
 * reach the SQL.
 */
package com.obbetia.webservice.appstore;

import android.database.Cursor;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.utils.SkyDBUtil;
import com.obbetia.webservice.DataTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppDB 
{
	private SkyDBUtil dbUtil;
	
	/**
	 * Computed once, when the class loads, from the DB_DIR setting.
	 */
	private static final String dbFileName = SkyGeneralConfig.getConfig("DB_DIR") + "/app.db";
	
	private static final String app_table = "app";
	
	protected static final String ver_table = "version";
	
	protected static final String cg_table = "category";
	
	private static AppDB instance = null;
	
	private AppDB()
	{
		dbUtil = new SkyDBUtil(dbFileName);
	}

	/**
	 * Checks that the file exists on every call, so this returns null while the file is absent
	 * even if an instance was already created.
	 */
	public static AppDB getInstance() 
	{
		if(!new File(dbFileName).exists())
			return null;
		if(instance==null)
		{
			instance = new AppDB();
		}
		return instance;
	}
	
	/**
	 * Each row holds cg_id, cg_name and cg_app_count, all read as strings.
	 */
	public DataTable get_category() {
		DataTable dt = null;
		if (dbUtil == null)
			return dt;
		ArrayList<HashMap<String, Object>> nodeObject;
		String sql = "select * from " + cg_table;
		nodeObject = (ArrayList<HashMap<String, Object>>) dbUtil.query(sql,null,new SkyDBUtil.QueryHandler(){

			@Override
			public Object onResult(Cursor cursor,Object obj) {
				ArrayList<HashMap<String, Object>> nodeObject = new ArrayList<HashMap<String, Object>>();
				boolean hasData = cursor.moveToFirst();
				if(hasData){
					do{
						HashMap<String, Object> _node = new HashMap<String, Object>();
						_node.put("cg_id",  cursor.getString(cursor.getColumnIndex("cg_id")));
						_node.put("cg_name",  cursor.getString(cursor.getColumnIndex("cg_name")));
						_node.put("cg_app_count",  cursor.getString(cursor.getColumnIndex("cg_app_count")));
						nodeObject.add(_node);
					}while(cursor.moveToNext());
				}
				return nodeObject;
			}			
		});
		dt = new LocalDataTable(nodeObject);
		return dt;
	}

	/**
	 * get app list by category
	 */
	public DataTable get_app(int category, int page_size, int page_index) {
		// A category of 0 returns null without querying.
		DataTable dt = null;
		if (category == 0)
			return dt;
		ArrayList<HashMap<String, Object>> nodeObject;
		// The offset is page_size times page_index. For example, size 10 and index 2 give "limit
		// 20,10": skip 20 rows and return 10, ordered by score and then by id, both descending.
		int ap_index = page_size * page_index;
		String sql = "select * from " + app_table + " where parent=" + category
				+ " order by ap_score desc,ap_id desc limit " + ap_index + ","
				+ page_size;
		nodeObject = getAppInfo(sql);
		dt = new LocalDataTable(nodeObject);
		return dt;
	}
	
	public DataTable get_app(String category, int page_size, int page_index) {
		DataTable dt = null;
		// An empty result means no such category, and the method returns null. For example, "5_12"
		// gives category id 5.
		String cg = getCategoryInfo(category);  // id_count
		if("".equals(cg))
			return dt;
		int categoryID = Integer.parseInt(cg.split("_")[0]);
		dt = get_app(categoryID,page_size,page_index);
		return dt;
	}
	
	/**
	 * Returns 0 if there is no such category.
	 */
	public int get_app_line_number(String category) {
		String cg = getCategoryInfo(category);
		if("".equals(cg))
			return 0;
		// The count is the second part of the string, so "5_12" gives 12.
		int number = Integer.parseInt(cg.split("_")[1]);
		return number;
	}
	
	/**
	 * get hot app list by category
	 */
	public DataTable get_hot_app(String category, int page_size){
		// Same as the first page of get_app, so "hot" means the highest scores first.
		return get_app(category,page_size,0);
	}

	public DataTable get_app_detail(int ap_id) {
		ArrayList<HashMap<String, Object>> nodeObject;
		String sql = "select * from " + app_table + " where ap_id=" + ap_id;
		nodeObject = getAppInfo(sql);
		DataTable dt = new LocalDataTable(nodeObject);
		return dt;
	}
	
	/**
	 * The package name is escaped before it is quoted into the SQL.
	 */
	public DataTable get_app_info(String ap_package) {
		ArrayList<HashMap<String, Object>> nodeObject;
		String sql = "select * from " + app_table + " where ap_package='" + sqlEscape(ap_package) + "'";
		nodeObject = getAppInfo(sql);
		DataTable dt = new LocalDataTable(nodeObject);
		return dt;
	}
	
	public DataTable get_apps_info(String ap_package) {
		ArrayList<HashMap<String, Object>> nodeObject;
		// The input is converted by sqlInList. For example, "a, 'b'" becomes 'a','b'.
		String sql = "select * from " + app_table + " where ap_package in(" + sqlInList(ap_package) + ")";
		nodeObject = getAppInfo(sql);
		DataTable dt = new LocalDataTable(nodeObject);
		return dt;
	}
	
	public DataTable searchApp(String appName){
		DataTable dt = null;
		// An empty name returns null. Otherwise any name containing appName matches.
		if("".equals(appName)) return dt;
		ArrayList<HashMap<String, Object>> nodeObject;
		String sql = "select * from " + app_table + " where ap_name like '%" + sqlEscape(appName) + "%'";
		nodeObject = getAppInfo(sql);
		dt = new LocalDataTable(nodeObject);
		return dt;
	}
	
	/**
	 * Returns version, type and platform joined by "_", or "" if there is none.
	 */
	protected String  getVersionInfo(){
		// Only the first row is read. The three columns are joined with "_".
		String sql = "select version,type,platform from version;";
		if(dbUtil==null) return "";
		Object obj = dbUtil.query(sql,null,new SkyDBUtil.QueryHandler(){
			@Override
			public Object onResult(Cursor cursor,Object obj) {
				String str = "";
				boolean hasData = cursor.moveToFirst();
				if(hasData){
					str = cursor.getString(0)+"_"+cursor.getString(1)+"_"+cursor.getString(2);
				}
				return str;
			}			
		}); 
		return (String)obj;
	}
	
	/**
	 * Returns "" when dbUtil is null, when no row matches or when the query result is null, so
	 * callers can test with "".equals. For example, cg_id 5 and count 12 give "5_12".
	 */
	private String getCategoryInfo(String category){
		String sql = "select cg_id,cg_app_count from " + cg_table + " where cg_name='" + sqlEscape(category) + "'";
		if(dbUtil==null) return "";
		Object obj = dbUtil.query(sql,null,new SkyDBUtil.QueryHandler(){
			@Override
			public Object onResult(Cursor cursor,Object obj) {
				String str = "";
				boolean hasData = cursor.moveToFirst();
				if(hasData){
					String categoryID = cursor.getString(cursor.getColumnIndex("cg_id"));
					String count = cursor.getString(cursor.getColumnIndex("cg_app_count"));
					str = categoryID+"_"+count;
				}
				return str;
			}			
		});
		if(obj==null) obj="";
		return obj.toString();
	}

	/**
	 * Doubles single quotes so the value stays inside a SQL string literal.
	 */
	private static String sqlEscape(String value) {
		// For example, it's becomes it''s. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Turns a comma separated list of values, quoted or not, into a list of SQL string literals.
	 */
	private static String sqlInList(String values) {
		// A null list yields in(null), which matches no row.
		if (values == null)
			return "null";
		StringBuilder sb = new StringBuilder();
		// Splits on every comma, including commas inside quotes. An empty string produces one
		// empty literal, ''.
		for (String v : values.split(",")) {
			v = v.trim();
			// A value in single quotes is unwrapped and its doubled quotes are restored before it
			// is escaped again. For example, 'it''s' becomes it's and is written back as 'it''s'.
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1).replace("''", "'");
			} else if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0)
				sb.append(',');
			sb.append('\'').append(sqlEscape(v)).append('\'');
		}
		return sb.toString();
	}
	
	/**
	 * Returns null when dbUtil is null. Otherwise it returns a list that is empty when no row
	 * matches, and every field is read as a string by its column name.
	 */
	private ArrayList<HashMap<String, Object>> getAppInfo(String sql){		
		if(dbUtil==null) return null;
		return (ArrayList<HashMap<String, Object>>)dbUtil.query(sql,null,new SkyDBUtil.QueryHandler(){
			@Override
			public Object onResult(Cursor cursor,Object obj) {
				ArrayList<HashMap<String, Object>> nodeObject = new ArrayList<HashMap<String, Object>>();
				boolean hasData = cursor.moveToFirst();
				if(hasData){
					do{
						HashMap<String, Object> _node = new HashMap<String, Object>();
						_node.put("ap_id",  cursor.getString(cursor.getColumnIndex("ap_id")));
						_node.put("ap_name",  cursor.getString(cursor.getColumnIndex("ap_name")));
						_node.put("ap_package",  cursor.getString(cursor.getColumnIndex("ap_package")));
						_node.put("ap_icon",  cursor.getString(cursor.getColumnIndex("ap_icon")));
						_node.put("ap_developer",  cursor.getString(cursor.getColumnIndex("ap_developer")));
						_node.put("ap_download_times",  cursor.getString(cursor.getColumnIndex("ap_download_times")));
						_node.put("ap_introduction",  cursor.getString(cursor.getColumnIndex("ap_introduction")));
						_node.put("ap_score",  cursor.getString(cursor.getColumnIndex("ap_score")));
						_node.put("vs_code",  cursor.getString(cursor.getColumnIndex("vs_code")));
						_node.put("vs_name",  cursor.getString(cursor.getColumnIndex("vs_name")));
						_node.put("vs_res",  cursor.getString(cursor.getColumnIndex("vs_res")));
						_node.put("vs_created_date",  cursor.getString(cursor.getColumnIndex("vs_created_date")));
						_node.put("vs_cover",  cursor.getString(cursor.getColumnIndex("vs_cover")));
						_node.put("vs_filesize",  cursor.getString(cursor.getColumnIndex("vs_filesize")));
						_node.put("vs_minsdkversion",  cursor.getString(cursor.getColumnIndex("vs_minsdkversion")));
						_node.put("vs_note",  cursor.getString(cursor.getColumnIndex("vs_note")));
						nodeObject.add(_node);
					}while(cursor.moveToNext());
				}
				return nodeObject;
			}			
		});
	}
	
	public static void main(String[] args) 
	{
	}
}
