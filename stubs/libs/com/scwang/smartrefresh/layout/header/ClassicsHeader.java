// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header of one line of text telling the pull state. Also the header of every SmartRefreshLayout
 * whose layout file gives none.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private static final String TEXT_PULLDOWN = "下拉可以刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_FINISH = "刷新完成";
    private static final int FINISH_DURATION = 500;

    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        titleText = new TextView(context);
        titleText.setText(TEXT_PULLDOWN);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Fixed to Translate in this stub, with no setter; the library's header lets the app set
        // the style.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        titleText.setText(percent >= 1 ? TEXT_RELEASE : TEXT_PULLDOWN);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        titleText.setText(TEXT_REFRESHING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // success is ignored, so a failed refresh also reads as finished; the library's header
        // shows a failure text.
        titleText.setText(TEXT_FINISH);
        return FINISH_DURATION;
    }
}
