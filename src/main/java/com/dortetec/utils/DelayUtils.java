package com.dortetec.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay.
 */
public class DelayUtils {

    public static void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, int delayMillis) {
        runDelayed(task, delayMillis);
    }
}
