/*
 * Connects KeYongYEActivity to its layout. The constructor looks up each of the activity's twenty
 * view fields by id inside the given root view, checks its type and assigns it. It gives the eight
 * clickable views listeners that all forward to onViewClicked, which then switches on the view id.
 * The clickable views are also kept here so unbind can later detach their listeners. unbind clears
 * the activity's fields and these references, and can succeed only once per binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind; a non-null target is what marks the binding as still
 * live.
 */
public class KeYongYEActivity_ViewBinding implements Unbinder {
  private KeYongYEActivity target;

  /**
   * One reference per view given a click listener, kept only so unbind can remove that listener.
   */
  private View backView;
  private View shouRuView;
  private View zhiChuView;
  private View fanLiView;
  private View jiFenView;
  private View hongBaoView;
  private View tiXianView;
  private View duiHuanView;

  /**
   * Runs on the UI thread after the activity's layout is set, because every lookup searches inside
   * source.
   */
  @UiThread
  public KeYongYEActivity_ViewBinding(final KeYongYEActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from source, so a layout missing any of these views fails during binding rather than
    // later on a null field.
    view = Utils.findRequiredView(source, R.id.keyongye_btimg_back, "field 'keyongyeBtimgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the description text is used only in
    // that exception's message.
    target.keyongyeBtimgBack = Utils.castView(view, R.id.keyongye_btimg_back, "field 'keyongyeBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks, on any view using it, until the main thread
    // handles a posted re-enable, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.keyongyeTextYue = Utils.findRequiredViewAsType(source, R.id.keyongye_text_yue, "field 'keyongyeTextYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongye_bt_shouru, "field 'keyongyeBtShouru' and method 'onViewClicked'");
    target.keyongyeBtShouru = Utils.castView(view, R.id.keyongye_bt_shouru, "field 'keyongyeBtShouru'", Button.class);
    shouRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyongye_bt_zhichu, "field 'keyongyeBtZhichu' and method 'onViewClicked'");
    target.keyongyeBtZhichu = Utils.castView(view, R.id.keyongye_bt_zhichu, "field 'keyongyeBtZhichu'", Button.class);
    zhiChuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextFanli = Utils.findRequiredViewAsType(source, R.id.keyongye_text_fanli, "field 'keyongyeTextFanli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongye_btrl_wodefanli, "field 'keyongyeBtrlWodefanli' and method 'onViewClicked'");
    target.keyongyeBtrlWodefanli = Utils.castView(view, R.id.keyongye_btrl_wodefanli, "field 'keyongyeBtrlWodefanli'", RelativeLayout.class);
    fanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextJfshuliang = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jfshuliang, "field 'keyongyeTextJfshuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_btrl_wodejifen, "field 'keyongyueBtrlWodejifen' and method 'onViewClicked'");
    target.keyongyueBtrlWodejifen = Utils.castView(view, R.id.keyongyue_btrl_wodejifen, "field 'keyongyueBtrlWodejifen'", RelativeLayout.class);
    jiFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextHongbao = Utils.findRequiredViewAsType(source, R.id.keyongye_text_hongbao, "field 'keyongyeTextHongbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_btrl_wodehongbao, "field 'keyongyueBtrlWodehongbao' and method 'onViewClicked'");
    target.keyongyueBtrlWodehongbao = Utils.castView(view, R.id.keyongyue_btrl_wodehongbao, "field 'keyongyueBtrlWodehongbao'", RelativeLayout.class);
    hongBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeImgTixian = Utils.findRequiredViewAsType(source, R.id.keyongye_img_tixian, "field 'keyongyeImgTixian'", ImageView.class);
    target.keyongyeTextTixian = Utils.findRequiredViewAsType(source, R.id.keyongye_text_tixian, "field 'keyongyeTextTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_bt_shenqingtixian, "field 'keyongyueBtShenqingtixian' and method 'onViewClicked'");
    target.keyongyueBtShenqingtixian = Utils.castView(view, R.id.keyongyue_bt_shenqingtixian, "field 'keyongyueBtShenqingtixian'", Button.class);
    tiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeImgJifen = Utils.findRequiredViewAsType(source, R.id.keyongye_img_jifen, "field 'keyongyeImgJifen'", ImageView.class);
    target.keyongyeTextJifen = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jifen, "field 'keyongyeTextJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_bt_shenqingduihuan, "field 'keyongyueBtShenqingduihuan' and method 'onViewClicked'");
    target.keyongyueBtShenqingduihuan = Utils.castView(view, R.id.keyongyue_bt_shenqingduihuan, "field 'keyongyueBtShenqingduihuan'", Button.class);
    duiHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextJijiangfl = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jijiangfl, "field 'keyongyeTextJijiangfl'", TextView.class);
    target.keyongyeTextYihuofl = Utils.findRequiredViewAsType(source, R.id.keyongye_text_yihuofl, "field 'keyongyeTextYihuofl'", TextView.class);
    target.keyongyueTextZdyname = Utils.findRequiredViewAsType(source, R.id.keyongyue_text_zdyname, "field 'keyongyueTextZdyname'", TextView.class);
    // Bound last, which is enough because setupRefresh in onCreate runs only after
    // ButterKnife.bind returns.
    target.keyongyeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.keyongye_smart_refresh, "field 'keyongyeSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Subclass overrides must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    KeYongYEActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer keeps the activity reachable.
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them later fails
    // with a NullPointerException.
    target.keyongyeBtimgBack = null;
    target.keyongyeTextYue = null;
    target.keyongyeBtShouru = null;
    target.keyongyeBtZhichu = null;
    target.keyongyeTextFanli = null;
    target.keyongyeBtrlWodefanli = null;
    target.keyongyeTextJfshuliang = null;
    target.keyongyueBtrlWodejifen = null;
    target.keyongyeTextHongbao = null;
    target.keyongyueBtrlWodehongbao = null;
    target.keyongyeImgTixian = null;
    target.keyongyeTextTixian = null;
    target.keyongyueBtShenqingtixian = null;
    target.keyongyeImgJifen = null;
    target.keyongyeTextJifen = null;
    target.keyongyueBtShenqingduihuan = null;
    target.keyongyeTextJijiangfl = null;
    target.keyongyeTextYihuofl = null;
    target.keyongyueTextZdyname = null;
    target.keyongyeSmartRefresh = null;

    // Detaching each listener drops the view's reference to a listener that captured the activity,
    // and then the stored view itself is released.
    backView.setOnClickListener(null);
    backView = null;
    shouRuView.setOnClickListener(null);
    shouRuView = null;
    zhiChuView.setOnClickListener(null);
    zhiChuView = null;
    fanLiView.setOnClickListener(null);
    fanLiView = null;
    jiFenView.setOnClickListener(null);
    jiFenView = null;
    hongBaoView.setOnClickListener(null);
    hongBaoView = null;
    tiXianView.setOnClickListener(null);
    tiXianView = null;
    duiHuanView.setOnClickListener(null);
    duiHuanView = null;
  }
}
