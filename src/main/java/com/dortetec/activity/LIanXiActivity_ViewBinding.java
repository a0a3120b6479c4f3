/*
 * Wires LIanXiActivity to its layout by finding three views by id under a source view, casting
 * them to their field types, and assigning them to the activity. Each view also gets a
 * DebouncingOnClickListener that forwards to onViewClicked and is kept in a private field. unbind
 * nulls the activity's fields, removes the listeners and drops the views. A second call to unbind
 * throws IllegalStateException, because target is null by then.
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

public class LIanXiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private LIanXiActivity target;

  /**
   * These three fields exist so that unbind can detach the listeners it attached.
   */
  private View viewBtimgBack;

  private View viewBtrlMymsg;

  private View viewBtrlSysmsg;

  @UiThread
  public LIanXiActivity_ViewBinding(final LIanXiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with the id.
    view = Utils.findRequiredView(source, R.id.liaxi_btimg_back, "field 'liaxiBtimgBack' and method 'onViewClicked'");
    target.liaxiBtimgBack = Utils.castView(view, R.id.liaxi_btimg_back, "field 'liaxiBtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi_btrl_mymsg, "field 'lianxiBtrlMymsg' and method 'onViewClicked'");
    target.lianxiBtrlMymsg = Utils.castView(view, R.id.lianxi_btrl_mymsg, "field 'lianxiBtrlMymsg'", RelativeLayout.class);
    viewBtrlMymsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi_btrl_sysmsg, "field 'lianxiBtrlSysmsg' and method 'onViewClicked'");
    target.lianxiBtrlSysmsg = Utils.castView(view, R.id.lianxi_btrl_sysmsg, "field 'lianxiBtrlSysmsg'", RelativeLayout.class);
    viewBtrlSysmsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LIanXiActivity target = this.target;
    // Rejects a second unbind instead of failing later on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liaxiBtimgBack = null;
    target.lianxiBtrlMymsg = null;
    target.lianxiBtrlSysmsg = null;

    // Detaching the listeners removes the anonymous objects that refer back to the activity.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtrlMymsg.setOnClickListener(null);
    viewBtrlMymsg = null;
    viewBtrlSysmsg.setOnClickListener(null);
    viewBtrlSysmsg = null;
  }
}
