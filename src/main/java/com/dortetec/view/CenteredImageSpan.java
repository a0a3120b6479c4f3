package com.dortetec.view;

import android.graphics.drawable.Drawable;

/**
 * The older screens' name for DrawableSpan: an image centred on the text line.
 */
public class CenteredImageSpan extends DrawableSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
