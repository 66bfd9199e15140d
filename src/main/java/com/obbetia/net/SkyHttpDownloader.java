package com.obbetia.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL over HTTP into the download folder, under the file name the URL ends with, and
 * tells its listener. A file already partly there can be continued (HTTP Range).
 */
public class SkyHttpDownloader {
	private final SkyDownloadListener listener;
	private String downloadPath = "";
	private volatile boolean stopped = false;

	public SkyHttpDownloader(SkyDownloadListener listener) {
		this.listener = listener;
	}

	public void setDownloadPath(String path) {
		downloadPath = path;
	}

	public void download(String url) {
		download(url, new File(downloadPath, HttpFileDownloader.getFileName(url)), false);
	}

	/** Makes a running download stop at its next read, without a finish or failure report. */
	public void stop() {
		stopped = true;
	}

	/**
	 * Saves url into file, after the bytes the file holds when resume is set. Returns when finished,
	 * failed or stopped.
	 */
	public void download(String url, File file, boolean resume) {
		stopped = false;
		HttpURLConnection conn = null;
		try {
			long done = resume && file.exists() ? file.length() : 0;
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (done > 0)
				conn.setRequestProperty("Range", "bytes=" + done + "-");
			int code = conn.getResponseCode();
			if (code == 416 && done > 0) { // nothing left to fetch
				listener.onStarted(file.getPath());
				listener.onFinished(file.getPath());
				return;
			}
			if (code >= 400) {
				listener.onFailed("HTTP " + code + " " + conn.getResponseMessage() + ": " + url);
				return;
			}
			if (code != HttpURLConnection.HTTP_PARTIAL)
				done = 0;
			long length = conn.getContentLengthLong();
			long total = length < 0 ? -1 : done + length;
			File dir = file.getParentFile();
			if (dir != null && !dir.exists())
				dir.mkdirs();
			listener.onStarted(file.getPath());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file, done > 0);
			try {
				byte[] buf = new byte[8192];
				long start = System.currentTimeMillis(), got = 0;
				int lastPercent = -1, n;
				while (!stopped && (n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					got += n;
					done += n;
					long ms = Math.max(1, System.currentTimeMillis() - start);
					int speed = (int) (got * 1000 / ms);
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != lastPercent) {
						lastPercent = percent;
						int rest = total > 0 && speed > 0 ? (int) ((total - done) / speed) : 0;
						listener.onDownloaded((float) done, (float) total);
						listener.onDownloaded((float) percent, speed, rest);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (stopped)
				return;
			if (total > 0 && done < total)
				listener.onFailed("connection closed at " + done + " of " + total + " bytes: " + url);
			else
				listener.onFinished(file.getPath());
		} catch (Exception e) {
			listener.onFailed(e.toString());
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
