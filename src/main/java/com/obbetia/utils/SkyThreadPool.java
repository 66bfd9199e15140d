package com.obbetia.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs handlers on a fixed number of threads. */
public class SkyThreadPool {
    private final ExecutorService executor;

    public SkyThreadPool(int size) {
        executor = Executors.newFixedThreadPool(size);
    }

    public void addHandler(SkyThreadHandler handler) {
        executor.execute(handler);
    }

    /** Lets the handlers already given finish, then ends the threads. */
    public void shutdown() {
        executor.shutdown();
    }
}
