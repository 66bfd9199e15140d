package com.obbetia.logger;

/**
 * Passes on the messages whose level lies between minLevel and maxLevel (Logger.DEBUG ..
 * Logger.ERROR); -1 leaves that side open.
 */
public class LogManager {
    private final AndroidLogAppender appender;
    private final int minLevel;
    private final int maxLevel;

    public LogManager(AndroidLogAppender appender, int minLevel, int maxLevel) {
        this.appender = appender;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    void log(int level, String msg) {
        if ((minLevel < 0 || level >= minLevel) && (maxLevel < 0 || level <= maxLevel)) {
            appender.append(level, msg);
        }
    }
}
