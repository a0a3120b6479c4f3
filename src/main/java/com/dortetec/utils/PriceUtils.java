package com.dortetec.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the coupon amount out of a coupon description.
 */
public class PriceUtils {

    private static final Pattern COUPON = Pattern.compile("减(\\d+(\\.\\d+)?)元");

    /**
     * "满30元减10元" gives "10"; no coupon (null, empty or no amount) gives "0".
     */
    public static String getCouponAmount(String couponInfo) {
        if (TextUtils.isEmpty(couponInfo)) {
            return "0";
        }
        Matcher m = COUPON.matcher(couponInfo);
        return m.find() ? m.group(1) : "0";
    }

    public static String parseCouponAmount(String couponInfo) {
        return getCouponAmount(couponInfo);
    }
}
