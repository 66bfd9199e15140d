package com.obbetia.utils;

import java.util.concurrent.Callable;

/**
 * A job for SkyFixedThreadPool: call() does the work, getRunnableId() names it.
 */
public abstract class SkyRunnable implements Callable<String> {
	public abstract String getRunnableId();
}
