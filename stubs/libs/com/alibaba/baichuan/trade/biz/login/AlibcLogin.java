// Stand-in for the Alibaba Baichuan login SDK: only the members this app calls.
// Taobao sign-in is not rebuilt: showLogin reports failure (asynchronously, on the main thread),
// and getSession() returns an empty session.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static AlibcLogin instance;

    private Session session = new Session();

    public static synchronized AlibcLogin getInstance() {
        if (instance == null) {
            instance = new AlibcLogin();
        }
        return instance;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "Taobao login is not available");
            }
        });
    }

    public Session getSession() {
        return session;
    }
}
