/*
 * Wires the order list screen's widgets into an OrderListActivity and sends taps on the back image
 * and the text view to its onClick. The constructor finds each view by id under source and casts
 * it to the field's type. It also keeps the two clickable views, so that unbind can later detach
 * their listeners and null every field it set.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept only so that unbind can remove the listener after the target's field has been cleared.
   */
  private View orderListBackView;

  private View orderListHandfindView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source; the quoted description names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.order_list_back, "field 'orderListBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.orderListBack = Utils.castView(view, R.id.order_list_back, "field 'orderListBack'", ImageView.class);
    orderListBackView = view;
    // The debouncing listener drops rapid repeat taps, then forwards to onClick, which tells this
    // view from the text view by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderListTabLayout = Utils.findRequiredViewAsType(source, R.id.order_list_tabLayout, "field 'orderListTabLayout'", TabLayout.class);
    target.orderListPager = Utils.findRequiredViewAsType(source, R.id.order_list_pager, "field 'orderListPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_list_handfind, "field 'orderListHandfind' and method 'onClick'");
    target.orderListHandfind = Utils.castView(view, R.id.order_list_handfind, "field 'orderListHandfind'", TextView.class);
    orderListHandfindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListBack = null;
    target.orderListTabLayout = null;
    target.orderListPager = null;
    target.orderListHandfind = null;

    orderListBackView.setOnClickListener(null);
    orderListBackView = null;
    orderListHandfindView.setOnClickListener(null);
    orderListHandfindView = null;
  }
}
