/*
 * Tracks the apps on the device, finds downloaded APK archives, and runs downloading, installing,
 * launching and removing of apps for a caller-supplied listener. The constructor snapshots
 * launchable activities into a list and a package-name table, picks a download folder, and
 * registers a package-added receiver; both that receiver and a confirmed silent install end in
 * installFinished, which rescans and notifies the listener. getAppStatus combines three things to
 * classify an app: the device's package record, the newest downloaded APK for that package, and
 * the version the app store service reports. Download progress from HttpFileDownloader is relayed
 * to the listener, tagged with the caller's index. checkAvailableSpace compares free kilobytes on
 * data and external storage with a reserve plus twice the app size.
 */
package com.obbetia.mobileui.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;

import com.obbetia.logger.Logger;
import com.obbetia.net.HttpFileDownloader;
import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.appstore.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Registers itself as the downloader's listener in both download branches, so downloads it starts
 * report back through onDownload, onProcess, onFinished and onFailed below.
 */
public class ApplicationManager implements HttpFileDownloader.HttpFileDownloaderListener {
	
	/**
	 * Last size in KB parsed by checkAvailableSpace; only that method writes or reads it.
	 */
	private  int appSize;
	private int installFlag;
	public enum AppStatus{
		APP_NOTINSTALLED,
		APP_INSTALLED,
		APP_NEEDINSTALL,
		APP_NEEDUPDATE,
	};
	/**
	 * Listeners receive these as ordinal integers, so reordering the constants changes the error
	 * IDs they see.
	 */
	public enum AppError {
		APP_NOTFOUND,
		APP_NOTINSTALLED,
		APP_DOWNLOAD_ERROR,
		APP_INSTALL_ERROR,
	};	
	/**
	 * The index is the value the caller gave to downloadApp or downloadAppFromURL. Install
	 * callbacks from installFinished and silent-install failure pass 0, and a failed launch passes
	 * -1.
	 */
	public interface AppInstallListener 
	{
		public void OnDownloadProcess(int index, float downSize);
		public void OnDownloadFinished(int index, String localPath);
		public void OnInstallFinished(int index, String packageName);
		public void OnDownloaded(int index, float downed, float total);
		public void OnFailed(int index, int errorID);
	}

