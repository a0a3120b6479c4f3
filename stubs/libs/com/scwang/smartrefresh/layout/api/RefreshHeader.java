// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** percent is the pulled distance over the header height; 1 or more means release refreshes. */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /** Refreshing has started. */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /** Refreshing has ended; returns how long (ms) to keep the header shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
