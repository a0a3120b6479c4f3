/*
 * Binds the views of a consumption-total layout onto fields of ConsumeTotalActivity, sends clicks
 * on three of them to its onViewClicked, and later undoes all of this. The constructor looks up
 * each view by id under source and casts it into the target's field. It also keeps the clickable
 * views in private fields so that unbind can later detach their listeners. unbind must run once,
 * after the constructor; it nulls the target's fields and this object's own references.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;

public class ConsumeTotalActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the bindings as cleared.
     */
    private ConsumeTotalActivity target;

    private View backView;
    private View filtrateView;
    private View hideView;

    @UiThread
    public ConsumeTotalActivity_ViewBinding(final ConsumeTotalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source and puts this description in
        // the message, so a layout without the view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.coto_btimg_back, "field 'cotoBtimgBack' and method 'onViewClicked'");
        target.cotoBtimgBack = Utils.castView(view, R.id.coto_btimg_back, "field 'cotoBtimgBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters rapid repeat clicks; all three clickable views call the
        // same target method and pass it the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cotoTextTitle = Utils.findRequiredViewAsType(source, R.id.coto_text_title, "field 'cotoTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coto_bttext_filtrate, "field 'cotoBttextFiltrate' and method 'onViewClicked'");
        target.cotoBttextFiltrate = Utils.castView(view, R.id.coto_bttext_filtrate, "field 'cotoBttextFiltrate'", TextView.class);
        filtrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cotoTextPrice = Utils.findRequiredViewAsType(source, R.id.coto_text_price, "field 'cotoTextPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coto_btimg_hide, "field 'cotoBtimgHide' and method 'onViewClicked'");
        target.cotoBtimgHide = Utils.castView(view, R.id.coto_btimg_hide, "field 'cotoBtimgHide'", ImageButton.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cotoRecycleDetail = Utils.findRequiredViewAsType(source, R.id.coto_recycle_detail, "field 'cotoRecycleDetail'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumeTotalActivity target = this.target;
        // A second call to unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cotoBtimgBack = null;
        target.cotoTextTitle = null;
        target.cotoBttextFiltrate = null;
        target.cotoTextPrice = null;
        target.cotoBtimgHide = null;
        target.cotoRecycleDetail = null;

        // Removing the listeners stops a later click from calling onViewClicked after the target's
        // fields have been nulled.
        backView.setOnClickListener(null);
        backView = null;
        filtrateView.setOnClickListener(null);
        filtrateView = null;
        hideView.setOnClickListener(null);
        hideView = null;
    }
}