	/**
	 * The constructor's filter only admits ACTION_PACKAGE_ADDED, so only the first branch does any
	 * work.
	 */
	class AppNotifier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
				Logger.info("Detect package added:" + intent.getDataString());				
				String packageName = intent.getDataString();
				// The data string has the form "package:com.example.app", so the text after the
				// first colon is the package name. Without a colon, or with one at position 0, the
				// event is ignored.
				int pos = packageName.indexOf(":");
				if (pos > 0) {
					packageName = packageName.substring(pos+1);
					installFinished(packageName);
				}
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
			} else if (Intent.ACTION_PACKAGE_RESTARTED.equals(intent.getAction())) {
			}
		}
	}
	/**
	 * Non-static inner class, so instances need an enclosing ApplicationManager. The empty-string
	 * defaults matter because lauchApp treats an empty mainActivity as "no stored activity".
	 */
	public class PInfo {
		public String appname = "";
		public String pname = "";
		public String mainActivity = "";
		public String versionName = "";
		public String apkPath = "";
		public int versionCode = 0;
		public Drawable icon;		
		public String iconUrl = "";
		public int minSdkVersion = 0;
		public String downloadUrl = "";
		public PInfo(String appName, String pName, String activity,
				String versionName, int versionCode, Drawable icon,
				String iconUrl, int miniSdkVersion, String downloadUrl) {
			
			this.appname = appName;
			this.pname = pName;
			this.mainActivity = activity;
			this.versionName = versionName;
			this.versionCode = versionCode;
			this.icon = icon;
            this.iconUrl = iconUrl;
            this.minSdkVersion = miniSdkVersion;
            this.downloadUrl = downloadUrl;
            this.apkPath = "";
		}

		public PInfo() {
		}		
	}
	/**
	 * Filled by getAppNetInfo from the first row the app store service returns.
	 */
	public class AppNetInfo extends PInfo
	{
		public String description;	
		public String createData;
		public String note;
		public String screenshots;
		public long fileSize;
	}
	
	/**
	 * DPT_LOCAL means the app-private files folder, written through openFileOutput instead of
	 * through a plain folder path.
	 */
	final static int DPT_LOCAL = 0;
	final static int DPT_FLASH = 1;
	final static int DPT_SDCARD = 2;
	
	private String internFlash = "/flash"; 
	private String externFlash = "/mnt/sdcard";
	private String downloadFolder = "/obbetia/";	
	/**
	 * Replaced in the constructor before any use; it must end with "/" because file paths are
	 * built by plain concatenation.
	 */
	private String downloadPath = "/mnt/sdcard/obbetia/";		
	
	private AppNotifier notifier;
	private AppInstallListener appInstallListener = null;
	private Context attachedActivity;
	private ArrayList<PInfo> installedApp;
	private Hashtable<String, PInfo> installedAppTable;
	private HttpFileDownloader downloader;
	private App app = null;
	private String category = null;	
	/**
	 * Cleared by setDownloadPath. After that, updateDownloadPath leaves both downloadPath and
	 * downloadPathType as they last were.
	 */
	private boolean pathAutomatic = true;
	private int downloadPathType = DPT_LOCAL;
	/**
	 * Compared against kilobyte values from the StatFs helpers, so 20480 KB stays free on top of
	 * twice the app size.
	 */
	private final int RESERVE_SPACE = 20*1024; //20M

	
	@SuppressWarnings("deprecation")
	public ApplicationManager(Context activity) {
		// Starts with the private files folder; updateDownloadPath below may swap it for the SD
		// card or flash folder.
		downloadPath = activity.getFilesDir().getAbsolutePath()+"/";
		app = new App();
		attachedActivity = activity;
		installedApp = new ArrayList<PInfo>();
		installedAppTable = new Hashtable<String, PInfo>();	
		// Must come after attachedActivity and both collections are set, since the scan uses the
		// package manager and fills those collections.
		update();
		updateDownloadPath();
		downloader = new HttpFileDownloader();
		notifier = new AppNotifier();
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a package: URI, and a filter without this data scheme would not
		// match them.
		filter.addDataScheme("package");
		attachedActivity.registerReceiver(notifier, filter);
	}
	/**
	 * Probes storage by creating a file, preferring the SD card, then the flash folder, then the
	 * private files folder.
	 */
	private void updateDownloadPath() {
		if (this.pathAutomatic) {
			if (hasSDCard()) {
				downloadPath = externFlash+downloadFolder;
				downloadPathType = DPT_SDCARD;
			}
			else if (hasFlash()) {
				downloadPath = internFlash+downloadFolder;
				downloadPathType = DPT_FLASH;
			}
			else
				{
				downloadPath = attachedActivity.getFilesDir().getAbsolutePath()+"/";
				downloadPathType = DPT_LOCAL;
				}
		}
	}
	public String getDownloadPath() {return downloadPath;}
	/**
	 * Rescans at once, so later lookups by package name only see activities in the new category.
	 */
	public void setCategory(String cat)
	{
		category = cat;
		update();
	}
	
	public void update() {
		retrieveInstalledApps();
	}
	
	public boolean hasSDCard() {
		boolean bRet = false;
		String testFile = externFlash+"/test.dat";
		File myFile = new File(testFile);		
		try {
			// True only when this call creates the file; an existing leftover test.dat makes the
			// probe report false.
			if (myFile.createNewFile()) {
				myFile.delete();
				bRet = true;
			}
		} catch (IOException ioe) {		
		}
		return bRet;
	}
	public boolean hasFlash() {
		boolean bRet = false;
		String testFile = internFlash+"/test.dat";
		
		File myFile = new File(testFile);		
		try {
			// Same probe as hasSDCard, run against the internal flash folder.
			if (myFile.createNewFile()) {
				myFile.delete();
				bRet = true;
			}
		} catch (IOException ioe) {		
		}
		return bRet;
	}	
	public void setInstallListener(AppInstallListener listener) {
		appInstallListener = listener;
	}
		
	public void setDownloadPath(String path) {
		downloadPath = path;
		// Example: "/data/x" becomes "/data/x/", so downloadPath+fileName gives "/data/x/app.apk".
		if (!downloadPath.endsWith("/"))
			downloadPath += "/";
		pathAutomatic = false;
	}

	public List<PInfo> getInstalledApps() {
		// Returns the internal list itself, which each update clears and refills.
		return installedApp;
	}

	/**
	 * Lists the activities matching ACTION_MAIN, plus the category if one is set. This gives one
	 * PInfo per activity, so a package with two main activities appears twice in the list while
	 * the table keeps the last one.
	 */
	private void retrieveInstalledApps() {
		installedApp.clear();
		installedAppTable.clear();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		if (category != null)
			intent.addCategory(category);

		List<ResolveInfo> pkgAppsList = attachedActivity.getPackageManager()
				.queryIntentActivities(intent, 0);	
		for (ResolveInfo app : pkgAppsList) {
			PInfo newInfo = new PInfo();
			newInfo.appname = app.loadLabel(attachedActivity.getPackageManager()).toString();
			newInfo.pname = app.activityInfo.packageName;
			newInfo.mainActivity = app.activityInfo.name;
			try {
				// If the package can't be found, versionName stays "" and versionCode stays 0.
				PackageInfo pi = attachedActivity.getPackageManager().getPackageInfo(app.activityInfo.packageName, 0);
				newInfo.versionName = pi.versionName;
				newInfo.versionCode = pi.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			newInfo.icon = app.loadIcon(attachedActivity.getPackageManager());
			
			installedApp.add(newInfo);
			installedAppTable.put(newInfo.pname, newInfo);
		}
	}
	/**
	 * Builds an explicit component intent for the stored main activity.
	 */
	private void lauchApp(String packageName, String className) {
		Intent intent = new Intent();
		intent.setClassName(packageName, className);
		if (intent != null) {	
			attachedActivity.startActivity(intent);		
		}
	}
	private void logError(int index, int errorID)
	{
		if (appInstallListener != null)
		{
			appInstallListener.OnFailed(index, errorID);
		}
	}
	private PInfo getInstalledAppInfo(String packageName) {
		return installedAppTable.get(packageName);
	}
	/**
	 * With a known main activity, the component is set on the caller's intent, so its action and
	 * extras are kept. Otherwise the intent is started as given.
	 */
	public void lauchApp(String packageName, Intent lauch_intent) {
		PInfo appInfo = getInstalledAppInfo(packageName);
		if (appInfo == null || appInfo.mainActivity.equals("")) {			
			Intent  intent = lauch_intent;
			attachedActivity.startActivity(intent);
		}
		else {
			lauch_intent.setClassName(appInfo.pname, appInfo.mainActivity);
			if (lauch_intent != null) {	
				attachedActivity.startActivity(lauch_intent);		
			}
		}			
	}
	/**
	 * Falls back to the system launch intent when the package is not in the table or has no stored
	 * activity. If no launch intent exists, it reports APP_NOTINSTALLED with index -1.
	 */
	public void lauchApp(String packageName) {
		PInfo appInfo = getInstalledAppInfo(packageName);
		if (appInfo == null || appInfo.mainActivity.equals("")) 
			{
			Intent  intent = attachedActivity.getPackageManager().getLaunchIntentForPackage(packageName);
			if (intent != null)
				{
				attachedActivity.startActivity(intent);				
				}
			else 
				{
				logError(-1, AppError.APP_NOTINSTALLED.ordinal()); 
				Logger.error("package ["+packageName+"] could not be started");				
				}
			}
		else {
			lauchApp(appInfo.pname, appInfo.mainActivity);
		}
	}
	/**
	 * Alternative scan over all installed packages. When includeSysApp is false, it keeps only
	 * packages without a sharedUserId. mainActivity stays empty, so lauchApp would use the system
	 * launch intent for these entries.
	 */
	private void retrieveInstalledApps(boolean includeSysApp) {
		installedApp.clear();
		installedAppTable.clear();
		List<PackageInfo> packs = attachedActivity.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			PInfo newInfo = new PInfo();
			if (includeSysApp
					|| (p.sharedUserId == null)) {
				newInfo.appname = p.applicationInfo.loadLabel(attachedActivity.getPackageManager()).toString();
				newInfo.pname = p.packageName;
				newInfo.versionName = p.versionName;
				newInfo.versionCode = p.versionCode;
				newInfo.icon = p.applicationInfo.loadIcon(attachedActivity.getPackageManager());
				installedApp.add(newInfo);
				installedAppTable.put(newInfo.pname, newInfo);
			}
		}		
	}
	public AppStatus getCurrentAppStatus(){
		return getAppStatus(attachedActivity.getPackageName());	
	}
	/**
	 * Queries the app store service for the package and reads only row 0. It returns null when no
	 * row comes back.
	 */
	public AppNetInfo getAppNetInfo(String packagename)
	{
		DataTable table = app.get_app_info(packagename);
		if (table.getRowCount() == 0)
			return null;
		else
		{
			AppNetInfo info = new AppNetInfo();
            
			info.appname = table.getStringData(0, "ap_name");// app name
            info.pname = table.getStringData(0, "ap_package");// package name
            info.description = table.getStringData(0, "ap_introduction"); // description
            info.iconUrl = table.getStringData(0,
                    "ap_icon"); // icon url
            info.screenshots = table.getStringData(0,
                    "vs_cover"); // screen shots
            info.versionCode = table.getIntData(0,
                    "vs_code");
            info.createData = table.getStringData(0,
                    "vs_created_date");
            info.versionName = table.getStringData(0,
                    "vs_name");
            info.downloadUrl = table.getStringData(0, "vs_res");
            info.fileSize = table.getIntData(0,
                    "vs_filesize");
            info.minSdkVersion = table.getIntData(0,
                    "vs_minsdkversion");
            info.note = table.getStringData(0,
                    "vs_note");
			return info;
		}
	}	
	/**
	 * Example with the store at version 5 and version 3 installed: with no newer APK downloaded,
	 * or one of version 4, the result is APP_NEEDUPDATE; with a downloaded version 5 it is
	 * APP_NEEDINSTALL. If version 5 is installed, or the store lookup fails and leaves newVerion
	 * at 0, the result is APP_INSTALLED.
	 */
	public AppStatus getAppStatus(String packagename)
	{
		PackageInfo packageInfo = null;
		try {
			packageInfo = attachedActivity.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Not on the device: any readable downloaded APK for the package, version above 0,
			// counts as ready to install.
			PInfo appInfo = getDownloadedApp(packagename, 0);
			if (appInfo != null)
				return AppStatus.APP_NEEDINSTALL;
			else {
				return AppStatus.APP_NOTINSTALLED;
			}
		}
		if (packageInfo != null)
		{
			AppStatus stateRet = AppStatus.APP_NOTINSTALLED;
			// Passing the installed version also deletes downloaded APKs for this package that are
			// not newer than the installed one.
			PInfo appInfo = getDownloadedApp(packagename, packageInfo.versionCode);
			PInfo netInfo = getAppNetInfo(packagename);
			int newVerion = 0;
			if (netInfo != null)
				newVerion = netInfo.versionCode;
			if (appInfo == null)
			{
				if (newVerion > packageInfo.versionCode)
					return AppStatus.APP_NEEDUPDATE;
				else
					return AppStatus.APP_INSTALLED;
			}
			else
			{
				if (packageInfo.versionCode < newVerion) 
				{
					if (appInfo.versionCode < newVerion) 
						stateRet = AppStatus.APP_NEEDUPDATE;
					else 
						stateRet = AppStatus.APP_NEEDINSTALL;
				}
				else	
					stateRet = AppStatus.APP_INSTALLED;					
			}
			return stateRet;
		}
		else
		{
			return AppStatus.APP_NOTINSTALLED;
		}
	}	
	/**
	 * Returns the downloaded APK with the highest versionCode strictly above version. A file for
	 * this package that does not beat the best seen so far is deleted; with version 3, files of
	 * versions 2 and 3 are deleted and a version 4 file is returned.
	 */
	private PInfo getDownloadedApp(String packagename, int version) {
		File folder = new File(downloadPath);
		if (!folder.isDirectory()) return null;
		PInfo retInfo = null;
		int versionDownloaded = version;  
		String[] files = folder.list();
		for (int i = 0; i < files.length; i++) {
			if (files[i].toLowerCase().endsWith(".apk"))
			{
				PInfo appInfo = getAPKInfo(downloadPath+files[i]);
				if (appInfo != null) {
					if (appInfo.pname.equals(packagename)) {
						if (appInfo.versionCode > versionDownloaded) {
							versionDownloaded = appInfo.versionCode;
							retInfo = appInfo;
						}else{
							File f = new File(downloadPath+files[i]);
							f.delete();							
						}
					}
				}
			}
		}
		return retInfo;
	}	
	/**
	 * Returns null when the download folder is not a directory, and an empty list when it holds no
	 * readable APK.
	 */
	public List<PInfo> getDownloadedApps()
	{
		List<PInfo> ret = new ArrayList<PInfo>();
		
		File folder = new File(downloadPath);
		if (!folder.isDirectory()) return null;
		String[] files = folder.list();
		for (int i = 0; i < files.length; i++) {
			if (files[i].toLowerCase().endsWith(".apk"))
			{
				PInfo appInfo = getAPKInfo(downloadPath+files[i]);
				if (appInfo != null)
					ret.add(appInfo);
			}
		}		
		return ret;		
	}
	private PInfo getAPKInfo(String archiveFile)
	{
		PInfo info = null;
		// Parses the archive without installing it; the result is null when the file cannot be
		// read as a package.
		PackageInfo packageinfo = attachedActivity.getPackageManager().getPackageArchiveInfo(archiveFile, PackageManager.GET_ACTIVITIES);
		if (packageinfo != null)
		{
			info = new PInfo();
			ApplicationInfo ainfo = packageinfo.applicationInfo;
			// Records where the archive was read from, so installApp and installAppSilent can hand
			// this path to the installer.
			info.apkPath = archiveFile;
			info.appname = attachedActivity.getPackageManager().getApplicationLabel(ainfo).toString();
			info.pname = ainfo.packageName;
			info.versionName = packageinfo.versionName;
			info.versionCode = packageinfo.versionCode;
			info.icon = attachedActivity.getPackageManager().getApplicationIcon(ainfo);							
		}
		return info;
	}
	/**
	 * Picks the newest downloaded APK for the package and opens the system installer; it does
	 * nothing when none is found.
	 */
	public void installApp(String pname) {
		Log.i("AppInstall", "开始安装！");
		PInfo app = getDownloadedApp(pname, 0);
		if (app != null) {
			installAppFromPath(app.apkPath);
			Log.i("AppInstall", "安装结束！");
		}
	}
	/**
	 * True only means an APK was found and the background install was started. The outcome arrives
	 * through the listener.
	 */
	public boolean installAppSilent(String pname) {
		PInfo app = getDownloadedApp(pname, 0);
		if (app != null) {
			return installAppFromPathSilent(app.apkPath);
		}
		return false;
	}

	/**
	 * Runs "pm install -r", which replaces an existing install, on a new thread, then counts
	 * success only when the installed versionCode equals the archive's. Success is posted to the
	 * main looper, so OnInstallFinished runs on the main thread, while OnFailed is called from the
	 * worker thread.
	 */
	public boolean installAppFromPathSilent(final String path) {
		new Thread(new  Runnable() {			
			@Override
			public void run() {
				String cmd = "pm install -r " + path;  
				System.out.println("install path: " + path);
				AndroidUtils.execCmd(cmd); 
				PInfo app = getAPKInfo(path);
				if (app != null)
				{
					boolean installed = false;
					try {
						PackageInfo pi = attachedActivity.getPackageManager().getPackageInfo(app.pname, 0);
						installed = pi.versionCode == app.versionCode;
					} catch (PackageManager.NameNotFoundException e) {
					}
					if (installed)
					{
						final String pname = app.pname;
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								installFinished(pname);
							}
						});
					}
					else if (appInstallListener != null)
					{
						appInstallListener.OnFailed(0, AppError.APP_INSTALL_ERROR.ordinal());
					}
				}
			}
		}).start();
		return true;
	}
	
	
	public void installAppFromPath(String path)
	{
		Intent i = new Intent();
		// Needed so a Context that is not an Activity can start the installer.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		i.setAction(android.content.Intent.ACTION_VIEW);
		
		// Takes the name after the last slash; with no slash, or one at position 0, fileName stays
		// "".
		int pos = path.lastIndexOf("/");
		String fileName="";
		if (pos > 0)
			fileName = path.substring(pos+1);
		try {
			// Opens and closes the same-named file in the private files folder with the append and
			// world-readable modes, writing no bytes.
			FileOutputStream outStream = attachedActivity.openFileOutput(fileName,
					Context.MODE_APPEND + Context.MODE_WORLD_READABLE); 
			try {
				outStream.flush();
				outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		File apkFile = new File(path); 
		Uri apkUrl = Uri.fromFile(apkFile); 
		// Hands the file URI to the system installer with the APK MIME type.
		i.setDataAndType(apkUrl, "application/vnd.android.package-archive"); 
		attachedActivity.startActivity(i);
	}
	
	/**
	 * Rescans first, so the new package is in the tables before the listener is called with index
	 * 0.
	 */
	public void installFinished(String pkg) {
		retrieveInstalledApps();
		if (appInstallListener != null) {
			appInstallListener.OnInstallFinished(0, pkg);
		}
	}
	/**
	 * Opens the system uninstall dialog; its result is not reported back here.
	 */
	public void uninstallApp(String pkg) {
		Uri packageUri = Uri.parse("package:"+pkg); 
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,packageUri); 
		attachedActivity.startActivity(uninstallIntent);
	}
	/**
	 * Blocks the calling thread while "pm uninstall" runs. It succeeds only if some output line
	 * contains "Success" and the process exits with 0, and then it refreshes the installed-app
	 * tables.
	 */
	public boolean uninstallAppSilent(String pkg) {
		String cmd = "pm uninstall "+pkg;
		try {
			Process proc =Runtime.getRuntime().exec(cmd);
			BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			boolean success = false;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.contains("Success"))
					success = true;
			}
			reader.close();
			try {
				if (proc.waitFor() != 0 || !success)
					return false;
			} catch (InterruptedException e2) {
				return false;
			}
		} catch (IOException e) {
			return false;						
		}
		update();
		return true;
	}
	
	/**
	 * Looks up the download URL from the app store service; the index is passed unchanged to every
	 * callback for this download.
	 */
	public void downloadApp(String pname, int index) {
		System.out.println("downloadApp运行中……");	
		Log.i("AppInstall", "downloadApp运行中……");
		PInfo netInfo = getAppNetInfo(pname); 
		System.out.println("downloadApp运行中1……");	
		Log.i("AppInstall", "downloadApp运行中……");
		if (netInfo == null)
		{
			System.out.println("info为空！！");
			if (appInstallListener != null)
			{
				System.out.println("info不为空！");
				appInstallListener.OnFailed(index, AppError.APP_NOTFOUND.ordinal());
			}
		}
		else
		{
			downloadAppFromURL(netInfo.downloadUrl, index);
		}
	}	
	/**
	 * Re-probes storage on each call while the path is automatic, so inserting or removing a card
	 * changes the target between downloads.
	 */
	public void downloadAppFromURL(String url, int index) {
		updateDownloadPath();
		
		if (downloadPathType != DPT_LOCAL) {
			if (downloadPathType == DPT_SDCARD)
				Logger.info("Download app to extenal storage");
			else
				Logger.info("Download app to internal storage");
			File folder = new File(downloadPath);			
			if(!folder.exists()){
	            folder.mkdirs();
	        }	        
			// A missing folder is only printed; the download still starts.
			if (!folder.exists()) {
				System.out.println("Could not create download folder, please check your sd card");
			}
			downloader.setListener(this);
			downloader.setID(index);
			downloader.setDownloadPath(downloadPath);
			downloader.asyncDownload(url);
		}
		else {
			Logger.info("Download app to local data folder");
			// The local file is named after the URL's resource, and both the open stream and the
			// full path are handed to the downloader.
			String fileName = HttpFileDownloader.getFileName(url);
			FileOutputStream outStream = null;
			try {
			   /*根据URL的资源名字创建一个本地文件，如果存在则覆盖存在的本地文件*/
				outStream = attachedActivity.openFileOutput(fileName, Context.MODE_WORLD_READABLE); 
			} catch (FileNotFoundException e) {
				// A stream that can't be opened is reported as APP_DOWNLOAD_ERROR with the
				// caller's index, and no download starts.
				logError(index, AppError.APP_DOWNLOAD_ERROR.ordinal());
				return;
			} 
			downloader.setListener(this);
			downloader.setID(index);
			downloader.asyncDownload(url, downloadPath+fileName, outStream);
		}
	}
	public void cancelDownloads() {
		downloader.cancel();
	}
	
	@Override
	public void onDownload(int id, float speed) {
		if (appInstallListener != null) {
		appInstallListener.OnDownloadProcess(id, speed);
		}
	}
	@Override
	public void onFinished(int id, String localPath) {
		if (appInstallListener != null) {
		appInstallListener.OnDownloadFinished(id, localPath);
		}
	}
	@Override
	public void onProcess(int id, float downed, float total) {
		if (appInstallListener != null) {
			appInstallListener.OnDownloaded(id, downed, total);
		}
	}
	@Override
	public void onFailed(int id){
		if (appInstallListener != null) {
			appInstallListener.OnFailed(id, AppError.APP_DOWNLOAD_ERROR.ordinal());	
		}
	}
	// Sizes are in KB; returns 0 when there is enough space, otherwise a status flag.
	public int checkAvailableSpace(String size, String flag){
		if (size == null || flag == null){
			return 0xFF;			
		}
		try {
			installFlag = Integer.parseInt(flag);
			appSize = Integer.parseInt(size);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0xFF;			
		}
		if (appSize <= 0) {

			return 0x01;
		}
		if (installFlag == 0) {			
			int dataAvail = getDataAvailSpace();
			int sdcardAvail = getSDCardAvailSpace();
			if (dataAvail > RESERVE_SPACE + appSize * 2
					|| sdcardAvail > RESERVE_SPACE + appSize * 2) {
				return 0x00;				
			}
			return 0x02;
		} else if (installFlag == 1) {	
			int dataAvail = getDataAvailSpace();
			if (dataAvail > RESERVE_SPACE + appSize*2) {
				return 0x00;
			}
			return 0x04;
		} else if (installFlag == 2) {
			int dataAvail = getDataAvailSpace();
			int sdcardAvail = getSDCardAvailSpace();
			if (sdcardAvail > RESERVE_SPACE + appSize * 2) {
				return 0x00;				
			}
			// 0x08 means external storage is present but too full; 0x10 means it is not mounted or
			// not writable.
			return getExternalStorageExist()?0x08:0x10;	
		}								
		return 0xFF;			
	}
	/**
	 * True only when external storage is mounted and its root directory is writable.
	 */
	public boolean getExternalStorageExist(){
		String sdcard = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(sdcard)){
			File file = Environment.getExternalStorageDirectory();
			if(file.canWrite()){
				return true;
			}			
		}
		return false;
	}
	/**
	 * Free KB is available blocks times block size divided by 1024, computed in long and then cast
	 * to int; it is 0 without writable external storage.
	 */
	public int getSDCardAvailSpace(){
		int freeInKb = 0;
		if (getExternalStorageExist()) {
			StatFs sf = new StatFs("/sdcard");
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();		
			freeInKb = (int)(availCount * blockSize / 1024);	
		}
		return freeInKb;
	}
	/**
	 * Free KB on the filesystem that holds /data/app, computed the same way as the SD card figure.
	 */
	public int getDataAvailSpace(){
			StatFs sf = new StatFs("/data/app");
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();		
			int AvailInKb = (int)(availCount*blockSize/1024);	 
		return AvailInKb;
	}

}
