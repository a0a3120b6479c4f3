/*
 * Binds the month, id and money text views of one commission detail row to its ViewHolder. Each
 * view is looked up by id in the row and must exist with the right type. unbind nulls the three
 * fields and throws if it is called twice.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortetec.R;

/**
 * Created by ButterKnife.bind(this, view) in the ViewHolder constructor.
 */
public class CommisonDetailsActivity$CommisonDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target;

  @UiThread
  public CommisonDetailsActivity$CommisonDetailsAdapter$ViewHolder_ViewBinding(CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the inflated row, so the ids are resolved inside that row only.
    target.commsiondetailsMonth = Utils.findRequiredViewAsType(source, R.id.commsiondetails_month, "field 'commsiondetailsMonth'", TextView.class);
    target.commsiondetailsId = Utils.findRequiredViewAsType(source, R.id.commsiondetails_id, "field 'commsiondetailsId'", TextView.class);
    target.commsiondetailsMoney = Utils.findRequiredViewAsType(source, R.id.commsiondetails_money, "field 'commsiondetailsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommisonDetailsActivity.CommisonDetailsAdapter.ViewHolder target = this.target;
    // target doubles as the flag that rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commsiondetailsMonth = null;
    target.commsiondetailsId = null;
    target.commsiondetailsMoney = null;
  }
}
