/*
 * Finds the eleven views of an order list row by resource id and stores them in the holder's
 * fields, and unbind sets those fields back to null. The constructor must run before anything
 * reads a holder field. unbind works only once, because it clears target before clearing the
 * fields.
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
import butterknife.internal.Utils;

import com.dortetec.R;

public class DingDanActivity$DingDanHolder_ViewBinding implements Unbinder {
  private DingDanActivity.DingDanHolder target;

  @UiThread
  public DingDanActivity$DingDanHolder_ViewBinding(DingDanActivity.DingDanHolder target, View source) {
    this.target = target;

    // If an id is missing from the inflated layout or names a view of another type,
    // findRequiredViewAsType throws with the quoted field name in the message. A layout change
    // that drops one of these views therefore fails when the row is bound, not when the field is
    // first used.
    target.ddlistTextBianhao = Utils.findRequiredViewAsType(source, R.id.ddlist_text_bianhao, "field 'ddlistTextBianhao'", TextView.class);
    target.ddlistTextShijian = Utils.findRequiredViewAsType(source, R.id.ddlist_text_shijian, "field 'ddlistTextShijian'", TextView.class);
    target.ddlistTextLin1 = Utils.findRequiredViewAsType(source, R.id.ddlist_text_lin1, "field 'ddlistTextLin1'", TextView.class);
    target.ddlistImgSpicon = Utils.findRequiredViewAsType(source, R.id.ddlist_img_spicon, "field 'ddlistImgSpicon'", ImageView.class);
    target.ddlistTextSpname = Utils.findRequiredViewAsType(source, R.id.ddlist_text_spname, "field 'ddlistTextSpname'", TextView.class);
    target.ddlistTextJifen = Utils.findRequiredViewAsType(source, R.id.ddlist_text_jifen, "field 'ddlistTextJifen'", TextView.class);
    target.ddlistBtrlShangpin = Utils.findRequiredViewAsType(source, R.id.ddlist_btrl_shangpin, "field 'ddlistBtrlShangpin'", RelativeLayout.class);
    target.ddlistBt = Utils.findRequiredViewAsType(source, R.id.ddlist_bt, "field 'ddlistBt'", Button.class);
    target.ddlistTextPay = Utils.findRequiredViewAsType(source, R.id.ddlist_text_pay, "field 'ddlistTextPay'", TextView.class);
    target.ddlistTextShulinag = Utils.findRequiredViewAsType(source, R.id.ddlist_text_shulinag, "field 'ddlistTextShulinag'", TextView.class);
    target.ddlistRlItem = Utils.findRequiredViewAsType(source, R.id.ddlist_rl_item, "field 'ddlistRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity.DingDanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the guard above catches a repeated call. The local copy keeps the
    // holder reachable while its fields are nulled below.
    this.target = null;

    target.ddlistTextBianhao = null;
    target.ddlistTextShijian = null;
    target.ddlistTextLin1 = null;
    target.ddlistImgSpicon = null;
    target.ddlistTextSpname = null;
    target.ddlistTextJifen = null;
    target.ddlistBtrlShangpin = null;
    target.ddlistBt = null;
    target.ddlistTextPay = null;
    target.ddlistTextShulinag = null;
    target.ddlistRlItem = null;
  }
}
