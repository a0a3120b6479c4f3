/*
 * Wires KloginActivity to its layout by finding each view by id under a source view, casting it to
 * its field type, and assigning it to the activity. Six of those views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each of them is kept in a private
 * field. unbind clears the activity's fields, removes those listeners and drops the views. It can
 * run only once, because target becomes null and a second call throws IllegalStateException.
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

public class KloginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private KloginActivity target;

  /**
   * This field and the five like it exist only so that unbind can remove the click listeners it
   * attached.
   */
  private View viewBtimgBack;

  private View viewBtHqyzm;

  private View viewBtOk;

  private View viewBtWeixin;

  private View viewBtQq;

  private View viewBtTaobao;

  @UiThread
  public KloginActivity_ViewBinding(final KloginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, which names
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.klogin_btimg_back, "field 'kloginBtimgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity.
    target.kloginBtimgBack = Utils.castView(view, R.id.klogin_btimg_back, "field 'kloginBtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.kloginRlTitle = Utils.findRequiredViewAsType(source, R.id.klogin_rl_title, "field 'kloginRlTitle'", RelativeLayout.class);
    target.kloginEdNum = Utils.findRequiredViewAsType(source, R.id.klogin_ed_num, "field 'kloginEdNum'", ClearEditText.class);
    target.kloginEdYzm = Utils.findRequiredViewAsType(source, R.id.klogin_ed_yzm, "field 'kloginEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.klogin_bt_hqyzm, "field 'kloginBtHqyzm' and method 'onViewClicked'");
    target.kloginBtHqyzm = Utils.castView(view, R.id.klogin_bt_hqyzm, "field 'kloginBtHqyzm'", Button.class);
    viewBtHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.klogin_bt_ok, "field 'kloginBtOk' and method 'onViewClicked'");
    target.kloginBtOk = Utils.castView(view, R.id.klogin_bt_ok, "field 'kloginBtOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement TextView is only bound here. Its click listener is set in the activity itself.
    target.kloginTextXiexi = Utils.findRequiredViewAsType(source, R.id.klogin_text_xiexi, "field 'kloginTextXiexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.klogin_bt_weixin, "field 'kloginBtWeixin' and method 'onViewClicked'");
    target.kloginBtWeixin = Utils.castView(view, R.id.klogin_bt_weixin, "field 'kloginBtWeixin'", Button.class);
    viewBtWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.klogin_bt_qq, "field 'kloginBtQq' and method 'onViewClicked'");
    target.kloginBtQq = Utils.castView(view, R.id.klogin_bt_qq, "field 'kloginBtQq'", Button.class);
    viewBtQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.klogin_bt_taobao, "field 'kloginBtTaobao' and method 'onViewClicked'");
    target.kloginBtTaobao = Utils.castView(view, R.id.klogin_bt_taobao, "field 'kloginBtTaobao'", Button.class);
    viewBtTaobao = view;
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
    KloginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call is rejected even if the following steps fail
    // partway.
    this.target = null;

    // Nulling the activity's fields lets it let go of the views once it is torn down.
    target.kloginBtimgBack = null;
    target.kloginRlTitle = null;
    target.kloginEdNum = null;
    target.kloginEdYzm = null;
    target.kloginBtHqyzm = null;
    target.kloginBtOk = null;
    target.kloginTextXiexi = null;
    target.kloginBtWeixin = null;
    target.kloginBtQq = null;
    target.kloginBtTaobao = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtHqyzm.setOnClickListener(null);
    viewBtHqyzm = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewBtWeixin.setOnClickListener(null);
    viewBtWeixin = null;
    viewBtQq.setOnClickListener(null);
    viewBtQq = null;
    viewBtTaobao.setOnClickListener(null);
    viewBtTaobao = null;
  }
}
