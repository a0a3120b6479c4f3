/*
 * Connects MainActivity's views for ButterKnife. The constructor is reached from ButterKnife.bind.
 * It finds the container and five radio buttons in the source view, stores them in the activity's
 * fields, and sends each button's click to onViewClicked. It also keeps the five clickable views
 * so that unbind can remove their listeners and null every field it set.
 */
package com.dortetec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, which uses it to spot a repeat call.
   */
  private MainActivity target;

  private View viewHomeHome;

  private View viewHomeSuperback;

  private View viewHomeWallet;

  private View viewHomeMy;

  private View viewHomeFind;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.centerBody = Utils.findRequiredViewAsType(source, R.id.center_body, "field 'centerBody'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_home, "field 'homeHome' and method 'onViewClicked'");
    target.homeHome = Utils.castView(view, R.id.home_home, "field 'homeHome'", RadioButton.class);
    viewHomeHome = view;
    // DebouncingOnClickListener drops a click that comes before clicks are re-enabled on the main
    // thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_superback, "field 'homeSuperback' and method 'onViewClicked'");
    target.homeSuperback = Utils.castView(view, R.id.home_superback, "field 'homeSuperback'", RadioButton.class);
    viewHomeSuperback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_wallet, "field 'homeWallet' and method 'onViewClicked'");
    target.homeWallet = Utils.castView(view, R.id.home_wallet, "field 'homeWallet'", RadioButton.class);
    viewHomeWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_my, "field 'homeMy' and method 'onViewClicked'");
    target.homeMy = Utils.castView(view, R.id.home_my, "field 'homeMy'", RadioButton.class);
    viewHomeMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_find, "field 'homeFind' and method 'onViewClicked'");
    target.homeFind = Utils.castView(view, R.id.home_find, "field 'homeFind'", RadioButton.class);
    viewHomeFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerBody = null;
    target.homeHome = null;
    target.homeSuperback = null;
    target.homeWallet = null;
    target.homeMy = null;
    target.homeFind = null;

    // The anonymous listeners still hold the activity, so they are removed from the stored views
    // after the fields are nulled.
    viewHomeHome.setOnClickListener(null);
    viewHomeHome = null;
    viewHomeSuperback.setOnClickListener(null);
    viewHomeSuperback = null;
    viewHomeWallet.setOnClickListener(null);
    viewHomeWallet = null;
    viewHomeMy.setOnClickListener(null);
    viewHomeMy = null;
    viewHomeFind.setOnClickListener(null);
    viewHomeFind = null;
  }
}
