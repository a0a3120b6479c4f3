/*
 * Wires ApplyAllianceActivity to its layout. The constructor finds the four views in source, casts
 * each into the matching activity field and routes its clicks to the activity's onClick; unbind
 * undoes both steps. The private view references are kept only so that unbind can remove the
 * listeners later.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class ApplyAllianceActivity_ViewBinding implements Unbinder {
  private ApplyAllianceActivity target;

  private View applyBackView;
  private View applyIvBtView;
  private View applyRadioView;
  private View applyXieyiView;

  @UiThread
  public ApplyAllianceActivity_ViewBinding(final ApplyAllianceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.apply_back, "field 'applyBack' and method 'onClick'");
    target.applyBack = Utils.castView(view, R.id.apply_back, "field 'applyBack'", ImageView.class);
    applyBackView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable, posted
    // after the previous click, has run. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_iv_bt, "field 'applyIvBt' and method 'onClick'");
    target.applyIvBt = Utils.castView(view, R.id.apply_iv_bt, "field 'applyIvBt'", TextView.class);
    applyIvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_radio, "field 'applyRadio' and method 'onClick'");
    target.applyRadio = Utils.castView(view, R.id.apply_radio, "field 'applyRadio'", CheckBox.class);
    applyRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_xieyi_dianji, "field 'applyXieyiDianji' and method 'onClick'");
    target.applyXieyiDianji = Utils.castView(view, R.id.apply_xieyi_dianji, "field 'applyXieyiDianji'", TextView.class);
    applyXieyiView = view;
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
    ApplyAllianceActivity target = this.target;
    // A second unbind throws because target is cleared on the first call. The activity fields are
    // set to null so that they no longer hold the views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyBack = null;
    target.applyIvBt = null;
    target.applyRadio = null;
    target.applyXieyiDianji = null;

    applyBackView.setOnClickListener(null);
    applyBackView = null;
    applyIvBtView.setOnClickListener(null);
    applyIvBtView = null;
    applyRadioView.setOnClickListener(null);
    applyRadioView = null;
    applyXieyiView.setOnClickListener(null);
    applyXieyiView = null;
  }
}
