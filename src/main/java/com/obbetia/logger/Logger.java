package com.obbetia.logger;

/**
 * The SDK's static log front: messages go to the LogManager set with setManager, and are dropped
 * while none is set.
 */
public class Logger {
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    private static LogManager manager = null;

    public static void setManager(LogManager logManager) {
        manager = logManager;
    }

    private static void log(int level, String msg) {
        LogManager m = manager;
        if (m != null) {
            m.log(level, msg);
        }
    }

    public static void d(String msg) {
        log(DEBUG, msg);
    }

    public static void i(String msg) {
        log(INFO, msg);
    }

    public static void info(String msg) {
        log(INFO, msg);
    }

    public static void warning(String msg) {
        log(WARNING, msg);
    }

    public static void e(String msg) {
        log(ERROR, msg);
    }

    public static void error(String msg) {
        log(ERROR, msg);
    }
}
