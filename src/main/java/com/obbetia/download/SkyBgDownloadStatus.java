package com.obbetia.download;

/**
 * Where a background download stands, named after what can be done with it next: a new item has
 * NONESTATUS; queued (INIT) it can be cancelled; running it can be paused or cancelled; paused or
 * failed it can be resumed or cancelled; finished it can be deleted.
 */
public enum SkyBgDownloadStatus {
	NONESTATUS,
	INIT_CANCEL,
	PAUSE_CANCEL,
	RESUME_CANCEL,
	FINISED_DELETE
}
