/*
 * Wires SQTJfbActivity's views and clicks in ButterKnife's binding form. The constructor looks up
 * each bound id in the source view, casts it to the field's type and assigns it to the activity.
 * The six ids that also have a handler are kept in fields and given a debouncing listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the activity's view fields, detaches
 * those listeners and marks itself cleared, so a second call fails.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.ClearEditText;

/**
 * ButterKnife.bind in onCreate returns an instance of this class as its Unbinder.
 */
public class SQTJfbActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the already-cleared marker.
   */
  private SQTJfbActivity target;

  /**
   * Kept only so unbind can remove the click listeners; display-only views are not stored here.
   */
  private View viewBtimgBack;

  private View viewBttextTxjl;

  private View viewBttextZfbgh;

  private View viewBttextSjhgh;

  private View viewBttextHqyzm;

  private View viewBtJfbdh;

  @UiThread
  public SQTJfbActivity_ViewBinding(final SQTJfbActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used only in the exception message
    // when the id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.txjfb_btimg_back, "field 'txjfbBtimgBack' and method 'onViewClicked'");
    target.txjfbBtimgBack = Utils.castView(view, R.id.txjfb_btimg_back, "field 'txjfbBtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // Drops a click that arrives while a previous one is still being handled, so a quick double
    // tap does not run onViewClicked twice, for example posting two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six handlers share one method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_txjl, "field 'txjfbBttextTxjl' and method 'onViewClicked'");
    target.txjfbBttextTxjl = Utils.castView(view, R.id.txjfb_bttext_txjl, "field 'txjfbBttextTxjl'", TextView.class);
    viewBttextTxjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get the combined find-and-cast call and no listener.
    target.txjfbTextZfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zfb, "field 'txjfbTextZfb'", TextView.class);
    target.txjfbTextZfbzh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zfbzh, "field 'txjfbTextZfbzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_zfbgh, "field 'txjfbBttextZfbgh' and method 'onViewClicked'");
    target.txjfbBttextZfbgh = Utils.castView(view, R.id.txjfb_bttext_zfbgh, "field 'txjfbBttextZfbgh'", TextView.class);
    viewBttextZfbgh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txjfbTextSjh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_sjh, "field 'txjfbTextSjh'", TextView.class);
    target.txjfbTextSjhzh = Utils.findRequiredViewAsType(source, R.id.txjfb_text_sjhzh, "field 'txjfbTextSjhzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_sjhgh, "field 'txjfbBttextSjhgh' and method 'onViewClicked'");
    target.txjfbBttextSjhgh = Utils.castView(view, R.id.txjfb_bttext_sjhgh, "field 'txjfbBttextSjhgh'", TextView.class);
    viewBttextSjhgh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view for this id must be a ClearEditText, or the cast fails during binding.
    target.txjfbEdYzm = Utils.findRequiredViewAsType(source, R.id.txjfb_ed_yzm, "field 'txjfbEdYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bttext_hqyzm, "field 'txjfbBttextHqyzm' and method 'onViewClicked'");
    target.txjfbBttextHqyzm = Utils.castView(view, R.id.txjfb_bttext_hqyzm, "field 'txjfbBttextHqyzm'", Button.class);
    viewBttextHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txjfbEdTxjf = Utils.findRequiredViewAsType(source, R.id.txjfb_ed_txjf, "field 'txjfbEdTxjf'", EditText.class);
    target.txjfbTextBhjfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_bhjfb, "field 'txjfbTextBhjfb'", TextView.class);
    target.txjfbTextKyjfb = Utils.findRequiredViewAsType(source, R.id.txjfb_text_kyjfb, "field 'txjfbTextKyjfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjfb_bt_jfbdh, "field 'txjfbBtJfbdh' and method 'onViewClicked'");
    target.txjfbBtJfbdh = Utils.castView(view, R.id.txjfb_bt_jfbdh, "field 'txjfbBtJfbdh'", Button.class);
    viewBtJfbdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txjfbTextTishi = Utils.findRequiredViewAsType(source, R.id.txjfb_text_tishi, "field 'txjfbTextTishi'", TextView.class);
    target.txjfbTextZhuyi = Utils.findRequiredViewAsType(source, R.id.txjfb_text_zhuyi, "field 'txjfbTextZhuyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SQTJfbActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this instance reports itself as unbound even if a later step throws.
    this.target = null;

    target.txjfbBtimgBack = null;
    target.txjfbBttextTxjl = null;
    target.txjfbTextZfb = null;
    target.txjfbTextZfbzh = null;
    target.txjfbBttextZfbgh = null;
    target.txjfbTextSjh = null;
    target.txjfbTextSjhzh = null;
    target.txjfbBttextSjhgh = null;
    target.txjfbEdYzm = null;
    target.txjfbBttextHqyzm = null;
    target.txjfbEdTxjf = null;
    target.txjfbTextBhjfb = null;
    target.txjfbTextKyjfb = null;
    target.txjfbBtJfbdh = null;
    target.txjfbTextTishi = null;
    target.txjfbTextZhuyi = null;

    // Removing the listeners stops views that outlive the binding from calling into the activity
    // through the anonymous listeners, which hold a reference to it.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBttextTxjl.setOnClickListener(null);
    viewBttextTxjl = null;
    viewBttextZfbgh.setOnClickListener(null);
    viewBttextZfbgh = null;
    viewBttextSjhgh.setOnClickListener(null);
    viewBttextSjhgh = null;
    viewBttextHqyzm.setOnClickListener(null);
    viewBttextHqyzm = null;
    viewBtJfbdh.setOnClickListener(null);
    viewBtJfbdh = null;
  }
}
