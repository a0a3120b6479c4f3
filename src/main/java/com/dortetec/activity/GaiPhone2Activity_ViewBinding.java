/*
 * Connects GaiPhone2Activity's annotated fields to views found in the given source view. Clicks on
 * the back, get-code and commit views are routed to target.onViewClicked through debouncing
 * listeners. The two edit fields and the phone label are only looked up and cast. unbind nulls
 * every bound field on the target, removes the three click listeners, and may run only once.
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

public class GaiPhone2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private GaiPhone2Activity target;

  private View backButtonView;

  private View codeButtonView;

  private View commitButtonView;

  @UiThread
  public GaiPhone2Activity_ViewBinding(final GaiPhone2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.gaiphone2_btimg_back, "field 'gaiphone2BtimgBack' and method 'onViewClicked'");
    target.gaiphone2BtimgBack = Utils.castView(view, R.id.gaiphone2_btimg_back, "field 'gaiphone2BtimgBack'", ImageView.class);
    backButtonView = view;
    // Each clickable view gets its own debouncing listener that forwards the clicked view to the
    // single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three views without click handlers are found and cast to their declared types in one
    // call each.
    target.gaiphone2TextBdphone = Utils.findRequiredViewAsType(source, R.id.gaiphone2_text_bdphone, "field 'gaiphone2TextBdphone'", TextView.class);
    target.gaiphone2EdNum = Utils.findRequiredViewAsType(source, R.id.gaiphone2_ed_num, "field 'gaiphone2EdNum'", ClearEditText.class);
    target.gaiphone2EdYzm = Utils.findRequiredViewAsType(source, R.id.gaiphone2_ed_yzm, "field 'gaiphone2EdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gaiphone2_bt_hqyzm, "field 'gaiphone2BtHqyzm' and method 'onViewClicked'");
    target.gaiphone2BtHqyzm = Utils.castView(view, R.id.gaiphone2_bt_hqyzm, "field 'gaiphone2BtHqyzm'", Button.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaiphone2_bt_commit, "field 'gaiphone2BtCommit' and method 'onViewClicked'");
    target.gaiphone2BtCommit = Utils.castView(view, R.id.gaiphone2_bt_commit, "field 'gaiphone2BtCommit'", Button.class);
    commitButtonView = view;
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
    GaiPhone2Activity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing already released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaiphone2BtimgBack = null;
    target.gaiphone2TextBdphone = null;
    target.gaiphone2EdNum = null;
    target.gaiphone2EdYzm = null;
    target.gaiphone2BtHqyzm = null;
    target.gaiphone2BtCommit = null;

    // Listeners are cleared after the target's fields so the views keep no path back to the
    // activity through the anonymous listeners.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
