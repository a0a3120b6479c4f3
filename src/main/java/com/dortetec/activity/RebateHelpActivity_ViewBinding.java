/*
 * Wires RebateHelpActivity's views after its layout is inflated. The constructor looks up the
 * recycler and the back image in the source view, stores them on the activity and routes
 * back-image clicks to onViewClicked(); unbind() later detaches both. The constructor must run
 * before those fields are used, and unbind() may run only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;

public class RebateHelpActivity_ViewBinding implements Unbinder {
  private RebateHelpActivity target;

  /**
   * Kept separately from the target's field so unbind() can still remove the click listener after
   * the activity's reference is nulled.
   */
  private View viewFanliBtimgBack;

  @UiThread
  public RebateHelpActivity_ViewBinding(final RebateHelpActivity target, View source) {
    this.target = target;

    View view;
    target.fanliRecycle = Utils.findRequiredViewAsType(source, R.id.fanli_recycle, "field 'fanliRecycle'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fanli_btimg_back, "field 'fanliBtimgBack' and method 'onViewClicked'");
    target.fanliBtimgBack = Utils.castView(view, R.id.fanli_btimg_back, "field 'fanliBtimgBack'", ImageView.class);
    viewFanliBtimgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanliRecycle = null;
    target.fanliBtimgBack = null;

    viewFanliBtimgBack.setOnClickListener(null);
    viewFanliBtimgBack = null;
  }
}
