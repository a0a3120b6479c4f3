package com.dortetec.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes views to the screen.
 */
public class ViewHelper {

    /**
     * Makes the image as wide as the screen less margin pixels, its height following the picture.
     */
    public static void adjustImageView(Context context, ImageView imageView, int margin) {
        int width = context.getResources().getDisplayMetrics().widthPixels - margin;
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
