/*
 * Connects RegistActivity's fields to views in the inflated layout and sends clicks from five of
 * them to the same onViewClicked(View). It passes the clicked view so the activity can switch on
 * its id. Views that are only read get a lookup and a cast, while clickable ones also keep a
 * private reference here. Lookups throw if an id is missing or has the wrong type, and a second
 * call to unbind() throws.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * These five references let unbind() remove the click listeners after the activity's fields are
   * nulled. They are not exposed to the activity.
   */
  private View viewRegistBtimgBack;

  private View viewRegistBttextLogin;

  private View viewRegistBtHqyzm;

  private View viewRegistBtOk;

  private View viewRegistCheckbox;

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.regist_btimg_back, "field 'registBtimgBack' and method 'onViewClicked'");
    target.registBtimgBack = Utils.castView(view, R.id.regist_btimg_back, "field 'registBtimgBack'", ImageView.class);
    viewRegistBtimgBack = view;
    // DebouncingOnClickListener drops a click that follows another before clicks are re-enabled on
    // the UI thread, which keeps a quick double tap from triggering the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_bttext_login, "field 'registBttextLogin' and method 'onViewClicked'");
    target.registBttextLogin = Utils.castView(view, R.id.regist_bttext_login, "field 'registBttextLogin'", TextView.class);
    viewRegistBttextLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Edit fields and text views need no listener, so one typed lookup is enough and no view
    // reference is kept.
    target.registEdNum = Utils.findRequiredViewAsType(source, R.id.regist_ed_num, "field 'registEdNum'", ClearEditText.class);
    target.registEdYzm = Utils.findRequiredViewAsType(source, R.id.regist_ed_yzm, "field 'registEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_bt_hqyzm, "field 'registBtHqyzm' and method 'onViewClicked'");
    target.registBtHqyzm = Utils.castView(view, R.id.regist_bt_hqyzm, "field 'registBtHqyzm'", Button.class);
    viewRegistBtHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registEdPwd = Utils.findRequiredViewAsType(source, R.id.regist_ed_pwd, "field 'registEdPwd'", ClearEditText.class);
    target.registEdPwdto = Utils.findRequiredViewAsType(source, R.id.regist_ed_pwdto, "field 'registEdPwdto'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_bt_ok, "field 'registBtOk' and method 'onViewClicked'");
    target.registBtOk = Utils.castView(view, R.id.regist_bt_ok, "field 'registBtOk'", Button.class);
    viewRegistBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_bt_check, "field 'registCheckbox' and method 'onViewClicked'");
    target.registCheckbox = Utils.castView(view, R.id.regist_bt_check, "field 'registCheckbox'", CheckBox.class);
    viewRegistCheckbox = view;
    // The checkbox is bound with a click listener rather than a checked-change listener, so the
    // activity reacts only to taps and not to setChecked calls from code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registTextXiexi = Utils.findRequiredViewAsType(source, R.id.regist_text_xiexi, "field 'registTextXiexi'", TextView.class);
    target.registTextZhuyi = Utils.findRequiredViewAsType(source, R.id.regist_text_zhuyi, "field 'registTextZhuyi'", TextView.class);
    target.registRlPro = Utils.findRequiredViewAsType(source, R.id.regist_rl_pro, "field 'registRlPro'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Calling unbind() twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registBtimgBack = null;
    target.registBttextLogin = null;
    target.registEdNum = null;
    target.registEdYzm = null;
    target.registBtHqyzm = null;
    target.registEdPwd = null;
    target.registEdPwdto = null;
    target.registBtOk = null;
    target.registCheckbox = null;
    target.registTextXiexi = null;
    target.registTextZhuyi = null;
    target.registRlPro = null;

    // Listeners are removed through the stored references because the activity's fields were
    // already nulled above.
    viewRegistBtimgBack.setOnClickListener(null);
    viewRegistBtimgBack = null;
    viewRegistBttextLogin.setOnClickListener(null);
    viewRegistBttextLogin = null;
    viewRegistBtHqyzm.setOnClickListener(null);
    viewRegistBtHqyzm = null;
    viewRegistBtOk.setOnClickListener(null);
    viewRegistBtOk = null;
    viewRegistCheckbox.setOnClickListener(null);
    viewRegistCheckbox = null;
  }
}
