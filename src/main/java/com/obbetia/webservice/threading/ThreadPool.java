package com.obbetia.webservice.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fixed number of threads running queued tasks in order of arrival. startUp starts the threads,
 * shutDown stops them and drops the tasks still queued.
 */
public class ThreadPool {
	private final int size;
	private ExecutorService executor = null;

	public ThreadPool(int size) {
		this.size = size;
	}

	public synchronized void startUp() {
		if (executor == null)
			executor = Executors.newFixedThreadPool(size);
	}

	public synchronized void addTasks(final ITask task) {
		executor.execute(new Runnable() {
			public void run() {
				task.execute();
			}
		});
	}

	public synchronized void shutDown() {
		if (executor != null)
			executor.shutdownNow();
		executor = null;
	}
}
