package com.dortetec.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.HashMap;

/**
 * Login state and Taobao pages for the older screens.
 */
public class LoginUtils {

    /** No user is signed in: no user id is stored. */
    public static boolean isLoggedOut(Context context) {
        return TextUtils.isEmpty(PrefUtils.getString(context, ApiUrls.USER_ID, ""));
    }

    /** Opens a Taobao link (coupon or click URL) through Baichuan. */
    public static void openUrl(final Activity activity, String url) {
        AlibcTrade.show(activity, new AlibcPage(url), new AlibcShowParams(OpenType.H5, false), null,
                new HashMap<String, String>(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toast.makeText(activity, "打开失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
