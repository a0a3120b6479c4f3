/*
 * Connects GaiMiActivity's eleven annotated fields to views in its layout and sends clicks on the
 * back, get-code and save views to the activity's onViewClicked. The constructor looks up every
 * view by id under the given root. For the three clickable views it also keeps its own reference
 * and attaches a debouncing listener. unbind clears the activity's fields first and then the
 * listeners, and calling it twice throws.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class GaiMiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private GaiMiActivity target;

  /**
   * Kept so unbind can still reach the view after the activity's field has been nulled.
   */
  private View viewGaimiBtimgBack;

  private View viewGaimiBtHqyzm;

  private View viewGaimiBtSave;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, naming the field from the
   * quoted text. So the layout must contain all eleven ids.
   */
  @UiThread
  public GaiMiActivity_ViewBinding(final GaiMiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gaimi_btimg_back, "field 'gaimiBtimgBack' and method 'onViewClicked'");
    target.gaimiBtimgBack = Utils.castView(view, R.id.gaimi_btimg_back, "field 'gaimiBtimgBack'", ImageView.class);
    viewGaimiBtimgBack = view;
    // Rapid repeated clicks are filtered out. All three listeners call the same method, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without click handling are fetched and cast in one step, because no separate View
    // reference is needed for them.
    target.gaimiEdYzm = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_yzm, "field 'gaimiEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaimi_bt_hqyzm, "field 'gaimiBtHqyzm' and method 'onViewClicked'");
    target.gaimiBtHqyzm = Utils.castView(view, R.id.gaimi_bt_hqyzm, "field 'gaimiBtHqyzm'", Button.class);
    viewGaimiBtHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gaimiEdPwd = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_pwd, "field 'gaimiEdPwd'", ClearEditText.class);
    target.gaimiEdPwdto = Utils.findRequiredViewAsType(source, R.id.gaimi_ed_pwdto, "field 'gaimiEdPwdto'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaimi_bt_save, "field 'gaimiBtSave' and method 'onViewClicked'");
    target.gaimiBtSave = Utils.castView(view, R.id.gaimi_bt_save, "field 'gaimiBtSave'", Button.class);
    viewGaimiBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gaimiTextZhuyi = Utils.findRequiredViewAsType(source, R.id.gaimi_text_zhuyi, "field 'gaimiTextZhuyi'", TextView.class);
    target.gaimiRlPro = Utils.findRequiredViewAsType(source, R.id.gaimi_rl_pro, "field 'gaimiRlPro'", RelativeLayout.class);
    target.gaimiTextTitle = Utils.findRequiredViewAsType(source, R.id.gaimi_text_title, "field 'gaimiTextTitle'", TextView.class);
    target.wjpwdEdNum = Utils.findRequiredViewAsType(source, R.id.wjpwd_ed_num, "field 'wjpwdEdNum'", ClearEditText.class);
    target.shouzhiPro = Utils.findRequiredViewAsType(source, R.id.shouzhi_pro, "field 'shouzhiPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaiMiActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaimiBtimgBack = null;
    target.gaimiEdYzm = null;
    target.gaimiBtHqyzm = null;
    target.gaimiEdPwd = null;
    target.gaimiEdPwdto = null;
    target.gaimiBtSave = null;
    target.gaimiTextZhuyi = null;
    target.gaimiRlPro = null;
    target.gaimiTextTitle = null;
    target.wjpwdEdNum = null;
    target.shouzhiPro = null;

    // Removes each listener through the kept reference, so the views no longer call back into the
    // activity.
    viewGaimiBtimgBack.setOnClickListener(null);
    viewGaimiBtimgBack = null;
    viewGaimiBtHqyzm.setOnClickListener(null);
    viewGaimiBtHqyzm = null;
    viewGaimiBtSave.setOnClickListener(null);
    viewGaimiBtSave = null;
  }
}
