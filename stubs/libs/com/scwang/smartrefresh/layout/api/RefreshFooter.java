// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown below the content while it is pulled up and while more is loaded.
 */
public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** percent is the pulled distance over the footer height; 1 or more means release loads. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** Loading has started. */
    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    /** Loading has ended; returns how long (ms) to keep the footer shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
