/*
 * Connects GaiPhone1Activity's annotated fields to views found in the given source view. Clicks on
 * the back, get-code and next views are routed to target.onViewClicked through debouncing
 * listeners. The three View fields hold the clickable views so that unbind can remove their
 * listeners after clearing the target's fields.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

public class GaiPhone1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then throws on any second call.
   */
  private GaiPhone1Activity target;

  private View backButtonView;

  private View codeButtonView;

  private View nextButtonView;

  @UiThread
  public GaiPhone1Activity_ViewBinding(final GaiPhone1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.gaiphone1_btimg_back, "field 'gaiphone1BtimgBack' and method 'onViewClicked'");
    target.gaiphone1BtimgBack = Utils.castView(view, R.id.gaiphone1_btimg_back, "field 'gaiphone1BtimgBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which forwards
    // the clicked view so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.gaiphone1TextBdphone = Utils.findRequiredViewAsType(source, R.id.gaiphone1_text_bdphone, "field 'gaiphone1TextBdphone'", TextView.class);
    target.gaiphone1EdYzm = Utils.findRequiredViewAsType(source, R.id.gaiphone1_ed_yzm, "field 'gaiphone1EdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaiphone1_bt_hqyzm, "field 'gaiphone1BtHqyzm' and method 'onViewClicked'");
    target.gaiphone1BtHqyzm = Utils.castView(view, R.id.gaiphone1_bt_hqyzm, "field 'gaiphone1BtHqyzm'", Button.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaiphone1_bt_next, "field 'gaiphone1BtNext' and method 'onViewClicked'");
    target.gaiphone1BtNext = Utils.castView(view, R.id.gaiphone1_bt_next, "field 'gaiphone1BtNext'", Button.class);
    nextButtonView = view;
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
    GaiPhone1Activity target = this.target;
    // The guard makes unbind one-shot: a second call fails fast instead of touching views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaiphone1BtimgBack = null;
    target.gaiphone1TextBdphone = null;
    target.gaiphone1EdYzm = null;
    target.gaiphone1BtHqyzm = null;
    target.gaiphone1BtNext = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
