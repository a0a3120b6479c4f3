/*
 * Sends clicks on a source view to the adapter's onClick through a debouncing listener. unbind
 * removes that listener and drops both references; calling it a second time throws
 * IllegalStateException.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class DingDanActivity$DingDanAdapter_ViewBinding implements Unbinder {
  private DingDanActivity.DingDanAdapter target;

  private View view;

  @UiThread
  public DingDanActivity$DingDanAdapter_ViewBinding(final DingDanActivity.DingDanAdapter target, View source) {
    this.target = target;

    this.view = source;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // target.onClick runs once per burst of taps.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity.DingDanAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
