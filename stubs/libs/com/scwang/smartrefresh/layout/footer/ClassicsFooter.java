// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A footer of an arrow image and one line of text. The texts are read from the static fields when
 * the state changes, so the app may change them once for all footers.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private final ImageView arrowView;
    private final TextView titleText;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        arrowView = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.rightMargin = (int) (10 * density);
        addView(arrowView, arrowParams);
        titleText = new TextView(context);
        titleText.setText(REFRESH_FOOTER_PULLUP);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public ClassicsFooter setArrowResource(@DrawableRes int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        arrowView.setVisibility(VISIBLE);
        titleText.setText(percent >= 1 ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLUP);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        // While loading, this stub only hides the arrow and sets the text; it has no spinning
        // progress view, unlike the library's footer, which shows one.
        arrowView.setVisibility(GONE);
        titleText.setText(REFRESH_FOOTER_LOADING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The success flag is ignored here, so a failed load also shows the finish text; the
        // library's footer shows a failure text instead.
        titleText.setText(REFRESH_FOOTER_FINISH);
        return finishDuration;
    }
}
