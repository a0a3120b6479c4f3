/*
 * Binds the ten widgets of the payment method screen into a PayStyleActivity. Nine of them forward
 * taps to the activity's onClick, where view ids choose the action. The nine clickable views are
 * looked up with findRequiredView, cast to their field types, stored in the matching fields here
 * and given a debouncing listener. The price text view is only fetched and cast. unbind first
 * nulls every target field, then strips each stored view's listener and drops the reference.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.utils.MutilRadioGroup;

public class PayStyleActivity_ViewBinding implements Unbinder {
  private PayStyleActivity target;

  /**
   * One stored view per clickable widget, all set by the constructor; unbind dereferences each one
   * without a null check, so it must only run after construction completes.
   */
  private View payBackView;

  private View payYueRadioView;

  private View payYueRlView;

  private View payZhifubaoRadioView;

  private View payZhifubaoRlView;

  private View payWeixinRadioView;

  private View payWeixinRlView;

  private View payRadioGroupView;

  private View payOkView;

  @UiThread
  public PayStyleActivity_ViewBinding(final PayStyleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming both the field and onClick in the message; castView throws
    // if the type does not match.
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onClick'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", ImageView.class);
    payBackView = view;
    // Every listener forwards to the same onClick, which switches on the view id; the debounce
    // drops rapid repeat taps, so a fast double tap on pay_ok reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio and its surrounding row are bound separately, so a tap on either one reaches
    // onClick with its own id.
    view = Utils.findRequiredView(source, R.id.pay_yue_radio, "field 'payYueRadio' and method 'onClick'");
    target.payYueRadio = Utils.castView(view, R.id.pay_yue_radio, "field 'payYueRadio'", RadioButton.class);
    payYueRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row is a RelativeLayout; onClick checks its radio when the row is tapped.
    view = Utils.findRequiredView(source, R.id.pay_yue_rl, "field 'payYueRl' and method 'onClick'");
    target.payYueRl = Utils.castView(view, R.id.pay_yue_rl, "field 'payYueRl'", RelativeLayout.class);
    payYueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same radio and row pattern repeats for the zhifubao option, which maps to pay type 2.
    view = Utils.findRequiredView(source, R.id.pay_zhifubao_radio, "field 'payZhifubaoRadio' and method 'onClick'");
    target.payZhifubaoRadio = Utils.castView(view, R.id.pay_zhifubao_radio, "field 'payZhifubaoRadio'", RadioButton.class);
    payZhifubaoRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_zhifubao_rl, "field 'payZhifubaoRl' and method 'onClick'");
    target.payZhifubaoRl = Utils.castView(view, R.id.pay_zhifubao_rl, "field 'payZhifubaoRl'", RelativeLayout.class);
    payZhifubaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The weixin pair maps to pay type 3.
    view = Utils.findRequiredView(source, R.id.pay_weixin_radio, "field 'payWeixinRadio' and method 'onClick'");
    target.payWeixinRadio = Utils.castView(view, R.id.pay_weixin_radio, "field 'payWeixinRadio'", RadioButton.class);
    payWeixinRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixin_rl, "field 'payWeixinRl' and method 'onClick'");
    target.payWeixinRl = Utils.castView(view, R.id.pay_weixin_rl, "field 'payWeixinRl'", RelativeLayout.class);
    payWeixinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The group container gets a listener too; its case in onClick does nothing.
    view = Utils.findRequiredView(source, R.id.pay_radio_group, "field 'payRadioGroup' and method 'onClick'");
    target.payRadioGroup = Utils.castView(view, R.id.pay_radio_group, "field 'payRadioGroup'", MutilRadioGroup.class);
    payRadioGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button reads whichever payType the earlier clicks left behind.
    view = Utils.findRequiredView(source, R.id.pay_ok, "field 'payOk' and method 'onClick'");
    target.payOk = Utils.castView(view, R.id.pay_ok, "field 'payOk'", Button.class);
    payOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only, so it gets no stored copy and no listener.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStyleActivity target = this.target;
    // A repeated unbind throws here rather than calling setOnClickListener on views that were
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared before the listeners; both sets must be released for the
    // activity's views to be let go.
    target.payBack = null;
    target.payYueRadio = null;
    target.payYueRl = null;
    target.payZhifubaoRadio = null;
    target.payZhifubaoRl = null;
    target.payWeixinRadio = null;
    target.payWeixinRl = null;
    target.payRadioGroup = null;
    target.payOk = null;
    target.payMoney = null;

    // Removing the listeners ends each debouncing listener's reference to the target activity.
    payBackView.setOnClickListener(null);
    payBackView = null;
    payYueRadioView.setOnClickListener(null);
    payYueRadioView = null;
    payYueRlView.setOnClickListener(null);
    payYueRlView = null;
    payZhifubaoRadioView.setOnClickListener(null);
    payZhifubaoRadioView = null;
    payZhifubaoRlView.setOnClickListener(null);
    payZhifubaoRlView = null;
    payWeixinRadioView.setOnClickListener(null);
    payWeixinRadioView = null;
    payWeixinRlView.setOnClickListener(null);
    payWeixinRlView = null;
    payRadioGroupView.setOnClickListener(null);
    payRadioGroupView = null;
    payOkView.setOnClickListener(null);
    payOkView = null;
  }
}
