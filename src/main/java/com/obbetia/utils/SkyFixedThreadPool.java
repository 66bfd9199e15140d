package com.obbetia.utils;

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
		executor.submit(runnable);
	}
}
