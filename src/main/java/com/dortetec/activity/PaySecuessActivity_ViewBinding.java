/*
 * Binds the four widgets of the payment result screen into a PaySecuessActivity and routes taps on
 * its two buttons to the activity's onClick. The two text views are only looked up and cast. The
 * two buttons are also kept here, so that unbind can clear their listeners after nulling the
 * target's fields.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class PaySecuessActivity_ViewBinding implements Unbinder {
  private PaySecuessActivity target;

  /**
   * These hold the same views as the target's button fields; they outlive the clearing of those
   * fields until unbind runs.
   */
  private View paySecuessBackView;

  private View paySecuessOkView;

  @UiThread
  public PaySecuessActivity_ViewBinding(final PaySecuessActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent under source, and castView throws when the view is not a
    // Button; the description string is used in those messages.
    view = Utils.findRequiredView(source, R.id.pay_secuess_back, "field 'paySecuessBack' and method 'onClick'");
    target.paySecuessBack = Utils.castView(view, R.id.pay_secuess_back, "field 'paySecuessBack'", Button.class);
    paySecuessBackView = view;
    // Debounced, so a quick double tap reaches onClick once and posts only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one call, with no listener and no stored copy.
    target.paySecuessMoney = Utils.findRequiredViewAsType(source, R.id.pay_secuess_money, "field 'paySecuessMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_secuess_ok, "field 'paySecuessOk' and method 'onClick'");
    target.paySecuessOk = Utils.castView(view, R.id.pay_secuess_ok, "field 'paySecuessOk'", Button.class);
    paySecuessOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.paySecuessContent = Utils.findRequiredViewAsType(source, R.id.pay_secuess_content, "field 'paySecuessContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySecuessActivity target = this.target;
    // Each binding can be released once; a repeat call throws rather than dereferencing the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySecuessBack = null;
    target.paySecuessMoney = null;
    target.paySecuessOk = null;
    target.paySecuessContent = null;

    paySecuessBackView.setOnClickListener(null);
    paySecuessBackView = null;
    paySecuessOkView.setOnClickListener(null);
    paySecuessOkView = null;
  }
}
