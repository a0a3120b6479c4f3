/*
 * Connects a JingDongFanLiFragment to its inflated layout: it looks up a required EditText and a
 * LinearLayout, stores them in the fragment's fields, and routes clicks on the LinearLayout to the
 * fragment's onClick. The clicked view is also kept here so that unbind can detach its listener,
 * and unbind may run only once.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class JingDongFanLiFragment_ViewBinding implements Unbinder {
    private JingDongFanLiFragment target;

    /**
     * Holds the same view as target.jingdongSearch, so unbind can clear its listener after the
     * fragment's field has been set to null.
     */
    private View searchView;

    @UiThread
    public JingDongFanLiFragment_ViewBinding(final JingDongFanLiFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not an EditText; the
        // quoted text names the field in that error.
        target.jingdong_search_text = Utils.findRequiredViewAsType(source, R.id.jingdong_search_text, "field 'jingdong_search_text'", EditText.class);
        // Looks the view up once and uses it for both the field and the click listener; the
        // message names both uses so a missing id is reported for each.
        view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'jingdongSearch' and method 'onClick'");
        target.jingdongSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'jingdongSearch'", LinearLayout.class);
        searchView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JingDongFanLiFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jingdong_search_text = null;
        target.jingdongSearch = null;

        // The listener is detached before the reference is dropped, so the view no longer holds
        // the fragment through the anonymous listener.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
