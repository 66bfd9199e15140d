package com.obbetia.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP on its own thread, reporting progress, speed, the end or the failure
 * to its listener under the id set with setID.
 */
public class HttpFileDownloader {
	public interface HttpFileDownloaderListener {
		/** Speed so far, in KB/s. */
		void onDownload(int id, float speed);

		void onFailed(int id);

		void onFinished(int id, String localPath);

		/** Bytes received so far and in all (-1 when the server does not say). */
		void onProcess(int id, float downed, float total);
	}

	private HttpFileDownloaderListener listener = null;
	private int id = 0;
	private String downloadPath = "";
	private volatile boolean cancelled = false;

	public void setListener(HttpFileDownloaderListener listener) {
		this.listener = listener;
	}

	public void setID(int id) {
		this.id = id;
	}

	public void setDownloadPath(String path) {
		downloadPath = path.endsWith("/") ? path : path + "/";
	}

	/** The last path part of the URL, without its query: "http://h/a/b.apk?x=1" gives "b.apk". */
	public static String getFileName(String url) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** Downloads into the download path, under the URL's file name. */
	public void asyncDownload(String url) {
		String localPath = downloadPath + getFileName(url);
		try {
			asyncDownload(url, localPath, new FileOutputStream(localPath));
		} catch (Exception e) {
			if (listener != null)
				listener.onFailed(id);
		}
	}

	/** Downloads into out, which is closed at the end; localPath is what onFinished reports. */
	public void asyncDownload(final String url, final String localPath, final FileOutputStream out) {
		cancelled = false;
		final int callId = id;
		final HttpFileDownloaderListener l = listener;
		new Thread(new Runnable() {
			public void run() {
				boolean done = false;
				try (OutputStream os = out) {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					try (InputStream in = c.getInputStream()) {
						float total = c.getContentLength();
						long start = System.currentTimeMillis();
						byte[] buf = new byte[8192];
						long downed = 0;
						int n;
						while (!cancelled && (n = in.read(buf)) > 0) {
							os.write(buf, 0, n);
							downed += n;
							if (l != null) {
								l.onProcess(callId, downed, total);
								l.onDownload(callId, downed / 1024f * 1000 / Math.max(1, System.currentTimeMillis() - start));
							}
						}
						done = !cancelled;
					} finally {
						c.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (l != null && done)
					l.onFinished(callId, localPath);
				else if (l != null && !cancelled)
					l.onFailed(callId);
				if (!done)
					new File(localPath).delete();
			}
		}, "HttpFileDownloader").start();
	}

	/** Stops the running download; its partial file is removed. */
	public void cancel() {
		cancelled = true;
	}
}
