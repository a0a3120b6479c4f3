/*
 * Binds MsgActivity's five views: the constructor finds each required id in the source view,
 * stores it in the activity's field and installs a listener that calls onViewClicked. It also
 * keeps each view in its own field so unbind can remove those listeners. unbind clears the
 * activity's fields and this object's fields, and throws if it is called again.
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

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MsgActivity target;

  /**
   * Kept only so unbind can reach the views and remove their listeners.
   */
  private View btrlMymsgView;
  private View btrlSysymsgView;
  private View btrlFanliView;
  private View btrlKefuView;
  private View btimgBackView;

  /**
   * Each lookup is required, so a missing id stops construction instead of leaving a null field;
   * the lookup order has no effect on the result.
   */
  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_btrl_mymsg, "field 'msgBtrlMymsg' and method 'onViewClicked'");
    target.msgBtrlMymsg = Utils.castView(view, R.id.msg_btrl_mymsg, "field 'msgBtrlMymsg'", RelativeLayout.class);
    btrlMymsgView = view;
    // DebouncingOnClickListener drops a click that arrives while another is pending, so a quick
    // double tap on a row is unlikely to open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_sysymsg, "field 'msgBtrlSysymsg' and method 'onViewClicked'");
    target.msgBtrlSysymsg = Utils.castView(view, R.id.msg_btrl_sysymsg, "field 'msgBtrlSysymsg'", RelativeLayout.class);
    btrlSysymsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_fanli, "field 'msgBtrlFanli' and method 'onViewClicked'");
    target.msgBtrlFanli = Utils.castView(view, R.id.msg_btrl_fanli, "field 'msgBtrlFanli'", RelativeLayout.class);
    btrlFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btrl_kefu, "field 'msgBtrlKefu' and method 'onViewClicked'");
    target.msgBtrlKefu = Utils.castView(view, R.id.msg_btrl_kefu, "field 'msgBtrlKefu'", RelativeLayout.class);
    btrlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btimg_back, "field 'msgBtimgBack' and method 'onViewClicked'");
    target.msgBtimgBack = Utils.castView(view, R.id.msg_btimg_back, "field 'msgBtimgBack'", ImageView.class);
    btimgBackView = view;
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
    MsgActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgBtrlMymsg = null;
    target.msgBtrlSysymsg = null;
    target.msgBtrlFanli = null;
    target.msgBtrlKefu = null;
    target.msgBtimgBack = null;

    // Removing the listeners drops their hold on the activity, since each listener refers to it.
    btrlMymsgView.setOnClickListener(null);
    btrlMymsgView = null;
    btrlSysymsgView.setOnClickListener(null);
    btrlSysymsgView = null;
    btrlFanliView.setOnClickListener(null);
    btrlFanliView = null;
    btrlKefuView.setOnClickListener(null);
    btrlKefuView = null;
    btimgBackView.setOnClickListener(null);
    btimgBackView = null;
  }
}
