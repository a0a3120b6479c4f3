/*
 * Draws one circle per adapter page in a centred horizontal row, with the page last passed to
 * onPageSelected drawn brighter. setAdapter and onPageSelected store state and invalidate, and
 * onDraw reads the page count afresh on each draw.
 */
package com.dortetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a ViewPager: one dot per page of the adapter, the current page's dot
 * filled. Added to the pager as its page listener.
 */
public class NianXingIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PagerAdapter adapter;
    private int current;

    public NianXingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with its first dot marked.
        current = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no adapter, nothing is drawn.
        int count = adapter == null ? 0 : adapter.getCount();
        // The radius is a quarter of the height and centres are four radii apart, centred as a
        // row. For example, width 200, height 20 and 3 pages give radius 5, step 20, start 80, and
        // dots at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // The other dots are white at alpha 110 of 255.
            paint.setColor(i == current ? Color.WHITE : Color.argb(110, 255, 255, 255));
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
