/*
 * Connects DingDanActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under the given root and assigns it to the matching activity field. For the clickable views it
 * also keeps its own reference, so that unbind can detach the listener later. unbind must follow
 * the constructor and may run only once: it clears the activity's fields, then the listeners, and
 * a second call throws.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DingDanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private DingDanActivity target;

  /**
   * Kept apart from the activity's own field because unbind nulls that field before it removes the
   * listener, so this reference is the only way left to reach the view.
   */
  private View viewDingdanImgBack;

  private View viewDingdanRbtTaobao;

  private View viewDingdanRbtShangcheng;

  private View viewDingdanImgHelp;

  private View viewDingdanTextNofind;

  /**
   * Each lookup throws if the id is missing under source or the view has another type. So the
   * layout must hold all nine ids, and the quoted string names the failing field in that error.
   */
  @UiThread
  public DingDanActivity_ViewBinding(final DingDanActivity target, View source) {
    this.target = target;

    View view;
    target.dingdanTabLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_tabLayout, "field 'dingdanTabLayout'", TabLayout.class);
    target.dingdanRecycleview = Utils.findRequiredViewAsType(source, R.id.dingdan_recycleview, "field 'dingdanRecycleview'", LoadMoreRecyclerView.class);
    target.dingdanSmartRefresh = Utils.findRequiredViewAsType(source, R.id.dingdan_smart_refresh, "field 'dingdanSmartRefresh'", SmartRefreshLayout.class);
    // The raw View is fetched first and cast afterwards because the same object is needed three
    // times: as the typed field, as the kept reference, and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.dingdan_img_back, "field 'dingdanImgBack' and method 'onViewClicked'");
    target.dingdanImgBack = Utils.castView(view, R.id.dingdan_img_back, "field 'dingdanImgBack'", ImageView.class);
    viewDingdanImgBack = view;
    // The debouncing listener filters out rapid repeated clicks. All five listeners call the same
    // method, so onViewClicked has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_rbt_taobao, "field 'dingdanRbtTaobao' and method 'onViewClicked'");
    target.dingdanRbtTaobao = Utils.castView(view, R.id.dingdan_rbt_taobao, "field 'dingdanRbtTaobao'", RadioButton.class);
    viewDingdanRbtTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_rbt_shangcheng, "field 'dingdanRbtShangcheng' and method 'onViewClicked'");
    target.dingdanRbtShangcheng = Utils.castView(view, R.id.dingdan_rbt_shangcheng, "field 'dingdanRbtShangcheng'", RadioButton.class);
    viewDingdanRbtShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_img_help, "field 'dingdanImgHelp' and method 'onViewClicked'");
    target.dingdanImgHelp = Utils.castView(view, R.id.dingdan_img_help, "field 'dingdanImgHelp'", ImageView.class);
    viewDingdanImgHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_text_nofind, "field 'dingdanTextNofind' and method 'onViewClicked'");
    target.dingdanTextNofind = Utils.castView(view, R.id.dingdan_text_nofind, "field 'dingdanTextNofind'", TextView.class);
    viewDingdanTextNofind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener, so it only serves as a field for the activity to show or hide.
    target.dingdanImgNosp = Utils.findRequiredViewAsType(source, R.id.dingdan_img_nosp, "field 'dingdanImgNosp'", ImageView.class);
  }

  /**
   * Clears target before touching any field, so a call that fails halfway still counts as unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity target = this.target;
    // A second call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanTabLayout = null;
    target.dingdanRecycleview = null;
    target.dingdanSmartRefresh = null;
    target.dingdanImgBack = null;
    target.dingdanRbtTaobao = null;
    target.dingdanRbtShangcheng = null;
    target.dingdanImgHelp = null;
    target.dingdanTextNofind = null;
    target.dingdanImgNosp = null;

    // The listeners are removed through the references kept here, which leaves the views holding
    // no callback into the activity.
    viewDingdanImgBack.setOnClickListener(null);
    viewDingdanImgBack = null;
    viewDingdanRbtTaobao.setOnClickListener(null);
    viewDingdanRbtTaobao = null;
    viewDingdanRbtShangcheng.setOnClickListener(null);
    viewDingdanRbtShangcheng = null;
    viewDingdanImgHelp.setOnClickListener(null);
    viewDingdanImgHelp = null;
    viewDingdanTextNofind.setOnClickListener(null);
    viewDingdanTextNofind = null;
  }
}
