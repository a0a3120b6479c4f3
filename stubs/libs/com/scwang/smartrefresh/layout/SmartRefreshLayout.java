// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout holding one content view, with a header above it and a footer below it.
 * <p>
 * Pulling the content down when it is at its top, past the header height, refreshes; pulling it up
 * when it is at its end, past the footer height, loads more. Scrolling a RecyclerView content to its
 * end also loads more, and so do autoRefresh() and autoLoadmore(). The listener is called on the
 * main thread, posted; finishRefresh()/finishLoadmore() end the state and hide the header/footer.
 * Loading more is on once a load-more listener is set, unless setEnableLoadmore says otherwise;
 * refreshing needs a refresh listener. A disabled layout (setEnabled(false)) takes no pull gesture.
 * <p>
 * Children of the layout file: a RefreshHeader, a RefreshFooter, and the first other child is the
 * content. A missing header is a ClassicsHeader; a missing footer comes from the creater set by
 * setDefaultRefreshFooterCreater, else a ClassicsFooter.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore;
    private boolean manualLoadmore;
    private int state = STATE_NONE;
    private int spinner;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            // A ClassicsHeader in this stub, where the 1.0.x library's default header is a
            // BezierRadarHeader.
            header = new ClassicsHeader(getContext());
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            // Without a creater this stub falls back to a ClassicsFooter, where the 1.0.x
            // library's default footer is a BallPulseFooter.
            footer = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(footer.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (content != null) {
            // Drawn last, so a FixedBehind footer stays behind it.
            bringChildToFront(content);
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && state == STATE_NONE && isLoadmoreEnabled()
                                && !recyclerView.canScrollVertically(1)) {
                            startLoadmore();
                        }
                    }
                });
            }
        }
        moveSpinner(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        measureEdge(header != null ? header.getView() : null);
        measureEdge(footer != null ? footer.getView() : null);
    }

    private void measureEdge(View view) {
        if (view == null) {
            return;
        }
        int lpHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), lpHeight > 0
                ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(0, -view.getMeasuredHeight(), view.getMeasuredWidth(), 0);
        }
        if (footer != null) {
            View view = footer.getView();
            int top = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? height - view.getMeasuredHeight() : height;
            view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled() && state == STATE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                if (dragging) {
                    pull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDrag(float dy) {
        if (!isEnabled() || state != STATE_NONE || content == null) {
            return false;
        }
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            state = STATE_PULL_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && isLoadmoreEnabled() && !content.canScrollVertically(1)) {
            state = STATE_PULL_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    private void pull(float dy) {
        if (state == STATE_PULL_DOWN) {
            int h = edgeHeight(header.getView());
            // The pull moves linearly and stops at twice the header height in this stub, while the
            // library damps it more and more as it nears its maximum.
            moveSpinner((int) Math.max(0, Math.min(dy * DRAG_RATE, 2 * h)));
            header.onPullingDown(spinner / (float) h, spinner, h, h);
        } else if (state == STATE_PULL_UP) {
            int h = edgeHeight(footer.getView());
            moveSpinner((int) Math.min(0, Math.max(dy * DRAG_RATE, -2 * h)));
            footer.onPullingUp(-spinner / (float) h, -spinner, h, h);
        }
    }

    private void release() {
        if (state == STATE_PULL_DOWN && spinner >= edgeHeight(header.getView())) {
            startRefresh();
        } else if (state == STATE_PULL_UP && -spinner >= edgeHeight(footer.getView())) {
            startLoadmore();
        } else if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            state = STATE_NONE;
            moveSpinner(0);
        }
    }

    private int edgeHeight(View view) {
        int h = view.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * The offset is set at once in this stub, while the library animates the content and the
     * header or footer to the new offset instead of jumping there.
     */
    private void moveSpinner(int value) {
        spinner = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.getView().setTranslationY(value);
            header.getView().setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setTranslationY(footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : value);
            footer.getView().setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        int h = edgeHeight(header.getView());
        moveSpinner(h);
        header.onStartAnimator(this, h, h);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadmore() {
        state = STATE_LOADING;
        int h = edgeHeight(footer.getView());
        moveSpinner(-h);
        footer.onStartAnimator(this, h, h);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** Ends the given state after the delay; the header/footer then stays for its finish duration. */
    private void finish(final int busyState, int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != busyState) {
                    return;
                }
                state = STATE_NONE;
                int duration = busyState == STATE_REFRESHING ? header.onFinish(SmartRefreshLayout.this, true)
                        : footer.onFinish(SmartRefreshLayout.this, true);
                if (duration <= 0) {
                    moveSpinner(0);
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_NONE) {
                            moveSpinner(0);
                        }
                    }
                }, duration);
            }
        }, delayed);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    private boolean isLoadmoreEnabled() {
        return manualLoadmore ? enableLoadmore : loadmoreListener != null;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // There is no extra wait in this stub, while the library's finishRefresh() delays
        // finishing so that the header has been shown for a minimum time.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finish(STATE_REFRESHING, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        // This finishes with no delay, unlike the library's finishLoadmore(), which keeps the
        // footer shown for a minimum time first.
        finish(STATE_LOADING, 0);
        return this;
    }

    /** Shows the header and calls the refresh listener, as a pull past the header would. */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Shows the footer and calls the load-more listener, as a pull past the footer would. */
    @Override
    public boolean autoLoadmore() {
        if (state != STATE_NONE || !isLoadmoreEnabled()) {
            return false;
        }
        startLoadmore();
        return true;
    }
}
