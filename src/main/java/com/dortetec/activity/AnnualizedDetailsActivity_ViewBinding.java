/*
 * Connects AnnualizedDetailsActivity's annotated fields to the views in its layout. The
 * constructor looks up the five views by id and checks their types; only the back icon gets a
 * debouncing click listener, which calls the activity's no-argument onViewClicked. The back view
 * is kept so unbind can remove that listener. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.CreditScoreView;

public class AnnualizedDetailsActivity_ViewBinding implements Unbinder {
  private AnnualizedDetailsActivity target;

  private View backView;

  @UiThread
  public AnnualizedDetailsActivity_ViewBinding(final AnnualizedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.details_btimg_back, "field 'detailsBtimgBack' and method 'onViewClicked'");
    target.detailsBtimgBack = Utils.castView(view, R.id.details_btimg_back, "field 'detailsBtimgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.detailsCreadView = Utils.findRequiredViewAsType(source, R.id.details_cread_view, "field 'detailsCreadView'", CreditScoreView.class);
    target.detailsRl = Utils.findRequiredViewAsType(source, R.id.details_rl, "field 'detailsRl'", RelativeLayout.class);
    target.detailsImgDengjitu = Utils.findRequiredViewAsType(source, R.id.details_img_dengjitu, "field 'detailsImgDengjitu'", ImageView.class);
    target.detailsRlTitle = Utils.findRequiredViewAsType(source, R.id.details_rl_title, "field 'detailsRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualizedDetailsActivity target = this.target;
    // A second unbind fails here rather than working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsBtimgBack = null;
    target.detailsCreadView = null;
    target.detailsRl = null;
    target.detailsImgDengjitu = null;
    target.detailsRlTitle = null;

    // The listener captures the target, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
