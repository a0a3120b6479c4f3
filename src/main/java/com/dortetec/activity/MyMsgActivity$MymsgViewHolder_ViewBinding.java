/*
 * Fills the four view fields of a message row's holder from the row's view, and clears them again
 * in unbind. It attaches no listeners, so it keeps no views of its own.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortetec.R;

public class MyMsgActivity$MymsgViewHolder_ViewBinding implements Unbinder {
  private MyMsgActivity.MymsgViewHolder target;

  @UiThread
  public MyMsgActivity$MymsgViewHolder_ViewBinding(MyMsgActivity.MymsgViewHolder target,
      View source) {
    // Each lookup is required, so a row layout missing one of these ids fails right here.
    this.target = target;

    target.msglistImg = Utils.findRequiredViewAsType(source, R.id.msglist_img, "field 'msglistImg'", ImageView.class);
    target.msglistTextTitle = Utils.findRequiredViewAsType(source, R.id.msglist_text_title, "field 'msglistTextTitle'", TextView.class);
    target.mssglistTextBody = Utils.findRequiredViewAsType(source, R.id.mssglist_text_body, "field 'mssglistTextBody'", TextView.class);
    target.msglistTextTime = Utils.findRequiredViewAsType(source, R.id.msglist_text_time, "field 'msglistTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity.MymsgViewHolder target = this.target;
    // Once target is null the bindings are gone, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msglistImg = null;
    target.msglistTextTitle = null;
    target.mssglistTextBody = null;
    target.msglistTextTime = null;
  }
}
