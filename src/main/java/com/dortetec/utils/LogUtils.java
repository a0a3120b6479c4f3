/*
 * Wraps android.util.Log: log writes at debug level under the given tag or the shared one, and
 * print writes at info level; a null message is logged as "null".
 */
package com.dortetec.utils;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "dortetec";

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
