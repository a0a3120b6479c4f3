// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// asyncInit reports success asynchronously on the main thread; the H5 and Alipay flags are only
// stored, since the trade pages are opened as plain web pages (see AlibcTrade).
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    private static Application application;
    private static boolean forceH5;
    private static boolean shouldUseAlipay;

    public static void asyncInit(Application app, final AlibcTradeInitCallback callback) {
        application = app;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void setForceH5(boolean isForceH5) {
        forceH5 = isForceH5;
    }

    public static void setShouldUseAlipay(boolean useAlipay) {
        shouldUseAlipay = useAlipay;
    }

    /** Releases what asyncInit kept and resets the flags. */
    public static void destory() {
        application = null;
        forceH5 = false;
        shouldUseAlipay = false;
    }
}
