/*
 * Wires BindPhoneActivity to its layout. The constructor assigns all seven view fields from source
 * and routes clicks on the send-code, bind and back views to the activity's onClick. unbind sets
 * the fields to null and removes those three listeners. Views with no click handling are looked up
 * by type alone, so no reference to them is kept here.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View bindBtHqyzmView;
  private View bindBtOkView;
  private View bindPhoneBtimgBackView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // ClearEditText; the quoted text names the field in that error.
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", ClearEditText.class);
    target.bindYzm = Utils.findRequiredViewAsType(source, R.id.bind_yzm, "field 'bindYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_bt_hqyzm, "field 'bindBtHqyzm' and method 'onClick'");
    target.bindBtHqyzm = Utils.castView(view, R.id.bind_bt_hqyzm, "field 'bindBtHqyzm'", Button.class);
    bindBtHqyzmView = view;
    // Debounced like the other clicks, so a fast double tap on the send-code button reaches
    // onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bt_ok, "field 'bindBtOk' and method 'onClick'");
    target.bindBtOk = Utils.castView(view, R.id.bind_bt_ok, "field 'bindBtOk'", Button.class);
    bindBtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement text view is bound but gets no listener, because the activity's OnClick
    // annotation lists only three ids.
    target.bindTextXiexi = Utils.findRequiredViewAsType(source, R.id.bind_text_xiexi, "field 'bindTextXiexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_btimg_back, "field 'bindPhoneBtimgBack' and method 'onClick'");
    target.bindPhoneBtimgBack = Utils.castView(view, R.id.bind_phone_btimg_back, "field 'bindPhoneBtimgBack'", ImageView.class);
    bindPhoneBtimgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindYqm = Utils.findRequiredViewAsType(source, R.id.bind_yqm, "field 'bindYqm'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Calling unbind twice throws. Only the three views that were given listeners need those
    // listeners cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhone = null;
    target.bindYzm = null;
    target.bindBtHqyzm = null;
    target.bindBtOk = null;
    target.bindTextXiexi = null;
    target.bindPhoneBtimgBack = null;
    target.bindYqm = null;

    bindBtHqyzmView.setOnClickListener(null);
    bindBtHqyzmView = null;
    bindBtOkView.setOnClickListener(null);
    bindBtOkView = null;
    bindPhoneBtimgBackView.setOnClickListener(null);
    bindPhoneBtimgBackView = null;
  }
}
