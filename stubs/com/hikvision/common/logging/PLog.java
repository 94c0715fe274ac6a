/*
 * Stands in for the maker's utility library (not served): the app log.
 */
package com.hikvision.common.logging;

import android.util.Log;

/**
 * Writes the app's log lines to logcat.
 */
public final class PLog {

    private static final String TAG = "PLog";

    private PLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
