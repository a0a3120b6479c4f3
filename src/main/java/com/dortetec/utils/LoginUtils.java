package com.dortetec.utils;

import android.app.Activity;
import android.content.Context;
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
        return isNotLoggedIn(context);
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

    /** No user is logged in (no user id stored); the same check as LoginHelper's. */
    public static boolean isNotLoggedIn(Context context) {
        return LoginHelper.isNotLoggedIn(context);
    }

    /** The Taobao authorisation has succeeded once. */
    public static boolean isAuthorized(Context context) {
        return LoginHelper.isAuthorized(context);
    }

    /** Asks for the Taobao authorisation. */
    public static void authorize(Context context) {
        LoginHelper.requestAuthorization(context);
    }

    public static void showBindTip(Context context) {
        authorize(context);
    }

    public static void openLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    /**
     * Opens a coupon link. The item's user type and prices (list price, coupon or rebate, final
     * price) and the flag are not needed to open it.
     */
    public static void openCouponUrl(Activity activity, String url, int userType, String price,
                                     String coupon, String realPrice, int flag) {
        openUrl(activity, url);
    }

    public static void openCouponLink(Activity activity, String url, int userType, String price,
                                      String coupon, String realPrice, int flag) {
        openCouponUrl(activity, url, userType, price, coupon, realPrice, flag);
    }
}
