// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// show() hands the page's URL to whatever handles a plain ACTION_VIEW intent (the browser or the
// Taobao app stand in for Baichuan's trade page). No purchase happens inside the app, so
// onTradeSuccess is never called; onFailure is called only when the page cannot be opened
// (no URL, or nothing on the device handles the intent). Returns 0 when the page was opened,
// -1 otherwise.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams,
                           AlibcTradeCallback callback) {
        String url = page.getUrl();
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(-1, "no page url");
            return -1;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            callback.onFailure(-1, e.getMessage());
            return -1;
        }
        return 0;
    }
}
