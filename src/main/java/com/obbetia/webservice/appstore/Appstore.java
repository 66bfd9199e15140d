/*
 * Exposes app-store queries as methods that either call the remote service through the inherited
 * callFunc or read the same data from the local AppDB singleton. Remote methods pass their
 * arguments under a fixed function name and convert the reply to a DataTable, int or String. Local
 * "_from_local" methods fall back to null, or 0 for counts, when AppDB.getInstance() returns null.
 * Array and list arguments are joined into single comma-separated strings before being sent.
 */
package com.obbetia.webservice.appstore;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;

import java.util.ArrayList;

public class Appstore extends RemoteClient{
	/**
	 * Both this and the listener constructor pass the same service string first; here the listener
	 * is null.
	 */
	public Appstore(){
		super("http://obbetia.com/appstore/appstore",null);
	}
	
	public Appstore(IAsyncCallbackListener _listener){
		super("http://obbetia.com/appstore/appstore",_listener);
	}
	
	/**
	 * Takes a caller-chosen entry point, with the same service string moved to the second
	 * argument.
	 */
	public Appstore(String entryPoint){
		super(entryPoint,"http://obbetia.com/appstore/appstore",false);
	}
	
	public DataTable get_category(){
		return callFunc("get_category").toDataTable();
	}
	
	/**
	 * Returns null rather than an empty table when no local database instance is available.
	 */
	public DataTable get_category_from_local(){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_category();
	}
	
	public DataTable get_app(int category,int page_size,int page_index){
		return callFunc("get_app",category,page_size,page_index).toDataTable();
	}
	
	public DataTable get_app_from_local(int category,int page_size,int page_index){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_app(category,page_size,page_index);
	}
	
	public DataTable get_app(String category,int page_size,int page_index){
		return callFunc("get_app",category,page_size,page_index).toDataTable();
	}
	
	public DataTable get_app_from_local(String category,int page_size,int page_index){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_app(category,page_size,page_index);
	}
	
	public int get_app_line_number(String category){
		return callFunc("get_app_line_number",category).toInt();
	}

	/**
	 * Unlike the table readers, a missing local database yields 0 here, so callers cannot tell it
	 * from an empty category.
	 */
	public int get_app_line_number_from_local(String category){
		AppDB obj = AppDB.getInstance();
		return obj == null ? 0 : obj.get_app_line_number(category);
	}
	
	
	public DataTable get_hot_app(String category,int linenum){
		return callFunc("get_hot_app",category,linenum).toDataTable();
	}

	public DataTable get_hot_app_from_local(String category,int linenum){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_hot_app(category,linenum);
	}
	
	public DataTable get_app_detail(int app_id){
		return callFunc("get_app_detail",app_id).toDataTable();
	}

	public DataTable get_app_detail_from_local(int app_id){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_app_detail(app_id);
	}
	
	public DataTable get_app_info(String pkg){
		return callFunc("get_app_info",pkg).toDataTable();
	}
	
	public DataTable get_mobile_app_info(String pkg){
		return callFunc("get_mobile_app_info",pkg).toDataTable();
	}
	
	public DataTable get_app_info_from_local(String pkg){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.get_app_info(pkg);
	}
	
	/**
	 * An empty array returns an empty DataTable without any remote call; otherwise the names
	 * travel as one argument, e.g. {"a","b","c"} becomes "a,b,c". A null array throws
	 * NullPointerException at the length check.
	 */
	public DataTable get_apps_info(String[] pkg){
		DataTable dt;
		if(pkg.length < 1){
			dt = new DataTable(){};
		}
		else{
			String s = pkg[0];
			for(int i=1;i<pkg.length;i++){
				s += ","+pkg[i];
			}
			dt = callFunc("get_apps_info",s).toDataTable();
		}
		
		return dt;
	}

	// Doubles single quotes so a value stays inside its quoted SQL literal.
	private static String escapeQuotes(String s){
		return s == null ? null : s.replace("'", "''");
	}
	
	/**
	 * Builds a quoted, comma-separated list for the local query, e.g. {"a","o'b"} becomes
	 * "'a','o''b'". The null-instance check comes first, so a missing database returns null even
	 * for an empty array.
	 */
	public DataTable get_apps_info_from_local(String[] pkg){
		AppDB obj = AppDB.getInstance();
		if(obj == null)
			return null;
		else{
			DataTable dt;
			if(pkg.length < 1){
				dt = new DataTable(){};
			}
			else{
				String s = "'"+escapeQuotes(pkg[0]);
				for(int i=1;i<pkg.length;i++){
					s += "','"+escapeQuotes(pkg[i]);
				}
				s += "'";
				dt = obj.get_apps_info(s);
			}
			
			return dt;
		}	
			
	}
	
	
	/**
	 * Sends package names and versions as two parallel comma lists, e.g. pkg [p,q] with vs [3,7]
	 * gives "p,q" and "3,7". vs needs at least as many entries as pkg, or get(i) throws
	 * IndexOutOfBoundsException.
	 */
	public DataTable check_apps_upgrade_info(ArrayList<String> pkg,ArrayList<Integer> vs){
		DataTable dt;
		if(pkg.size() < 1){
			dt = new DataTable(){};
		}
		else{
			String s = pkg.get(0);
			String v = vs.get(0).toString();
			for(int i=1;i<pkg.size();i++){
				s += ","+pkg.get(i);
				v += ","+String.valueOf(vs.get(i));
			}
			dt = callFunc("check_apps_upgrade_info",s,v).toDataTable();
		}
		return dt;
	}
	
	public DataTable get_system_package_info(String product){
		return callFunc("get_system_package_info",product).toDataTable();
	}
	
	public DataTable searchApp(String key){
		return callFunc("searchApp",key).toDataTable();
	}
	
	public DataTable searchApp_from_local(String key){
		AppDB obj = AppDB.getInstance();
		return obj == null ? null : obj.searchApp(key);
	}
	
	/**
	 * Sends the part of the local version info before its first underscore, e.g. "2_1" gives "2";
	 * with no local database an empty version string is sent.
	 */
	public String getDownloadUrl(){
		String version = "";
		AppDB obj = AppDB.getInstance();
		if( obj != null)
		{
			String str = obj.getVersionInfo();
			if(str != "")
			{
				String ver[] = str.split("_");
				version = ver[0];
			}
		}
		
		return callFunc("get_download_url",version).toString();
	}
	
	/**
	 * Manual demo: sets a session, targets an explicit entry point and prints one app's info
	 * table.
	 */
	public static void main(String[] args){
		RemoteClient.setSession("YOUR_SESSION_ID");
		Appstore appstore = new Appstore("http://tvos.example/webservices/webservice_ep.php");
		DataTable _dt = appstore.get_mobile_app_info("com.obbetia.skyclientcenter");
		System.out.print(_dt.printAsString());
		System.out.println("End print DataTable _dt");
	}
}
