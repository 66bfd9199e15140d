/*
 * Starts a download of the entry-point database into the DB_DIR directory and records the result
 * in shared data. DownloadDB sets "isdownloadfinish" to "false" before it queues the task.
 * onFinish then stores the saved file's name under "dbName" and sets the flag to "true";
 * SkyEnterPointDB.getInstance and SkyFactoryUtil.isNeedUpdateDB read these values back. The other
 * listener callbacks only log.
 */
package com.obbetia.factory.util;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.logger.Logger;
import com.obbetia.net.SkyDownloadTask;
import com.obbetia.utils.SkyTask;
import com.obbetia.utils.SkyTaskManager;

public class DownLoadFile implements SkyTask.SkyTaskListener {
	private static final String IS_DOWNLOAD_FINISH = "isdownloadfinish";
	private static DownLoadFile instance = null;
	private static String DB_Name = "dbName";
	private String saveName;

	public static DownLoadFile getInstance() {		
		if (instance == null) {
			instance = new DownLoadFile();
		}
		return instance;
	}

	/**
	 * Returns the text after the last slash, so "/data/db/3_ep.db" gives "3_ep.db". A null input,
	 * or a string with no slash, gives null.
	 */
	private String getFileName(String url) {
		if (null != url) {
			int pos = url.lastIndexOf("/");
			if (pos >= 0)
				return url.substring(pos + 1);
		}
		return null;
	}
	public synchronized void DownloadDB(String loadUrl) {		
		SkyShareData.setSharedValue(IS_DOWNLOAD_FINISH, "false");
		SkyDownloadTask dt = new SkyDownloadTask(0, loadUrl,
				false, SkyGeneralConfig.getConfig("DB_DIR"));
		dt.addListener(this);
		SkyTaskManager.addTask(dt);
		SkyTaskManager.startAll();
	}
	public void stopDownloadDB() {
		SkyTaskManager.stopAll();
	}
	
	@Override
	public void onComplete(SkyTask task, double procent, double speed,
			int restTimeSecond) {
		Logger.i("lumen onComplete");
	}

	@Override
	public void onComplete(SkyTask task, double finished, double total) {
		Logger.i("lumen onComplete");
	}

	@Override
	public void onStart(SkyTask task, String savePath) {
		Logger.i("lumen onStart");
	}
	@Override
	public void onPaused(SkyTask task) {
		Logger.i("lumen onPaused");
	}
	

	@Override
	public void onFinish(SkyTask task, String savePath) {
		Logger.i("lumen finish");
		saveName = getFileName(savePath);
		SkyShareData.setSharedValue(DB_Name, saveName);
		SkyShareData.setSharedValue(IS_DOWNLOAD_FINISH, "true");
	}

	@Override
	public void onFailed(SkyTask task, String errorMsg) {
		Logger.i("lumen onFailed");
	}

}
