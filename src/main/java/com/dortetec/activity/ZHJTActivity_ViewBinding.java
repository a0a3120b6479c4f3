/*
 * Connects ZHJTActivity's container, title and two toolbar images to the views in the layout.
 * Clicks on the back and refresh images go to onViewClicked with the clicked view, so the activity
 * can switch on its id. unbind clears the fields and both listeners and throws if it is called
 * again.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class ZHJTActivity_ViewBinding implements Unbinder {
  private ZHJTActivity target;

  private View viewBack;

  private View viewRefresh;

  @UiThread
  public ZHJTActivity_ViewBinding(final ZHJTActivity target, View source) {
    this.target = target;

    View view;
    target.zhjtLl = Utils.findRequiredViewAsType(source, R.id.zhjt_ll, "field 'zhjtLl'", LinearLayout.class);
    // Back and refresh share onViewClicked; each view is kept in its own field so unbind can
    // remove exactly these two listeners.
    view = Utils.findRequiredView(source, R.id.tzurl_btimg_back, "field 'tzurlBtimgBack' and method 'onViewClicked'");
    target.tzurlBtimgBack = Utils.castView(view, R.id.tzurl_btimg_back, "field 'tzurlBtimgBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a posted
    // task re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so it is only looked up and cast.
    target.tzurlTextTitle = Utils.findRequiredViewAsType(source, R.id.tzurl_text_title, "field 'tzurlTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tzurl_btimg_refresh, "field 'tzurlBtimgRefresh' and method 'onViewClicked'");
    target.tzurlBtimgRefresh = Utils.castView(view, R.id.tzurl_btimg_refresh, "field 'tzurlBtimgRefresh'", ImageView.class);
    viewRefresh = view;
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
    ZHJTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhjtLl = null;
    target.tzurlBtimgBack = null;
    target.tzurlTextTitle = null;
    target.tzurlBtimgRefresh = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
