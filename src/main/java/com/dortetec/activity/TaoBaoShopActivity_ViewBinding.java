/*
 * Connects TaoBaoShopActivity to its layout. The constructor finds each required view, stores most
 * in the activity's fields and gives each of the seven clickable views a debounced listener. Every
 * listener calls target.onClick, which tells them apart by the view passed in. unbind() nulls the
 * fields, detaches every listener and may run only once per binding.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Binds TaoBaoShopActivity's views and routes the search, sort, filter, layout-switch and back
 * clicks to target.onClick. unbind() clears the fields and listeners again.
 */
public class TaoBaoShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(). Its null state is what rejects a
   * second call.
   */
  private TaoBaoShopActivity target;

  /**
   * Every clickable view is kept here so its listener can be removed in unbind(), even where the
   * activity has no field for it.
   */
  private View viewTaobaofanliBack;

  private View viewTaobaoFanliSearch;

  private View viewTaobaoFanliShaixuan;

  private View viewSwitchLayout;

  /**
   * The three sort options have no field on the activity. These references exist only so unbind()
   * can detach their listeners.
   */
  private View viewTaobaoFanliZonghe;

  private View viewTaobaoFanliXiaoliang;

  private View viewTaobaoFanliFanli;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws immediately, and
   * the quoted description names the field in the message.
   */
  @UiThread
  public TaoBaoShopActivity_ViewBinding(final TaoBaoShopActivity target, View source) {
    this.target = target;

    // Holds each clickable view in turn between its lookup, its cast and its listener.
    View view;
    // Found as a plain View first so the same reference can be cast for the field, stored for
    // unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.taobaofanli_back, "field 'taobaofanliBack' and method 'onClick'");
    target.taobaofanliBack = Utils.castView(view, R.id.taobaofanli_back, "field 'taobaofanliBack'", ImageView.class);
    viewTaobaofanliBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search text field gets no listener. The search container below handles the click.
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'taobaoFanliSearch' and method 'onClick'");
    target.taobaoFanliSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'taobaoFanliSearch'", LinearLayout.class);
    viewTaobaoFanliSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan' and method 'onClick'");
    target.taobaoFanliShaixuan = Utils.castView(view, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan'", RadioButton.class);
    viewTaobaoFanliShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods list, the horizontal bar, the refresh layout, its footer and the error image are
    // display only.
    target.taobaoFanliShopRecycle = Utils.findRequiredViewAsType(source, R.id.taobao_fanli_shop_recycle, "field 'taobaoFanliShopRecycle'", RecyclerView.class);
    target.hengxiangDaohang = Utils.findRequiredViewAsType(source, R.id.hengxiang_daohang, "field 'hengxiangDaohang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onClick'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", CheckBox.class);
    viewSwitchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as SmartRefreshLayout and ClassicsFooter, so the layout must declare exactly those
    // classes or the lookup throws.
    target.flSmartRefresh = Utils.findRequiredViewAsType(source, R.id.fl_smart_refresh, "field 'flSmartRefresh'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.networkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkError'", ImageView.class);
    // Looked up with only the method description because no field is bound to this view. A click
    // here still goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.taobao_fanli_zonghe, "method 'onClick'");
    viewTaobaoFanliZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_xiaoliang, "method 'onClick'");
    viewTaobaoFanliXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_fanli_fanli, "method 'onClick'");
    viewTaobaoFanliFanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoShopActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later line fails the binding counts as released.
    this.target = null;

    // Only the ten views bound to activity fields are nulled here. The three sort views never had
    // one.
    target.taobaofanliBack = null;
    target.homeSearch = null;
    target.taobaoFanliSearch = null;
    target.taobaoFanliShaixuan = null;
    target.taobaoFanliShopRecycle = null;
    target.hengxiangDaohang = null;
    target.switchLayout = null;
    target.flSmartRefresh = null;
    target.refreshFooter = null;
    target.networkError = null;

    // The debounced listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTaobaofanliBack.setOnClickListener(null);
    viewTaobaofanliBack = null;
    viewTaobaoFanliSearch.setOnClickListener(null);
    viewTaobaoFanliSearch = null;
    viewTaobaoFanliShaixuan.setOnClickListener(null);
    viewTaobaoFanliShaixuan = null;
    viewSwitchLayout.setOnClickListener(null);
    viewSwitchLayout = null;
    viewTaobaoFanliZonghe.setOnClickListener(null);
    viewTaobaoFanliZonghe = null;
    viewTaobaoFanliXiaoliang.setOnClickListener(null);
    viewTaobaoFanliXiaoliang = null;
    viewTaobaoFanliFanli.setOnClickListener(null);
    viewTaobaoFanliFanli = null;
  }
}
