package com.obbetia.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Answers what the package manager knows of installed apps. */
public class SkyAppService {
	private static SkyAppService instance = null;
	private final PackageManager pm;

	private SkyAppService(Context context) {
		pm = context.getPackageManager();
	}

	public static synchronized SkyAppService getSkyAppService(Context context) {
		if (instance == null)
			instance = new SkyAppService(context);
		return instance;
	}

	/** The installed package's label and name; null if it is not installed. */
	public SkyAppInfo getAppInfo(String packageName) {
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			SkyAppInfo info = new SkyAppInfo();
			info.appName = pm.getApplicationLabel(ai).toString();
			info.pname = ai.packageName;
			return info;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
