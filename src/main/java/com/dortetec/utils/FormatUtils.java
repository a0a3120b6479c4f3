package com.dortetec.utils;

import android.widget.RatingBar;

import java.math.BigDecimal;

/**
 * Money text and the product page's credit-level stars.
 */
public class FormatUtils {

    /** "3" gives "3.00", "2.345" gives "2.35". */
    public static String formatMoney(String money) {
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Draws the rating bar's stars with the given drawable (hearts, diamonds or crowns). */
    public static void setRatingDrawable(RatingBar ratingBar, int drawableRes) {
        ratingBar.setProgressDrawableTiled(ratingBar.getResources().getDrawable(drawableRes));
    }
}
