/*
 * Looks up ZhuanPanActivity's go button and wheel in the inflated layout and routes clicks on go
 * to onClick; unbind nulls both fields, detaches the listener and rejects a second call.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.zhuanpan.LuckPanLayout;

public class ZhuanPanActivity_ViewBinding implements Unbinder {
  private ZhuanPanActivity target;

  private View viewGo;

  @UiThread
  public ZhuanPanActivity_ViewBinding(final ZhuanPanActivity target, View source) {
    this.target = target;

    View view;
    // Only go has a click handler, so only its view is kept for unbind; the wheel is just found
    // and cast to its type.
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", ImageView.class);
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.luckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpanLayout'", LuckPanLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanPanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.go = null;
    target.luckpanLayout = null;

    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
