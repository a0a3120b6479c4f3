/*
 * Wires an AlliancePartnerActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on target. For twelve of those views it also
 * installs a debounced listener that passes the tapped view to target.onClick. The constructor
 * must run after source holds the layout with these ids, since every lookup is required. unbind()
 * undoes the constructor in one call: it nulls every field the constructor set on target, then
 * detaches each of the twelve listeners through the view it kept for that purpose, and it can be
 * called once only.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.NianXingIndicator;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the dashboard's views and sends every bound click to target.onClick.
 */
public class AlliancePartnerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so that it can clear the target's fields; null afterwards marks the
   * binding as spent.
   */
  private AlliancePartnerActivity target;

  /**
   * Each view_ field keeps the view that got a click listener, only so unbind() can remove that
   * listener; views without a listener are not kept here.
   */
  private View view_alliance_back;
  private View view_alliance_shengji;
  private View view_alliancepartner_xiaoguo;
  private View view_alliancepartner_order;
  private View view_alliancepartner_my_family;
  private View view_alliancepartner_hero_list;
  private View view_alliancepartner_tuiguang;
  private View view_alliancepartner_today;
  private View view_alliancepartner_zuoday;
  private View view_alliancepartner_qiday;
  private View view_alliancepartner_jinday;
  private View view_alliancepartner_tixiandaoyue;

  /**
   * Must run on the main thread, after source holds the dashboard layout; a missing id stops
   * binding with an exception whose message names the field and method, and the fields bound
   * before it stay set.
   */
  @UiThread
  public AlliancePartnerActivity_ViewBinding(final AlliancePartnerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once as a plain View, then cast for the field and
    // also kept for the listener.
    View view;
    // The description string only feeds the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.alliance_back, "field 'allianceBack' and method 'onClick'");
    // castView fails with a message naming the field if the view in the layout is not an
    // ImageView.
    target.allianceBack = Utils.castView(view, R.id.alliance_back, "field 'allianceBack'", ImageView.class);
    view_alliance_back = view;
    // DebouncingOnClickListener lets one tap through and drops the taps that follow before it
    // re-enables on the main thread, so a double tap calls onClick once; the switch is shared by
    // every DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.onClick receives the tapped view itself, so the same handler is reached from all
        // twelve clickable views, with the tapped view as its only hint of which one it was.
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept in a view_ field.
    target.allianceTextTitle = Utils.findRequiredViewAsType(source, R.id.alliance_text_title, "field 'allianceTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alliance_shengji, "field 'allianceShengji' and method 'onClick'");
    target.allianceShengji = Utils.castView(view, R.id.alliance_shengji, "field 'allianceShengji'", TextView.class);
    view_alliance_shengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CircleImageView is a library type, so the layout must use that class for this id or the cast
    // fails.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.allianceStateLogo = Utils.findRequiredViewAsType(source, R.id.alliance_state_logo, "field 'allianceStateLogo'", ImageView.class);
    target.allianceUserName = Utils.findRequiredViewAsType(source, R.id.alliance_user_name, "field 'allianceUserName'", TextView.class);
    target.allianceUserState = Utils.findRequiredViewAsType(source, R.id.alliance_user_state, "field 'allianceUserState'", TextView.class);
    target.allianceUserRecommend = Utils.findRequiredViewAsType(source, R.id.alliance_user_recommend, "field 'allianceUserRecommend'", TextView.class);
    target.allianceYongjinName = Utils.findRequiredViewAsType(source, R.id.alliance_yongjin_name, "field 'allianceYongjinName'", TextView.class);
    target.allianceYongjin = Utils.findRequiredViewAsType(source, R.id.alliance_yongjin, "field 'allianceYongjin'", TextView.class);
    // The order of these lookups only decides which missing id is reported first; each view is
    // bound on its own.
    view = Utils.findRequiredView(source, R.id.alliancepartner_tixiandaoyue, "field 'alliancepartnerTixiandaoyue' and method 'onClick'");
    target.alliancepartnerTixiandaoyue = Utils.castView(view, R.id.alliancepartner_tixiandaoyue, "field 'alliancepartnerTixiandaoyue'", TextView.class);
    view_alliancepartner_tixiandaoyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four day options are RadioButtons, yet their clicks go through the same onClick as the
    // other buttons, not through a checked-change listener.
    view = Utils.findRequiredView(source, R.id.alliancepartner_today, "field 'alliancepartnerToday' and method 'onClick'");
    target.alliancepartnerToday = Utils.castView(view, R.id.alliancepartner_today, "field 'alliancepartnerToday'", RadioButton.class);
    view_alliancepartner_today = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_zuoday, "field 'alliancepartnerZuoday' and method 'onClick'");
    target.alliancepartnerZuoday = Utils.castView(view, R.id.alliancepartner_zuoday, "field 'alliancepartnerZuoday'", RadioButton.class);
    view_alliancepartner_zuoday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_qiday, "field 'alliancepartnerQiday' and method 'onClick'");
    target.alliancepartnerQiday = Utils.castView(view, R.id.alliancepartner_qiday, "field 'alliancepartnerQiday'", RadioButton.class);
    view_alliancepartner_qiday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_jinday, "field 'alliancepartnerJinday' and method 'onClick'");
    target.alliancepartnerJinday = Utils.castView(view, R.id.alliancepartner_jinday, "field 'alliancepartnerJinday'", RadioButton.class);
    view_alliancepartner_jinday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three heng value and label pairs are plain TextViews with no listener, so unbind() only
    // nulls them.
    target.alliancepartnerHeng1Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng1_text, "field 'alliancepartnerHeng1Text'", TextView.class);
    target.alliancepartnerHeng1 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng1, "field 'alliancepartnerHeng1'", TextView.class);
    target.alliancepartnerHeng2 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng2, "field 'alliancepartnerHeng2'", TextView.class);
    target.alliancepartnerHeng2Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng2_text, "field 'alliancepartnerHeng2Text'", TextView.class);
    target.alliancepartnerHeng3 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng3, "field 'alliancepartnerHeng3'", TextView.class);
    target.alliancepartnerHeng3Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng3_text, "field 'alliancepartnerHeng3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alliancepartner_xiaoguo, "field 'alliancepartnerXiaoguo' and method 'onClick'");
    target.alliancepartnerXiaoguo = Utils.castView(view, R.id.alliancepartner_xiaoguo, "field 'alliancepartnerXiaoguo'", TextView.class);
    view_alliancepartner_xiaoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_order, "field 'alliancepartnerOrder' and method 'onClick'");
    target.alliancepartnerOrder = Utils.castView(view, R.id.alliancepartner_order, "field 'alliancepartnerOrder'", TextView.class);
    view_alliancepartner_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three clickable views are ImageViews; the declared type of each target field must
    // match these casts.
    view = Utils.findRequiredView(source, R.id.alliancepartner_my_family, "field 'alliancepartnerMyFamily' and method 'onClick'");
    target.alliancepartnerMyFamily = Utils.castView(view, R.id.alliancepartner_my_family, "field 'alliancepartnerMyFamily'", ImageView.class);
    view_alliancepartner_my_family = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_hero_list, "field 'alliancepartnerHeroList' and method 'onClick'");
    target.alliancepartnerHeroList = Utils.castView(view, R.id.alliancepartner_hero_list, "field 'alliancepartnerHeroList'", ImageView.class);
    view_alliancepartner_hero_list = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_tuiguang, "field 'alliancepartnerTuiguang' and method 'onClick'");
    target.alliancepartnerTuiguang = Utils.castView(view, R.id.alliancepartner_tuiguang, "field 'alliancepartnerTuiguang'", ImageView.class);
    view_alliancepartner_tuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The binding only stores the pager and the indicator; it does not connect them to each other.
    target.allianceViewpager = Utils.findRequiredViewAsType(source, R.id.alliance_viewpager, "field 'allianceViewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NianXingIndicator.class);
    target.superTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'superTitle'", RelativeLayout.class);
    // Last lookup; once the constructor returns, every field is set, since any missing view would
    // have thrown before this point.
    target.lianmengSmartRefresh = Utils.findRequiredViewAsType(source, R.id.lianmeng_smart_refresh, "field 'lianmengSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Call once, on the main thread, when the activity's views go away; after it the activity's
   * bound fields are null and any later use of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlliancePartnerActivity target = this.target;
    // A second unbind() throws here instead of passing silently, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the fields lets the activity outlive its views without holding them.
    target.allianceBack = null;
    target.allianceTextTitle = null;
    target.allianceShengji = null;
    target.circleImageView = null;
    target.allianceStateLogo = null;
    target.allianceUserName = null;
    target.allianceUserState = null;
    target.allianceUserRecommend = null;
    target.allianceYongjinName = null;
    target.allianceYongjin = null;
    target.alliancepartnerTixiandaoyue = null;
    target.alliancepartnerToday = null;
    target.alliancepartnerZuoday = null;
    target.alliancepartnerQiday = null;
    target.alliancepartnerJinday = null;
    target.alliancepartnerHeng1Text = null;
    target.alliancepartnerHeng1 = null;
    target.alliancepartnerHeng2 = null;
    target.alliancepartnerHeng2Text = null;
    target.alliancepartnerHeng3 = null;
    target.alliancepartnerHeng3Text = null;
    target.alliancepartnerXiaoguo = null;
    target.alliancepartnerOrder = null;
    target.alliancepartnerMyFamily = null;
    target.alliancepartnerHeroList = null;
    target.alliancepartnerTuiguang = null;
    target.allianceViewpager = null;
    target.indicator = null;
    target.superTitle = null;
    target.lianmengSmartRefresh = null;

    // Listeners are removed from the kept views because each anonymous listener holds the final
    // target; left in place, they would keep the activity reachable from the views.
    view_alliance_back.setOnClickListener(null);
    view_alliance_back = null;
    view_alliance_shengji.setOnClickListener(null);
    view_alliance_shengji = null;
    view_alliancepartner_xiaoguo.setOnClickListener(null);
    view_alliancepartner_xiaoguo = null;
    view_alliancepartner_order.setOnClickListener(null);
    view_alliancepartner_order = null;
    view_alliancepartner_my_family.setOnClickListener(null);
    view_alliancepartner_my_family = null;
    view_alliancepartner_hero_list.setOnClickListener(null);
    view_alliancepartner_hero_list = null;
    view_alliancepartner_tuiguang.setOnClickListener(null);
    view_alliancepartner_tuiguang = null;
    view_alliancepartner_today.setOnClickListener(null);
    view_alliancepartner_today = null;
    view_alliancepartner_zuoday.setOnClickListener(null);
    view_alliancepartner_zuoday = null;
    view_alliancepartner_qiday.setOnClickListener(null);
    view_alliancepartner_qiday = null;
    view_alliancepartner_jinday.setOnClickListener(null);
    view_alliancepartner_jinday = null;
    // The view_ fields are nulled too, so the binding itself holds no view after unbind().
    view_alliancepartner_tixiandaoyue.setOnClickListener(null);
    view_alliancepartner_tixiandaoyue = null;
  }
}
