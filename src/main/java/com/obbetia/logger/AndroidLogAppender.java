/*
 * Maps the Logger level constants onto android.util.Log calls, under the tag given at
 * construction.
 */
package com.obbetia.logger;

import android.util.Log;

/** Writes log messages to android.util.Log under one tag. */
public class AndroidLogAppender {
    private final String tag;

    public AndroidLogAppender(String tag) {
        this.tag = tag;
    }

    public void append(int level, String msg) {
        switch (level) {
            case Logger.DEBUG:
                Log.d(tag, msg);
                break;
            case Logger.INFO:
                Log.i(tag, msg);
                break;
            case Logger.WARNING:
                Log.w(tag, msg);
                break;
            // ERROR and any unknown level, such as 7 or -1, go to Log.e, so no message is dropped.
            default:
                Log.e(tag, msg);
        }
    }
}
