package com.dortetec;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Waits for replies from the stub server by running what background threads post to the main looper. */
public final class Wait {
    private Wait() {
    }

    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    /** Waits until no request is in flight, then runs the callbacks their replies posted. */
    public static boolean settled() throws InterruptedException {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        boolean done = until(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }
}
