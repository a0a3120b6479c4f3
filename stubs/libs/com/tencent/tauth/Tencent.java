// Stand-in for the Tencent QQ open SDK (com.tencent.tauth): only the members this app calls.
// QQ sign-in is not rebuilt: a plain stand-in that lets the app's code run. login answers the
// listener's onComplete (asynchronously, on the main thread) with a plain reply, a JSON object with
// an openid and an access token; no session is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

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

    /** Returns 0: the login was started. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = new JSONObject();
                try {
                    reply.put("openid", UUID.nameUUIDFromBytes(appId.getBytes()).toString().replace("-", ""));
                    reply.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(reply);
            }
        });
        return 0;
    }

    /** No QQ activity is ever started, so no result is QQ's: returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
