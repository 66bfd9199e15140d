package com.obbetia.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs tasks on their own threads, at most MAX_RUNNING at a time, waiting ones by priority. Tasks
 * are only started once startAll has run; stopAll stops them and lets the next startAll go on.
 */
public class SkyTaskManager {
	private static final int MAX_RUNNING = 2;
	private static SkyTaskManager foreManager = null;

	private final List<SkyTask> tasks = new ArrayList<SkyTask>();
	private final Set<SkyTask> running = new HashSet<SkyTask>();
	private boolean started = false;

	public static synchronized SkyTaskManager getForeManager() {
		if (foreManager == null)
			foreManager = new SkyTaskManager();
		return foreManager;
	}

	public static void addTask(SkyTask task) {
		getForeManager().addTaskToManager(task);
	}

	public static void startAll() {
		SkyTaskManager m = getForeManager();
		synchronized (m) {
			m.started = true;
		}
		m.schedule();
	}

	/** Running and waiting tasks stop and wait for resume schedule, which the next startAll gives. */
	public static void stopAll() {
		SkyTaskManager m = getForeManager();
		synchronized (m) {
			m.started = false;
			for (SkyTask t : m.tasks) {
				if (t.getStatus() == SkyTask.TaskStatus.TASK_RUNNING || SkyTask.isWaiting(t.getStatus()))
					t.setStatus(SkyTask.TaskStatus.TASK_WAITFORRESUMESCHEDULE);
			}
		}
	}

	public synchronized void addTaskToManager(SkyTask task) {
		if (!tasks.contains(task))
			tasks.add(task);
		schedule();
	}

	synchronized void schedule() {
		if (!started)
			return;
		List<SkyTask> waiting = new ArrayList<SkyTask>(tasks);
		Collections.sort(waiting, new Comparator<SkyTask>() {
			public int compare(SkyTask a, SkyTask b) {
				return a.priority - b.priority;
			}
		});
		for (final SkyTask t : waiting) {
			if (running.size() >= MAX_RUNNING)
				break;
			if (running.contains(t) || !t.begin())
				continue;
			running.add(t);
			new Thread(new Runnable() {
				public void run() {
					try {
						t.execute();
					} finally {
						done(t);
					}
				}
			}).start();
		}
	}

	private synchronized void done(SkyTask t) {
		running.remove(t);
		SkyTask.TaskStatus s = t.getStatus();
		// paused and failed tasks stay: a resume sets them waiting again
		if (s == SkyTask.TaskStatus.TASK_FINISHED || s == SkyTask.TaskStatus.TASK_CANCELED)
			tasks.remove(t);
		schedule();
	}
}
