/*
 * Takes a leftward drag from its first child once that child can scroll no further right, and
 * shifts the child left by half the finger's travel. On release it animates the child back and
 * calls the listener if the shown shift reached 60 density-scaled pixels. downX is set on each
 * down event and read by both touch methods; pulling decides whether the gesture is taken from the
 * child.
 */
package com.dortetec.zidingyi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a horizontal list: when the list is at its right end, dragging further left pulls it
 * aside, and letting go after a long enough pull reports a refresh; the list then slides back.
 */
public class PullLeftToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private final int touchSlop;
    /**
     * 60 dp in pixels, which is 180 at density 3.
     */
    private final float refreshDistance;
    private float downX;
    private boolean pulling;

    public PullLeftToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = getResources().getDisplayMetrics().density * 60;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture records its start point and leaves the touch with the child.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            View child = getChildAt(0);
            // The gesture is taken only when the finger has moved left past the slop and
            // canScrollHorizontally(1) shows the child at its right end.
            pulling = downX - ev.getX() > touchSlop && child != null && !child.canScrollHorizontally(1);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        // A move to the right of the start point counts as no pull rather than a negative one.
        float pulled = Math.max(0, downX - ev.getX());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The child moves half as far as the finger.
                child.setTranslationX(-pulled / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.animate().translationX(0).start();
                // Only a lift can refresh, never a cancel. The check is on the shown shift, so at
                // density 3 the finger must travel 360 pixels.
                if (ev.getAction() == MotionEvent.ACTION_UP && pulled / 2 >= refreshDistance && listener != null) {
                    listener.onRefresh();
                }
                pulling = false;
                break;
            default:
                break;
        }
        // Returns true so the rest of the gesture keeps arriving here.
        return true;
    }
}
