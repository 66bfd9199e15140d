package com.obbetia.ui.utils;

import android.graphics.Bitmap;

/**
 * Told how a network image fetch ended: saved to a file, or decoded from the stream.
 */
public interface SkyNetImageListener {
	void onFinished(String url, String filename);

	void onFailed(String url, String errorMessage);

	void onStreamFinished(String url, Bitmap bitmap);

	void onStreamFailed(String url);
}
