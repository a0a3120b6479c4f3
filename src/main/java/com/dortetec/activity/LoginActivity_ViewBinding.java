/*
 * Binds LoginActivity's views: the constructor finds each required id in the source view, casts
 * it, stores it in the activity's field, and on the eight clickable views installs a listener that
 * calls onViewClicked. The clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. unbind clears those listeners along with every field of the
 * activity and of this object, and works only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the activity's own
   * fields hold the views for normal use.
   */
  private View btimgBackView;
  private View bttextRegistView;
  private View btOkView;
  private View bttextKloginView;
  private View btWeixinView;
  private View btQqView;
  private View btTaobaoView;
  private View bttextWjpwdView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails during construction
   * rather than leaving a null field.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btimg_back, "field 'loginBtimgBack' and method 'onViewClicked'");
    target.loginBtimgBack = Utils.castView(view, R.id.login_btimg_back, "field 'loginBtimgBack'", ImageView.class);
    btimgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while another one is still pending,
    // which helps keep a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_regist, "field 'loginBttextRegist' and method 'onViewClicked'");
    target.loginBttextRegist = Utils.castView(view, R.id.login_bttext_regist, "field 'loginBttextRegist'", TextView.class);
    bttextRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar and the two text fields are bound without listeners, so they are not stored
    // again on this object.
    target.loginRlTitle = Utils.findRequiredViewAsType(source, R.id.login_rl_title, "field 'loginRlTitle'", RelativeLayout.class);
    target.loginEdNum = Utils.findRequiredViewAsType(source, R.id.login_ed_num, "field 'loginEdNum'", ClearEditText.class);
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'loginEdPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt_ok, "field 'loginBtOk' and method 'onViewClicked'");
    target.loginBtOk = Utils.castView(view, R.id.login_bt_ok, "field 'loginBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_klogin, "field 'loginBttextKlogin' and method 'onViewClicked'");
    target.loginBttextKlogin = Utils.castView(view, R.id.login_bttext_klogin, "field 'loginBttextKlogin'", TextView.class);
    bttextKloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginRlXiaogongneng = Utils.findRequiredViewAsType(source, R.id.login_rl_xiaogongneng, "field 'loginRlXiaogongneng'", RelativeLayout.class);
    // The WeChat button is wired like the others; onViewClicked sends WeChat's sign-in request.
    view = Utils.findRequiredView(source, R.id.login_bt_weixin, "field 'loginBtWeixin' and method 'onViewClicked'");
    target.loginBtWeixin = Utils.castView(view, R.id.login_bt_weixin, "field 'loginBtWeixin'", Button.class);
    btWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_qq, "field 'loginBtQq' and method 'onViewClicked'");
    target.loginBtQq = Utils.castView(view, R.id.login_bt_qq, "field 'loginBtQq'", Button.class);
    btQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_taobao, "field 'loginBtTaobao' and method 'onViewClicked'");
    target.loginBtTaobao = Utils.castView(view, R.id.login_bt_taobao, "field 'loginBtTaobao'", Button.class);
    btTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bttext_wjpwd, "field 'loginBttextWjpwd' and method 'onViewClicked'");
    target.loginBttextWjpwd = Utils.castView(view, R.id.login_bttext_wjpwd, "field 'loginBttextWjpwd'", TextView.class);
    bttextWjpwdView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtimgBack = null;
    target.loginBttextRegist = null;
    target.loginRlTitle = null;
    target.loginEdNum = null;
    target.loginEdPwd = null;
    target.loginBtOk = null;
    target.loginBttextKlogin = null;
    target.loginRlXiaogongneng = null;
    target.loginBtWeixin = null;
    target.loginBtQq = null;
    target.loginBtTaobao = null;
    target.loginBttextWjpwd = null;

    // The listeners hold a reference to the activity, so removing them keeps views that outlive
    // the activity from keeping it in memory.
    btimgBackView.setOnClickListener(null);
    btimgBackView = null;
    bttextRegistView.setOnClickListener(null);
    bttextRegistView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    bttextKloginView.setOnClickListener(null);
    bttextKloginView = null;
    btWeixinView.setOnClickListener(null);
    btWeixinView = null;
    btQqView.setOnClickListener(null);
    btQqView = null;
    btTaobaoView.setOnClickListener(null);
    btTaobaoView = null;
    bttextWjpwdView.setOnClickListener(null);
    bttextWjpwdView = null;
  }
}
