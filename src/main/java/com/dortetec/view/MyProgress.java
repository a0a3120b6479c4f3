/*
 * A horizontal progress bar fixed to a 0 to 100 range that writes its current value with a percent
 * sign, in white, centred over the bar.
 */
package com.dortetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar of claimed coupons, 0 to 100, with the percentage written on it.
 */
public class MyProgress extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        paint.setColor(Color.WHITE);
        // The text size is 10 scaled by screen density, so at density 2 the text is 20 pixels.
        paint.setTextSize(getResources().getDisplayMetrics().density * 10);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first so the text lands on top of it.
        super.onDraw(canvas);
        // Centres the text's middle vertically. Ascent is negative, so with height 40, ascent -15
        // and descent 5 the baseline is 20 - (-10)/2 = 25.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(getProgress() + "%", getWidth() / 2f, y, paint);
    }
}
