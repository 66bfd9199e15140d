package com.obbetia.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A pool of coreSize threads (up to maxSize), idle extra ones ending after a minute. */
public class ThreadPool extends ThreadPoolExecutor {
	public ThreadPool(int coreSize, int maxSize) {
		super(coreSize, maxSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}
}
