package com.obbetia.download;

import com.obbetia.utils.SkyTask;

/** A status handler working on the item's download task. */
public abstract class SkyBgDownloadBase implements ISkyBgDownloadStatus {
	protected SkyTask curTask;

	public SkyBgDownloadBase(SkyTask task) {
		curTask = task;
	}
}
