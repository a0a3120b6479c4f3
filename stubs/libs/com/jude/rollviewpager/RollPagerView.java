// Stand-in for RollViewPager (com.jude:rollviewpager): only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A ViewPager that can turn its pages by itself every play delay, wrapping from the last page to
 * the first, with an optional hint view over it.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private HintView hintView;
    private GestureDetector tapDetector;
    private int delay = 3000;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (playing && delay > 0 && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, delay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            addView((View) hintView);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        resume();
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        resume();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onItemClick(viewPager.getCurrentItem());
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tapDetector != null) {
            tapDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void pause() {
        playing = false;
        removeCallbacks(next);
    }

    public void resume() {
        pause();
        playing = true;
        postDelayed(next, delay);
    }
}
