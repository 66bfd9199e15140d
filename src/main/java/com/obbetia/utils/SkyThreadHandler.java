package com.obbetia.utils;

/** A piece of work for a SkyThreadPool. */
public abstract class SkyThreadHandler implements Runnable {
}
