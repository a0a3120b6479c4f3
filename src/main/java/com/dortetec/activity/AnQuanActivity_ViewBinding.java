/*
 * Connects AnQuanActivity's annotated fields to the views of its layout and wires the clickable
 * ones to its onViewClicked handler. The constructor looks up each view by id in the source view,
 * checks its type, stores it in the activity's field, and for each of the five clickable views
 * also keeps a reference and attaches a debouncing click listener. unbind reverses this: it clears
 * the activity's fields and detaches and drops those listeners, and it may run only once. The
 * activity's fields must be reachable from this class, which is why they are not private.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class AnQuanActivity_ViewBinding implements Unbinder {
  private AnQuanActivity target;

  /**
   * These five view references exist so unbind can remove the click listeners it set; views
   * without listeners are not kept here.
   */
  private View backView;

  private View shimingView;

  private View bangdingzfbView;

  private View gaiphoneView;

  private View gaimiView;

  @UiThread
  public AnQuanActivity_ViewBinding(final AnQuanActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view, and is used in the error
    // raised when no view has this id.
    view = Utils.findRequiredView(source, R.id.anquan_btimg_back, "field 'anquanBtimgBack' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before assigning it, with the same field name in
    // the message if the type differs.
    target.anquanBtimgBack = Utils.castView(view, R.id.anquan_btimg_back, "field 'anquanBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so the handler's switch can tell the five rows apart by id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept for unbind.
    target.anquanImgShiming = Utils.findRequiredViewAsType(source, R.id.anquan_img_shiming, "field 'anquanImgShiming'", ImageView.class);
    target.anquanImgGoshiming = Utils.findRequiredViewAsType(source, R.id.anquan_img_goshiming, "field 'anquanImgGoshiming'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_shiming, "field 'anquanBtrlShiming' and method 'onViewClicked'");
    target.anquanBtrlShiming = Utils.castView(view, R.id.anquan_btrl_shiming, "field 'anquanBtrlShiming'", RelativeLayout.class);
    shimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anquanImgBangdingzfb = Utils.findRequiredViewAsType(source, R.id.anquan_img_bangdingzfb, "field 'anquanImgBangdingzfb'", ImageView.class);
    target.anquanImgGotbangdingzfb = Utils.findRequiredViewAsType(source, R.id.anquan_img_gotbangdingzfb, "field 'anquanImgGotbangdingzfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_bangdingzfb, "field 'anquanBtrlBangdingzfb' and method 'onViewClicked'");
    target.anquanBtrlBangdingzfb = Utils.castView(view, R.id.anquan_btrl_bangdingzfb, "field 'anquanBtrlBangdingzfb'", RelativeLayout.class);
    bangdingzfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anquanImgGaiphone = Utils.findRequiredViewAsType(source, R.id.anquan_img_gaiphone, "field 'anquanImgGaiphone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_gaiphone, "field 'anquanBtrlGaiphone' and method 'onViewClicked'");
    target.anquanBtrlGaiphone = Utils.castView(view, R.id.anquan_btrl_gaiphone, "field 'anquanBtrlGaiphone'", RelativeLayout.class);
    gaiphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anquanImgGaimi = Utils.findRequiredViewAsType(source, R.id.anquan_img_gaimi, "field 'anquanImgGaimi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_gaimi, "field 'anquanBtrlGaimi' and method 'onViewClicked'");
    target.anquanBtrlGaimi = Utils.castView(view, R.id.anquan_btrl_gaimi, "field 'anquanBtrlGaimi'", RelativeLayout.class);
    gaimiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anquanTextNamerz = Utils.findRequiredViewAsType(source, R.id.anquan_text_namerz, "field 'anquanTextNamerz'", TextView.class);
    target.anquanTextZfbbd = Utils.findRequiredViewAsType(source, R.id.anquan_text_zfbbd, "field 'anquanTextZfbbd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnQuanActivity target = this.target;
    // A second unbind fails here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields releases its hold on the views.
    target.anquanBtimgBack = null;
    target.anquanImgShiming = null;
    target.anquanImgGoshiming = null;
    target.anquanBtrlShiming = null;
    target.anquanImgBangdingzfb = null;
    target.anquanImgGotbangdingzfb = null;
    target.anquanBtrlBangdingzfb = null;
    target.anquanImgGaiphone = null;
    target.anquanBtrlGaiphone = null;
    target.anquanImgGaimi = null;
    target.anquanBtrlGaimi = null;
    target.anquanTextNamerz = null;
    target.anquanTextZfbbd = null;

    // Each listener captures the target, so it is removed from its view before the reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    shimingView.setOnClickListener(null);
    shimingView = null;
    bangdingzfbView.setOnClickListener(null);
    bangdingzfbView = null;
    gaiphoneView.setOnClickListener(null);
    gaiphoneView = null;
    gaimiView.setOnClickListener(null);
    gaimiView = null;
  }
}
