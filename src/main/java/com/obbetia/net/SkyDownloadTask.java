package com.obbetia.net;

import com.obbetia.utils.SkyTask;

import java.io.File;

/**
 * Downloads one URL into a folder as a SkyTask, under the file name the URL ends with. A paused
 * or failed task that is resumed goes on from the bytes it has saved.
 */
public class SkyDownloadTask extends SkyTask implements SkyDownloadListener {
	private final String url;
	private final boolean autoRename;
	private final String saveDir;
	private volatile SkyHttpDownloader downloader = new SkyHttpDownloader(this);
	private File file = null;

	/**
	 * @param priority lower starts first when tasks wait
	 * @param url the file to fetch
	 * @param autoRename when a file of that name is already in the folder, save as "name(1).ext"
	 *            instead of overwriting it
	 * @param saveDir the folder to save into
	 */
	public SkyDownloadTask(int priority, String url, boolean autoRename, String saveDir) {
		super(priority);
		this.url = url;
		this.autoRename = autoRename;
		this.saveDir = saveDir;
	}

	@Override
	protected void execute() {
		boolean resume = file != null;
		if (file == null) {
			String name = HttpFileDownloader.getFileName(url);
			file = new File(saveDir, name);
			int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
			for (int i = 1; autoRename && file.exists(); i++)
				file = new File(saveDir, name.substring(0, dot) + "(" + i + ")" + name.substring(dot));
		}
		downloader = new SkyHttpDownloader(this);
		if (getStatus() == TaskStatus.TASK_RUNNING)
			downloader.download(url, file, resume);
		TaskStatus s = getStatus();
		if (s == TaskStatus.TASK_PAUSED || s == TaskStatus.TASK_WAITFORRESUMESCHEDULE) {
			for (SkyTaskListener l : listeners)
				l.onPaused(this);
		}
	}

	@Override
	public synchronized void pause() {
		super.pause();
		downloader.stop();
	}

	@Override
	public synchronized void cancel() {
		super.cancel();
		downloader.stop();
	}

	@Override
	public void setStatus(TaskStatus s) {
		if (s == TaskStatus.TASK_WAITFORRESUMESCHEDULE)
			downloader.stop();
		super.setStatus(s);
	}

	@Override
	public void onStarted(String path) {
		if (getStatus() == TaskStatus.TASK_RUNNING)
			for (SkyTaskListener l : listeners)
				l.onStart(this, path);
	}

	@Override
	public void onDownloaded(float completedLen, float totalLen) {
		for (SkyTaskListener l : listeners)
			l.onComplete(this, completedLen, totalLen);
	}

	@Override
	public void onDownloaded(float completePercent, int currentSpeed, int restTimeSecond) {
		for (SkyTaskListener l : listeners)
			l.onComplete(this, completePercent, currentSpeed, restTimeSecond);
	}

	@Override
	public void onFinished(String result) {
		if (end(TaskStatus.TASK_FINISHED)) {
			for (SkyTaskListener l : listeners)
				l.onFinish(this, result);
		}
	}

	@Override
	public void onFailed(String error) {
		if (end(TaskStatus.TASK_FAILED)) {
			for (SkyTaskListener l : listeners)
				l.onFailed(this, error);
		}
	}
}
