/*
 * Binds the back image and the message list of a MyMsgActivity, sending a back tap to
 * target.onViewClicked() through a debounced listener. unbind() nulls both fields and detaches
 * that listener.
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
import com.dortetec.view.LoadMoreRecyclerView;

/**
 * Binds the message list and routes taps on the back image to onViewClicked(). SystemMsgActivity
 * shares it (ButterKnife looks up the superclass's binding).
 */
public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view.
   */
  private View viewMymsgBtimgBack;

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mymsg_btimg_back, "field 'mymsgBtimgBack' and method 'onViewClicked'");
    target.mymsgBtimgBack = Utils.castView(view, R.id.mymsg_btimg_back, "field 'mymsgBtimgBack'", ImageView.class);
    viewMymsgBtimgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked() takes no view, so this listener serves the back image alone.
        target.onViewClicked();
      }
    });
    // The cast fails if the layout uses a class other than LoadMoreRecyclerView for this id.
    target.mymsgRecycle = Utils.findRequiredViewAsType(source, R.id.mymsg_recycle, "field 'mymsgRecycle'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymsgBtimgBack = null;
    target.mymsgRecycle = null;

    viewMymsgBtimgBack.setOnClickListener(null);
    viewMymsgBtimgBack = null;
  }
}
