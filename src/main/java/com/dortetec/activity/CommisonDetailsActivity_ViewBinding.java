/*
 * Binds the single RecyclerView of a CommisonDetailsActivity and lets unbind() drop it; the
 * one-argument constructor takes the views from the activity's window.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortetec.R;

/**
 * Binds the commission list of CommisonDetailsActivity, and unbind() clears it.
 */
public class CommisonDetailsActivity_ViewBinding implements Unbinder {
  private CommisonDetailsActivity target;

  @UiThread
  public CommisonDetailsActivity_ViewBinding(CommisonDetailsActivity target) {
    // Uses the decor view as source, so setContentView must have run before this constructor or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommisonDetailsActivity_ViewBinding(CommisonDetailsActivity target, View source) {
    this.target = target;

    target.commsiondetailsRv = Utils.findRequiredViewAsType(source, R.id.commsiondetails_rv, "field 'commsiondetailsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommisonDetailsActivity target = this.target;
    // unbind() works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commsiondetailsRv = null;
  }
}
