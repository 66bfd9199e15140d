package com.obbetia.download;

/** Handles what is asked of a download item in one SkyBgDownloadStatus. */
public interface ISkyBgDownloadStatus {
	/** What is asked: NONE stores the item's new status, the others are the user's actions. */
	public enum ProcessStatus {
		NONE, DELETE, RESUME, CANCEL, PAUSE
	}

	void processStatus(SkyBgDownloadDbItem dbitem, ProcessStatus status, SkyBgDownloadManager manager);
}
