// Stand-in for the Alibaba Baichuan login SDK: only the members this app calls.
// Taobao sign-in is not rebuilt: a plain stand-in that lets the app's code run. showLogin signs in
// with a plain session (a nick and an avatar address) and reports success (asynchronously, on the
// main thread); getSession() returns that session, empty before the first sign-in.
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
                session.nick = "taobao_user";
                session.avatarUrl = "https://example.com/taobao_user.png";
                callback.onSuccess(0);
            }
        });
    }

    public Session getSession() {
        return session;
    }
}
