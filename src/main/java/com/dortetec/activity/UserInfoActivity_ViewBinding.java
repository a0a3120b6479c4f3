/*
 * Connects UserInfoActivity to its layout for ButterKnife: the constructor finds each view by ID,
 * casts it to its field's type and assigns it on the target. Six row and button views also get
 * debouncing click listeners that forward to target.onViewClicked, which tells them apart by ID;
 * the other six fields are plain lookups. unbind may run once and undoes both steps.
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
import com.liji.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private UserInfoActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener, since the
   * target's matching fields are nulled before that.
   */
  private View viewBtimgBack;

  private View viewBtrlIcon;

  private View viewBtrlId;

  private View viewRlName;

  private View viewBtrlCkzfb;

  private View viewBtrlShoujihao;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID makes findRequiredView throw with a message naming both the field and the click
    // method, so a mismatch between the layout and the annotations shows up at bind time.
    view = Utils.findRequiredView(source, R.id.user_btimg_back, "field 'userBtimgBack' and method 'onViewClicked'");
    target.userBtimgBack = Utils.castView(view, R.id.user_btimg_back, "field 'userBtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap on back or a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userBtimgIcon = Utils.findRequiredViewAsType(source, R.id.user_btimg_icon, "field 'userBtimgIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_icon, "field 'userBtrlIcon' and method 'onViewClicked'");
    target.userBtrlIcon = Utils.castView(view, R.id.user_btrl_icon, "field 'userBtrlIcon'", RelativeLayout.class);
    viewBtrlIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userTextId = Utils.findRequiredViewAsType(source, R.id.user_text_id, "field 'userTextId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_id, "field 'userBtrlId' and method 'onViewClicked'");
    target.userBtrlId = Utils.castView(view, R.id.user_btrl_id, "field 'userBtrlId'", RelativeLayout.class);
    viewBtrlId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userTextName = Utils.findRequiredViewAsType(source, R.id.user_text_name, "field 'userTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_name, "field 'userRlName' and method 'onViewClicked'");
    target.userRlName = Utils.castView(view, R.id.user_rl_name, "field 'userRlName'", RelativeLayout.class);
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userTextZfbbd = Utils.findRequiredViewAsType(source, R.id.user_text_zfbbd, "field 'userTextZfbbd'", TextView.class);
    // The field userBtrlBdzfb is filled from the user_btrl_ckzfb view, as its @BindView in the
    // activity declares, and onViewClicked matches this same ID.
    view = Utils.findRequiredView(source, R.id.user_btrl_ckzfb, "field 'userBtrlBdzfb' and method 'onViewClicked'");
    target.userBtrlBdzfb = Utils.castView(view, R.id.user_btrl_ckzfb, "field 'userBtrlBdzfb'", RelativeLayout.class);
    viewBtrlCkzfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userTextShowsjh = Utils.findRequiredViewAsType(source, R.id.user_text_showsjh, "field 'userTextShowsjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_shoujihao, "field 'userBtrlShoujihao' and method 'onViewClicked'");
    target.userBtrlShoujihao = Utils.castView(view, R.id.user_btrl_shoujihao, "field 'userBtrlShoujihao'", RelativeLayout.class);
    viewBtrlShoujihao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The GIF view gets no listener; the activity only toggles its visibility.
    target.userShishejie = Utils.findRequiredViewAsType(source, R.id.user_shishejie, "field 'userShishejie'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBtimgBack = null;
    target.userBtimgIcon = null;
    target.userBtrlIcon = null;
    target.userTextId = null;
    target.userBtrlId = null;
    target.userTextName = null;
    target.userRlName = null;
    target.userTextZfbbd = null;
    target.userBtrlBdzfb = null;
    target.userTextShowsjh = null;
    target.userBtrlShoujihao = null;
    target.userShishejie = null;

    // Listeners are removed after the fields are nulled; each listener captures target, so
    // detaching them drops the views' references to the activity through those listeners.
    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtrlIcon.setOnClickListener(null);
    viewBtrlIcon = null;
    viewBtrlId.setOnClickListener(null);
    viewBtrlId = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewBtrlCkzfb.setOnClickListener(null);
    viewBtrlCkzfb = null;
    viewBtrlShoujihao.setOnClickListener(null);
    viewBtrlShoujihao = null;
  }
}
