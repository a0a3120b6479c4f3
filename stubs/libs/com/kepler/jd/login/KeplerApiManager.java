// Stand-in for the JD Kepler SDK: only the members this app calls.
// asyncInitSdk keeps the Application and reports success asynchronously on the main thread.
// The JD pages (search, cart) are opened as plain JD mobile web pages in an ACTION_VIEW intent
// started from that Application; the customer-info string is not used.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerApiManager {

    private static final KeplerApiManager instance = new KeplerApiManager();

    private static Application application;

    public static void asyncInitSdk(Application app, String appKey, String appSecret,
                                    final AsyncInitListener listener) {
        application = app;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return instance;
    }

    public void openSearchWebViewPage(String keyword, String customerInfo) throws KeplerBufferOverflowException {
        openUrl("https://so.m.jd.com/ware/search.action?keyword=" + Uri.encode(keyword));
    }

    public void openCartWebViewPage(String customerInfo) throws KeplerBufferOverflowException {
        openUrl("https://p.m.jd.com/cart/cart.action");
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
