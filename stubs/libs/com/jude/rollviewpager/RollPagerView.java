// Stand-in for RollPagerView (com.jude.rollviewpager): only the members this app calls.
// A ViewPager that turns to the next page every play delay while playing (wrapping to the first
// page after the last) and reports a tap on a page with its position.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int playDelay = 3000;
    private boolean playing;
    private OnItemClickListener onItemClickListener;
    private HintView hintView;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (playing && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            if (playing) {
                handler.postDelayed(this, playDelay);
            }
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            public void onViewAdded(View child) {
                super.onViewAdded(child);
                // Only the page on show can be tapped, so a tap reports the current item.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(viewPager.getCurrentItem());
                        }
                    }
                });
            }
        };
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /** The hint (page dots) shown over the pages; null shows none. */
    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            addView((View) hintView);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Stops turning the pages. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    /** Starts turning the pages every play delay. */
    public void resume() {
        pause();
        playing = true;
        handler.postDelayed(next, playDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
