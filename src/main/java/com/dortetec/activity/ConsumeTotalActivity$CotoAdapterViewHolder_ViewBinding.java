/*
 * Fills the three TextView fields of a CotoAdapterViewHolder from its item view and clears them
 * again in unbind, which may run only once; it installs no click listeners.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortetec.R;

public class ConsumeTotalActivity$CotoAdapterViewHolder_ViewBinding implements Unbinder {
  private ConsumeTotalActivity.CotoAdapterViewHolder target;

  @UiThread
  public ConsumeTotalActivity$CotoAdapterViewHolder_ViewBinding(ConsumeTotalActivity.CotoAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id, so the row layout must contain all three
    // views.
    target.availableListText = Utils.findRequiredViewAsType(source, R.id.available_list_text, "field 'availableListText'", TextView.class);
    target.availableListPrice = Utils.findRequiredViewAsType(source, R.id.available_list_price, "field 'availableListPrice'", TextView.class);
    target.availableListTime = Utils.findRequiredViewAsType(source, R.id.available_list_time, "field 'availableListTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeTotalActivity.CotoAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableListText = null;
    target.availableListPrice = null;
    target.availableListTime = null;
  }
}
