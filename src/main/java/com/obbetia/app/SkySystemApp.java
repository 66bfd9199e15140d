/*
 * Fetches the list of system packages from the app store service and converts each DataTable row
 * into a SkySystemAppInfo. get_system_package_info returns the list directly. When a listener was
 * supplied, the Appstore also reports "get_system_package_info" results to onCallbackInThread,
 * which builds the same list and passes it, or an error message, to the listener.
 */
package com.obbetia.app;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.appstore.Appstore;

import java.util.ArrayList;

public class SkySystemApp implements RemoteClient.IAsyncCallbackListener {

	public interface SkySystemAppListener {
		/*
		 * get system app Info
		 */
		public void onGetSystemAppInfo(ArrayList<SkySystemAppInfo> systemApps, String errorMessage);
	}
	
	/**
	 * Only the first caller's listener is kept. Later getSystemApp calls return this instance and
	 * ignore their listener argument.
	 */
	private static SkySystemApp _instance;
	private SkySystemAppListener _listener;
	private Appstore app;

	/**
	 * With a listener, the Appstore is built with this object as its callback target. Without one,
	 * no callback is registered and _listener stays null.
	 */
	public SkySystemApp(SkySystemAppListener listener) {
		if (listener != null) {
			app = new Appstore(this);
			_listener = listener;
		}else{
			app = new Appstore();
		}
	}
	
	public static SkySystemApp getSystemApp(SkySystemAppListener listener) {
		if (_instance == null) {
			_instance = new SkySystemApp(listener);
		}
		return _instance;
	}

	/**
	 * Returns null when the table is null or has no rows. The "lastver" column fills lastVer, and
	 * ftype and level are read as ints.
	 */
	public ArrayList<SkySystemAppInfo> get_system_package_info(String ftype)
	{
		ArrayList<SkySystemAppInfo> app_list = null;
		
		DataTable dt = app.get_system_package_info(ftype);
		if(dt != null&&dt.getRowCount() != 0)
		{
			app_list = new ArrayList<SkySystemAppInfo>();
			for(int i=0;i<dt.getRowCount();i++)
			{
				SkySystemAppInfo app = new SkySystemAppInfo();
				
				app.name = dt.getStringData(i, "name");
				app.pname = dt.getStringData(i, "pname");
				app.ftype = dt.getIntData(i, "ftype");
				app.level = dt.getIntData(i, "level");
				app.lastVer = dt.getStringData(i, "lastver");
				app.md5 = dt.getStringData(i, "md5");
				app.url = dt.getStringData(i, "url");
				app_list.add(app);
			}
		}
		return app_list;
	}

	@Override
	public void onCallbackInThread(RemoteClient.CallResult result) {
		if(result.funcName.equals("get_system_package_info"))
		{
			if(result.getErrorCode() > 0){
				System.out.println("SkySystemApp get_system_package_info result.getErrorMessage() is " + result.getErrorMessage());
				if(result.getErrorMessage() == null )	{
					if (_listener != null)
						_listener.onGetSystemAppInfo(null, new String("Error!"));
				}else{
					if (_listener != null)
						_listener.onGetSystemAppInfo(null, result.getErrorMessage());
				}
			
			}else{
				DataTable dt = result.value.toDataTable();
				ArrayList<SkySystemAppInfo> app_list = null;
				// With zero rows, the listener receives a null list and a null error message.
				if(dt.getRowCount() > 0){
					app_list = new ArrayList<SkySystemAppInfo>();
					for(int i=0;i<dt.getRowCount();i++)
					{
						SkySystemAppInfo app = new SkySystemAppInfo();
						
						app.name = dt.getStringData(i, "name");
						app.pname = dt.getStringData(i, "pname");
						app.ftype = dt.getIntData(i, "ftype");
						app.level = dt.getIntData(i, "level");
						app.lastVer = dt.getStringData(i, "lastver");
						app.md5 = dt.getStringData(i, "md5");
						app.url = dt.getStringData(i, "url");
						app_list.add(app);
					}
				}
				if (_listener != null)
					_listener.onGetSystemAppInfo(app_list, null);
			}
		}
	}

	@Override
	public void onCallbackMainThread(RemoteClient.CallResult result) {
		
	}
	
	/**
	 * Asks with an empty ftype and prints either the error message or the first returned app.
	 */
	public static void main(String[] args){
		SkySystemApp a = SkySystemApp.getSystemApp(new SkySystemAppListener() {
			
			@Override
			public void onGetSystemAppInfo(ArrayList<SkySystemAppInfo> systemApps,
					String errorMessage) {
				
				if (systemApps == null) {
					System.out.println(errorMessage);
					return;
				}
				SkySystemAppInfo getInfo = systemApps.get(0);
				System.out.println( getInfo);
			}
		});
		a.get_system_package_info("");
	}
}
