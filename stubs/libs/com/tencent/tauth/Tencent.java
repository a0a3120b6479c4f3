// Stand-in for the Tencent QQ open SDK (com.tencent.tauth): only the members this app calls.
// QQ sign-in is not rebuilt: there is never a session, and login reports an error to the
// listener (asynchronously, on the main thread).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Returns -1: no login was started. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ login is not available", "app id " + appId));
            }
        });
        return -1;
    }

    /** No QQ activity is ever started, so no result is QQ's: returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
