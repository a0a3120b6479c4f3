/*
 * Binds AllTabFragment's progress bar, list and error image by id and routes the error image's
 * clicks to onClick. unbind nulls those fields and drops the click listener, and a second call
 * throws. The fragment's late network callbacks see the cleared views through getView().
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class AllTabFragment_ViewBinding implements Unbinder {
  private AllTabFragment target;

  private View networkErrorView;

  @UiThread
  public AllTabFragment_ViewBinding(final AllTabFragment target, View source) {
    this.target = target;

    View view;
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTabFragment target = this.target;
    // Setting target to null first makes any repeated unbind fail fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.recyclerView = null;
    target.networkError = null;

    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
