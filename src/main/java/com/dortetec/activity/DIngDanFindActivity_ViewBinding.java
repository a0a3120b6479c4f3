/*
 * Binds the order-query screen's back button, order-number field and query button onto fields of
 * DIngDanFindActivity, and sends clicks on the two buttons to its onViewClicked. It keeps
 * references to the clickable views so that unbind can detach their listeners; unbind clears
 * everything and throws if it is called again.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class DIngDanFindActivity_ViewBinding implements Unbinder {
    private DIngDanFindActivity target;

    private View backView;
    private View queryView;

    @UiThread
    public DIngDanFindActivity_ViewBinding(final DIngDanFindActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, findRequiredView throws with this description, so a layout without
        // the view fails when the activity binds.
        view = Utils.findRequiredView(source, R.id.ddfind_btimg_back, "field 'ddfindBtimgBack' and method 'onViewClicked'");
        target.ddfindBtimgBack = Utils.castView(view, R.id.ddfind_btimg_back, "field 'ddfindBtimgBack'", ImageView.class);
        backView = view;
        // Debounced so that rapid repeat taps are filtered; the handler switches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ddfinEdDdh = Utils.findRequiredViewAsType(source, R.id.ddfin_ed_ddh, "field 'ddfinEdDdh'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ddfind_bt_zh, "field 'ddfindBtZh' and method 'onViewClicked'");
        target.ddfindBtZh = Utils.castView(view, R.id.ddfind_bt_zh, "field 'ddfindBtZh'", Button.class);
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DIngDanFindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ddfindBtimgBack = null;
        target.ddfinEdDdh = null;
        target.ddfindBtZh = null;

        // The listeners are removed after the fields are nulled so that no later click reaches the
        // activity once its views are cleared.
        backView.setOnClickListener(null);
        backView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
