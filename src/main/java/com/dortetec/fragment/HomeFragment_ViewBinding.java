/*
 * Connects the home page layout to HomeFragment. The constructor resolves each required view by
 * id, casts it and writes it into the fragment's field. For eighteen of these views it also
 * installs a debouncing click listener that hands the tapped view to onViewClicked. The same
 * eighteen views are kept in private fields, because unbind nulls the fragment's fields first and
 * then needs its own references to clear the listeners. A missing id or a view of the wrong type
 * throws during construction, before the fragment can use any field. unbind must run only once.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.EasyCountDownTextureView;
import com.dortetec.zidingyi.PullLeftToRefreshLayout;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binds the home page's views to HomeFragment's fields and routes taps on its buttons, sort boxes,
 * section images and filter buttons to onViewClicked. Written by hand in the style of the generated
 * bindings; the two click ids of HomeFragment's @OnClick that name no view of the layout are left out.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's check relies on it to refuse a second
   * release.
   */
  private HomeFragment target;

  /**
   * These eighteen views are the ones that receive listeners. They are held apart from the
   * fragment's fields so that unbind can still reach them after those fields have been nulled.
   */
  private View viewNetworkError;

  private View viewHomeImgQiandao;

  private View viewHomeSearch;

  private View viewZonghe;

  private View viewXiaoliang;

  private View viewQuane;

  private View viewJiage;

  private View viewFanli;

  private View viewShaixuan;

  private View viewJinrishangxin;

  private View viewJinrizhuanxiang;

  private View viewTaoqianggou;

  private View viewHongbao;

  private View viewTabMore;

  private View viewListChange;

  private View viewZhiding;

  private View viewCancel;

  private View viewYes;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found, cast into its field, remembered here and
    // given a listener, in that order.
    View view;
    // Views with no click handler are found and cast in one call; a missing id or a wrong type
    // throws IllegalStateException naming the field.
    target.homeRefersh = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'homeRefersh'", SmartRefreshLayout.class);
    target.pulltoleftto = Utils.findRequiredViewAsType(source, R.id.pulltoleftto, "field 'pulltoleftto'", PullLeftToRefreshLayout.class);
    target.homeTimeChang = Utils.findRequiredViewAsType(source, R.id.home_time_chang, "field 'homeTimeChang'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", TextView.class);
    // The list_change CheckBox gets a click listener rather than a checked-change listener. A
    // CompoundButton toggles before its click listener runs, so onViewClicked sees the box already
    // in its new checked state.
    view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onViewClicked'");
    target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
    viewListChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so that onViewClicked can switch on its id. A second tap that
        // comes before the posted re-enable runs on the main thread is dropped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onViewClicked'");
    target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
    viewZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search EditText takes clicks as well, so tapping it runs onViewClicked in the same way
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", EditText.class);
    viewHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_qiandao, "field 'homeImgQiandao' and method 'onViewClicked'");
    target.homeImgQiandao = Utils.castView(view, R.id.home_img_qiandao, "field 'homeImgQiandao'", ImageView.class);
    viewHomeImgQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noshop_icon is bound for display only and gets no listener.
    target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
    // The network_error image is clickable, so tapping it goes through onViewClicked like every
    // other bound control.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onViewClicked'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id home_text_gundong feeds the field gundongzhi; the names differ, so tracing this view
    // from the layout means searching by id.
    target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
    target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
    target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    // The countdown view is a custom class, and the cast throws if the layout declares another
    // type at this id.
    target.settingCountdownText = Utils.findRequiredViewAsType(source, R.id.setting_countdown_text, "field 'settingCountdownText'", EasyCountDownTextureView.class);
    target.biqiangTxt = Utils.findRequiredViewAsType(source, R.id.biqiang_txt, "field 'biqiangTxt'", TextView.class);
    target.hengxiangBody = Utils.findRequiredViewAsType(source, R.id.hengxiang_body, "field 'hengxiangBody'", RecyclerView.class);
    // Bound without a listener; any scrolling or taps inside this view are not routed through
    // onViewClicked here.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.jinrizhuanxiang, "field 'jinrizhuanxiang' and method 'onViewClicked'");
    target.jinrizhuanxiang = Utils.castView(view, R.id.jinrizhuanxiang, "field 'jinrizhuanxiang'", ImageView.class);
    viewJinrizhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid, the horizontal list and the main list below are bound as plain RecyclerViews, with
    // no listener set here.
    target.gridBody = Utils.findRequiredViewAsType(source, R.id.grid_body, "field 'gridBody'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jinrishangxin, "field 'jinrishangxin' and method 'onViewClicked'");
    target.jinrishangxin = Utils.castView(view, R.id.jinrishangxin, "field 'jinrishangxin'", ImageView.class);
    viewJinrishangxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taoqianggou, "field 'taoqianggou' and method 'onViewClicked'");
    target.taoqianggou = Utils.castView(view, R.id.taoqianggou, "field 'taoqianggou'", ImageView.class);
    viewTaoqianggou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbao, "field 'hongbao' and method 'onViewClicked'");
    target.hongbao = Utils.castView(view, R.id.hongbao, "field 'hongbao'", ImageView.class);
    viewHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // smartLayout_recyclerview is a second SmartRefreshLayout, separate from the smartLayout bound
    // to homeRefersh above.
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The five sort CheckBoxes zonghe, xiaoliang, quane, jiage and fanli all call the one
    // onViewClicked, which has to switch on the view id to tell them apart. Each box has already
    // toggled by the time that call runs.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
    viewZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onViewClicked'");
    target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
    viewQuane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
    viewJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onViewClicked'");
    target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
    viewFanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shaixuan image is the only filter control outside the drawer that takes a click.
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    viewShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer and its text and radio inputs are bound without listeners; in the drawer, only
    // cancel and yes below take clicks.
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
    target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
    target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
    target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
    target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
    // cancel and yes also go through onViewClicked, so their behaviour depends on that method's
    // handling of these two ids.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab_more is a TextView that takes clicks and is bound last among the clickable views.
    view = Utils.findRequiredView(source, R.id.tab_more, "field 'tabMore' and method 'onViewClicked'");
    target.tabMore = Utils.castView(view, R.id.tab_more, "field 'tabMore'", TextView.class);
    viewTabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps the underscore name home_ll_title, the same as its id, unlike the camel-case
    // fields above.
    target.home_ll_title = Utils.findRequiredViewAsType(source, R.id.home_ll_title, "field 'home_ll_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, so it must run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is caught by the check above.
    this.target = null;

    // Resets all forty-three fragment fields that the constructor set, in the same order, so the
    // fragment keeps no reference to the released views.
    target.homeRefersh = null;
    target.pulltoleftto = null;
    target.homeTimeChang = null;
    target.appbar = null;
    target.ceshi = null;
    target.listChange = null;
    target.zhiding = null;
    target.homeSearch = null;
    target.homeImgQiandao = null;
    target.noshopIcon = null;
    target.networkError = null;
    target.gundongzhi = null;
    target.homeTextZongliang = null;
    target.gundongLayout = null;
    target.refreshFooter = null;
    target.rollViewPager = null;
    target.settingCountdownText = null;
    target.biqiangTxt = null;
    target.hengxiangBody = null;
    target.marqueeView = null;
    target.jinrizhuanxiang = null;
    target.gridBody = null;
    target.jinrishangxin = null;
    target.taoqianggou = null;
    target.hongbao = null;
    target.tabLayout = null;
    target.smartLayoutRecyclerview = null;
    target.recyclerView = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.quane = null;
    target.jiage = null;
    target.fanli = null;
    target.shaixuan = null;
    target.idDrawerLayout = null;
    target.shaixuanEdtext = null;
    target.shaixuanShangjiaGroup = null;
    target.shaixuanBootomPrice = null;
    target.shaixuanTopPrice = null;
    target.cancel = null;
    target.yes = null;
    target.tabMore = null;
    target.home_ll_title = null;

    // Listeners are removed through the views kept in this class, because the fragment's fields
    // were nulled above. The order here differs from the binding order, which does not matter
    // because each view is handled on its own.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewHomeImgQiandao.setOnClickListener(null);
    viewHomeImgQiandao = null;
    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewQuane.setOnClickListener(null);
    viewQuane = null;
    viewJiage.setOnClickListener(null);
    viewJiage = null;
    viewFanli.setOnClickListener(null);
    viewFanli = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
    viewJinrishangxin.setOnClickListener(null);
    viewJinrishangxin = null;
    viewJinrizhuanxiang.setOnClickListener(null);
    viewJinrizhuanxiang = null;
    viewTaoqianggou.setOnClickListener(null);
    viewTaoqianggou = null;
    viewHongbao.setOnClickListener(null);
    viewHongbao = null;
    viewTabMore.setOnClickListener(null);
    viewTabMore = null;
    viewListChange.setOnClickListener(null);
    viewListChange = null;
    viewZhiding.setOnClickListener(null);
    viewZhiding = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
