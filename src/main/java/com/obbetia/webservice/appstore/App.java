/*
 * Client for the app-store remote service. Each method passes its arguments, in order, to callFunc
 * under a fixed function name and converts the reply to a DataTable or an int. The overloads that
 * take tv_model call the "_2" variants of the same functions. Only get_apps_info does local work:
 * it joins its array into one comma-separated string before the call. The entry-point constructor
 * passes that entry point and false to the base class along with the service URL.
 */
package com.obbetia.webservice.appstore;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;

import java.util.ArrayList;

public class App extends RemoteClient {
	public App() {
		super("http://obbetia.com/appstore/app", null);
	}

	public App(IAsyncCallbackListener callback) {
		super("http://obbetia.com/appstore/app", callback);
	}
	public App(String entryPoint) {
		super(entryPoint, "http://obbetia.com/appstore/app", false);
	}
	public DataTable get_app(String category, int page_size, int page_index) {
		return callFunc("get_app", category, page_size, page_index)
				.toDataTable();
	}
	public DataTable get_app(String category, String tv_model, int page_size, int page_index) {
		return callFunc("get_app_2", category, tv_model, page_size, page_index)
				.toDataTable();
	}
	public DataTable get_app_info(String ap_package) {
		return callFunc("get_app_info", ap_package).toDataTable();
	}

	/**
	 * An empty array returns an empty anonymous DataTable without calling the service. Otherwise
	 * the packages are joined with commas, so {"a","b","c"} is sent as "a,b,c".
	 */
	public DataTable get_apps_info(String[] ap_packages) {
		if (ap_packages.length < 1)
			return new DataTable() {
			};
		String ap_package = ap_packages[0];
		for (int i = 1; i < ap_packages.length; i++) {
			ap_package += "," + ap_packages[i];
		}
		return callFunc("get_apps_info", ap_package).toDataTable();
	}
	
	public DataTable get_specify_app(int ap_id){
		return callFunc("get_specify_app", ap_id).toDataTable();
	}

	/**
	 * The arguments are sent positionally, so their order here must match the remote function's
	 * parameter order.
	 */
	public int add_app(String ap_name, String ap_package, String ap_icon,
			String ap_developer, int vs_code, String vs_name, String vs_res,
			String category, String ap_introduction, String vs_cover,
			int vs_filesize, int vs_minsdkversion) {
		return callFunc("add_app", ap_name, ap_package, ap_icon, ap_developer,
				vs_code, vs_name, vs_res, category, ap_introduction, vs_cover,
				vs_filesize, vs_minsdkversion).toInt();
	}

	/**
	 * The category-only form calls "get_app_line_number" and the tv_model form calls
	 * "get_app_line_number_2".
	 */
	public int get_app_line_number(String category) {
		return callFunc("get_app_line_number", category).toInt();
	}
	public int get_app_line_number(String category, String tv_model) {
		return callFunc("get_app_line_number_2", category, tv_model).toInt();
	}
	/**
	 * The arguments are sent positionally in this order, as with add_app.
	 */
	public int add_version(int ap_id, String ap_icon, int vs_code,
			String vs_name, String vs_res, String vs_cover, int vs_filesize,
			int vs_minsdkversion, String vs_note) {
		return callFunc("add_version", ap_id, ap_icon, vs_code, vs_name,
				vs_res, vs_cover, vs_filesize, vs_minsdkversion, vs_note)
				.toInt();
	}

	public DataTable get_category() {
		return callFunc("get_category")
				.toDataTable();
	}
	
	public DataTable get_system_package_info(String type){
		return callFunc("get_system_package_info", type).toDataTable();
	}
	
	public DataTable get_hot_app(String category, String tv_model, int page_size){
		return callFunc("get_hot_app", category, tv_model, page_size).toDataTable();
	}

	/**
	 * Requests page 0 with page size 10 for category "4", then prints the column names followed by
	 * one line per row.
	 */
	public static void main(String[] args) {
		App a = new App();
		String[] ap_packages = new String[] {"Com.Coocaa.AhZk.Bsmz",
				"com.Coocaa.ahzk.cwllk", "Com.Coocaa.AhZk.Dwjjk", "Com.Coocaa.AhZk.Dxybc", "com.Coocaa.Ahzk.mtdl",
				"com.Coocaa.ahzk.dfw", "com.Coocaa.ahzk.ddxxx",
				"Com.Coocaa.AhZk.Bowling2", "Com.Coocaa.AhZk.Bsmz2", "Com.Coocaa.AhZk.Zlpt", "Com.Cooaa.Ahzk.Hjkg", "Com.Coocaa.AhZk.Sl", "Com.Coocaa.AhZk.Hrd",
				"com.Coocaa.ahzk.wxyjbz", "com.Coocaa.ahzk.cwllk", "com.ngmoco.pocketgod", "com.Coocaa.ahzk.tb", "Com.Coocaa.AhZk.Jww",
				"Com.Coocaa.AhZk.Lb", "Com.Coocaa.AhZk.EsYd",
				"com.Coocaa.BjLbs.BeachHead", "com.Coocaa.BjLbs.kk",
				"com.Coocaa.BjLbs.tuya", "com.Coocaa.BjLbs.mole",
				"com.Coocaa.BjLbs.xplane",	"firePlane_V1.0",
				"Com.Coocaa.AhZk.Zlpt",	"Com.Coocaa.AhZk.Sl",
				"com.Coocaa.ahzk.ddxxx", "com.Coocaa.ahzk.cwllk", "Com.Coocaa.AhZk.Bsmz", "com.multak.SnowBall",
				"com.multak.Majiang",	"com.Coocaa.cdzh.PuzzlePicture",
				"com.coocaa.ahzk.xqddp", "com.base2.walkaboutb", "dk.logisoft.aircontrolamazonfull",
				"com.silvertree.cordy", "com.camelgames.blowup", "com.ezone.Snowboard", "net.hexage.evac.hd",
				"com.KelliNoda.Battleheart", "net.hexage.buka.hd", "org.void1898.www.agilebuddy", "com.Coocaa.cdzh.PlayCostume",
				"com.coocaa.bjhxdt.klgs", "com.rovio.angrybirds", "com.halfbrick.fruitninja", "com.rainbow.FMaj", 
				"net.osaris.turbofly", "com.toto.android.game", "com.kb.Carrom3DFull", "five.itcast.cn",
				"com.coocaa.zjp", "org.example.sudoku","com.coocaa.ahzk.jyfp",
				"com.lonedwarfgames.tanks.androidpaid"
        };                   
		
		ArrayList<String> ap_package_list = new ArrayList<String>();
		ArrayList<Integer> vs_code_list = new ArrayList<Integer>();
		for (int i = 0; i < ap_packages.length; i++) {
			ap_package_list.add(ap_packages[i]);
			vs_code_list.add(0);
		}
		DataTable _dt = a.get_app("4", 10, 0);
		System.out.println("Begin print DataTable _dt");
		System.out.print("Column: ");
		for (int i = 0; i < _dt.getColumnNames().length; i++) {
			System.out.print(_dt.getColumnNames()[i] + " ");
		}
		System.out.println();
		// Each row is printed as "column: value" pairs separated by tabs.
		for (int i = 0; i < _dt.getRowCount(); i++) {
			for (int j = 0; j < _dt.getColumnNames().length; j++) {
				System.out.print(_dt.getColumnNames()[j] + ": "
						+ _dt.getStringData(i, _dt.getColumnNames()[j]) + "\t");
			}
			System.out.println();
		}
		System.out.println("End print DataTable _dt");
	}
}
