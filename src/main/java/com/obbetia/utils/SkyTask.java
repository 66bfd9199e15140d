package com.obbetia.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A unit of work that SkyTaskManager runs on a thread of its own. The status tells the manager
 * what to do with it: a new task waits for schedule, a resumed one for resume schedule; pause and
 * cancel make the running work stop at its next check.
 */
public abstract class SkyTask {
	public interface SkyTaskListener {
		void onStart(SkyTask task, String savePath);

		/** Progress: percent done, speed in bytes per second, seconds left. */
		void onComplete(SkyTask task, double procent, double speed, int restTimeSecond);

		/** Progress: bytes done of the total (-1 when unknown). */
		void onComplete(SkyTask task, double finished, double total);

		void onPaused(SkyTask task);

		void onFinish(SkyTask task, String savePath);

		void onFailed(SkyTask task, String errorMsg);
	}

	public enum TaskStatus {
		TASK_WAITFORSCHEDULE, TASK_WAITFORRESUMESCHEDULE, TASK_RUNNING, TASK_PAUSED, TASK_FINISHED,
		TASK_FAILED, TASK_CANCELED
	}

	protected final List<SkyTaskListener> listeners = new CopyOnWriteArrayList<SkyTaskListener>();
	private TaskStatus status = TaskStatus.TASK_WAITFORSCHEDULE;
	/** Lower runs first when several tasks wait. */
	protected final int priority;

	protected SkyTask(int priority) {
		this.priority = priority;
	}

	public void addListener(SkyTaskListener listener) {
		listeners.add(listener);
	}

	public synchronized TaskStatus getStatus() {
		return status;
	}

	/** A task set back to a waiting status is started again by its manager. */
	public void setStatus(TaskStatus s) {
		synchronized (this) {
			status = s;
		}
		if (isWaiting(s))
			SkyTaskManager.getForeManager().schedule();
	}

	public synchronized void pause() {
		if (status != TaskStatus.TASK_FINISHED && status != TaskStatus.TASK_FAILED
				&& status != TaskStatus.TASK_CANCELED)
			status = TaskStatus.TASK_PAUSED;
	}

	public synchronized void cancel() {
		status = TaskStatus.TASK_CANCELED;
	}

	static boolean isWaiting(TaskStatus s) {
		return s == TaskStatus.TASK_WAITFORSCHEDULE || s == TaskStatus.TASK_WAITFORRESUMESCHEDULE;
	}

	/** Moves a waiting task to running; false if it is not waiting. */
	synchronized boolean begin() {
		if (!isWaiting(status))
			return false;
		status = TaskStatus.TASK_RUNNING;
		return true;
	}

	/** Sets the end status unless the task was paused or cancelled meanwhile. */
	protected synchronized boolean end(TaskStatus s) {
		if (status != TaskStatus.TASK_RUNNING)
			return false;
		status = s;
		return true;
	}

	/** The work itself; it returns when done, failed, or once the status is no longer running. */
	protected abstract void execute();
}
