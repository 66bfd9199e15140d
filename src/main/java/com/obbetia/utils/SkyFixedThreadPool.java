package com.obbetia.utils;

import com.obbetia.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs SkyRunnables on a fixed number of threads, in the order they are given.
 */
public class SkyFixedThreadPool {
	private ExecutorService executor;

	public SkyFixedThreadPool(int threads) {
		executor = Executors.newFixedThreadPool(threads);
	}

	public void execute(SkyRunnable runnable) {
		executor.execute(() -> {
			try {
				runnable.call();
			} catch (Exception e) {
				Logger.e("SkyRunnable " + runnable.getRunnableId() + " failed: " + e);
			}
		});
	}
}
