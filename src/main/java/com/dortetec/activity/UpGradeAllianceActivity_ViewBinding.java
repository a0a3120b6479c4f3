/*
 * Looks up each view of the upgrade screen inside the given source view and stores it in the
 * activity's fields. For ten of them it also installs a debouncing listener that forwards clicks
 * to target.onClick. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners after the activity's fields are cleared. Every lookup is a required one, so
 * the layout must already be inflated and must contain all fourteen ids. unbind may run only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

/**
 * Binds the upgrade screen's views and sends every bound click to target.onClick.
 */
public class UpGradeAllianceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private UpGradeAllianceActivity target;

  /**
   * Own copies of the clickable views, kept apart from the activity's fields so their listeners
   * can still be removed after those fields are nulled.
   */
  private View view_hehuoren_back;
  private View view_hehuoren_jinpai;
  private View view_hehuoren_yinpai;
  private View view_hehuoren_tongpai;
  private View view_hehuoren_money;
  private View view_hehuoren_xieyi_rl;
  private View view_hehuoren_tuichu;
  private View view_jinpai;
  private View view_yinpai;
  private View view_tongpai;

  /**
   * A layout missing any of these ids makes construction throw, with the description string naming
   * the field and method that could not be bound.
   */
  @UiThread
  public UpGradeAllianceActivity_ViewBinding(final UpGradeAllianceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hehuoren_back, "field 'hehuorenBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws on a mismatch instead of failing
    // later at use.
    target.hehuorenBack = Utils.castView(view, R.id.hehuoren_back, "field 'hehuorenBack'", ImageView.class);
    view_hehuoren_back = view;
    // ButterKnife's debouncing is shared by all such listeners. After one click, clicks on any
    // bound view are ignored until the main thread runs the re-enable it posts, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, so the activity has to tell the views apart
        // itself, for example by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinpai, "field 'jinpai' and method 'onClick'");
    target.jinpai = Utils.castView(view, R.id.jinpai, "field 'jinpai'", TextView.class);
    view_jinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts are only bound, not clicked. findRequiredViewAsType does the lookup and the
    // type check in one step.
    target.jinpaiLl = Utils.findRequiredViewAsType(source, R.id.jinpai_ll, "field 'jinpaiLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yinpai, "field 'yinpai' and method 'onClick'");
    target.yinpai = Utils.castView(view, R.id.yinpai, "field 'yinpai'", TextView.class);
    view_yinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yinpaiLl = Utils.findRequiredViewAsType(source, R.id.yinpai_ll, "field 'yinpaiLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tongpai, "field 'tongpai' and method 'onClick'");
    target.tongpai = Utils.castView(view, R.id.tongpai, "field 'tongpai'", TextView.class);
    view_tongpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and id are named tongpaipaiLl and tongpaipai_ll here, and they have to stay in
    // step with the activity field and the layout id.
    target.tongpaipaiLl = Utils.findRequiredViewAsType(source, R.id.tongpaipai_ll, "field 'tongpaipaiLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hehuoren_jinpai, "field 'hehuorenJinpai' and method 'onClick'");
    target.hehuorenJinpai = Utils.castView(view, R.id.hehuoren_jinpai, "field 'hehuorenJinpai'", ImageView.class);
    view_hehuoren_jinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_yinpai, "field 'hehuorenYinpai' and method 'onClick'");
    target.hehuorenYinpai = Utils.castView(view, R.id.hehuoren_yinpai, "field 'hehuorenYinpai'", ImageView.class);
    view_hehuoren_yinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_tongpai, "field 'hehuorenTongpai' and method 'onClick'");
    target.hehuorenTongpai = Utils.castView(view, R.id.hehuoren_tongpai, "field 'hehuorenTongpai'", ImageView.class);
    view_hehuoren_tongpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_money, "field 'hehuorenMoney' and method 'onClick'");
    target.hehuorenMoney = Utils.castView(view, R.id.hehuoren_money, "field 'hehuorenMoney'", TextView.class);
    view_hehuoren_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hehuoren_xieyi_rl, "field 'hehuorenXieyiRl' and method 'onClick'");
    target.hehuorenXieyiRl = Utils.castView(view, R.id.hehuoren_xieyi_rl, "field 'hehuorenXieyiRl'", RelativeLayout.class);
    view_hehuoren_xieyi_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only; unlike its neighbour hehuorenTuichu, it gets no listener.
    target.tuichuTiaojian = Utils.findRequiredViewAsType(source, R.id.tuichu_tiaojian, "field 'tuichuTiaojian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hehuoren_tuichu, "field 'hehuorenTuichu' and method 'onClick'");
    target.hehuorenTuichu = Utils.castView(view, R.id.hehuoren_tuichu, "field 'hehuorenTuichu'", TextView.class);
    view_hehuoren_tuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpGradeAllianceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen view fields so the activity no longer holds views it no longer shows.
    target.hehuorenBack = null;
    target.jinpai = null;
    target.jinpaiLl = null;
    target.yinpai = null;
    target.yinpaiLl = null;
    target.tongpai = null;
    target.tongpaipaiLl = null;
    target.hehuorenJinpai = null;
    target.hehuorenYinpai = null;
    target.hehuorenTongpai = null;
    target.hehuorenMoney = null;
    target.hehuorenXieyiRl = null;
    target.tuichuTiaojian = null;
    target.hehuorenTuichu = null;

    // Removing each listener drops the view's link back to the activity through the captured
    // target.
    view_hehuoren_back.setOnClickListener(null);
    view_hehuoren_back = null;
    view_hehuoren_jinpai.setOnClickListener(null);
    view_hehuoren_jinpai = null;
    view_hehuoren_yinpai.setOnClickListener(null);
    view_hehuoren_yinpai = null;
    view_hehuoren_tongpai.setOnClickListener(null);
    view_hehuoren_tongpai = null;
    view_hehuoren_money.setOnClickListener(null);
    view_hehuoren_money = null;
    view_hehuoren_xieyi_rl.setOnClickListener(null);
    view_hehuoren_xieyi_rl = null;
    view_hehuoren_tuichu.setOnClickListener(null);
    view_hehuoren_tuichu = null;
    view_jinpai.setOnClickListener(null);
    view_jinpai = null;
    view_yinpai.setOnClickListener(null);
    view_yinpai = null;
    view_tongpai.setOnClickListener(null);
    view_tongpai = null;
  }
}
