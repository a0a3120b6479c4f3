/*
 * Builds a styled price string in one chain: append records where each part begins, and into
 * scales only the last part before setting the text on the view.
 */
package com.dortetec.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Builds a price text, e.g. create("", ctx).append("￥").append("29.90").setProportion(1.5f):
 * the last part appended (the number) is drawn at the given proportion of the text size.
 */
public class PriceSpanBuilder {

    private final SpannableStringBuilder text;
    /**
     * Start index of the last appended part; 0 until the first append, so with no append the whole
     * start text is scaled.
     */
    private int lastStart;
    private float proportion = 1f;

    private PriceSpanBuilder(String start) {
        text = new SpannableStringBuilder(start);
    }

    public static PriceSpanBuilder create(String start, Context context) {
        return new PriceSpanBuilder(start);
    }

    public PriceSpanBuilder append(String part) {
        lastStart = text.length();
        text.append(part);
        return this;
    }

    public PriceSpanBuilder setProportion(float proportion) {
        this.proportion = proportion;
        return this;
    }

    public void into(TextView textView) {
        // At proportion 1 the span would change nothing, so none is added.
        if (proportion != 1f) {
            text.setSpan(new RelativeSizeSpan(proportion), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
