// Stand-in for MarqueeView (com.sunfusheng:marqueeview): only the members this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * A one-line notice board: its lines take turns, sliding in, while flipping runs.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.slide_in_left);
        setOutAnimation(context, android.R.anim.slide_out_right);
    }

    /** Shows the text as one scrolling line and starts flipping. */
    public void startWithText(String notice) {
        removeAllViews();
        TextView line = new TextView(getContext());
        line.setText(notice);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        line.setSelected(true);
        line.setGravity(Gravity.CENTER_VERTICAL);
        addView(line);
        startFlipping();
    }
}
