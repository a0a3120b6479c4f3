/*
 * Wires WelcomeActivity's pager and entry text from the inflated layout and routes clicks on the
 * text to WelcomeActivity.onClick; unbind reverses this and may run only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewWelcomeText;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeVp = Utils.findRequiredViewAsType(source, R.id.welcome_vp, "field 'welcomeVp'", ViewPager.class);
    // findRequiredView throws if the id is absent, so the layout must contain both views; the view
    // is also kept so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.welcome_text, "field 'welcomeText' and method 'onClick'");
    target.welcomeText = Utils.castView(view, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    viewWelcomeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeVp = null;
    target.welcomeText = null;

    viewWelcomeText.setOnClickListener(null);
    viewWelcomeText = null;
  }
}
