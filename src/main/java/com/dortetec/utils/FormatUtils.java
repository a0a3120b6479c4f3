package com.dortetec.utils;

import android.widget.RatingBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text forms of dates and amounts, and the product page's credit-level stars.
 */
public class FormatUtils {

    /** A time in milliseconds as yyyy-MM-dd. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** An amount with two decimals ("3" gives "3.00"); text that is not a number stays as it is. */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }

    /** Draws the rating bar's stars with the given drawable (hearts, diamonds or crowns). */
    public static void setRatingDrawable(RatingBar ratingBar, int drawableRes) {
        ratingBar.setProgressDrawableTiled(ratingBar.getResources().getDrawable(drawableRes));
    }
}
