package com.obbetia.net;

/** What a SkyHttpDownloader reports while it downloads one file. */
public interface SkyDownloadListener {
	void onStarted(String path);

	/** Bytes saved so far and in all (-1 when the server does not say). */
	void onDownloaded(float completedLen, float totalLen);

	/** Percent saved, bytes per second, seconds left. */
	void onDownloaded(float completePercent, int currentSpeed, int restTimeSecond);

	void onFinished(String result);

	void onFailed(String error);
}
