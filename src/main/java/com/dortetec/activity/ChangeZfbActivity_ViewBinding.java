/*
 * Connects a ChangeZfbActivity to its views. The constructor looks up each required view in source
 * and casts it into the matching field, and gives the back and change buttons a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this once, nulling the
 * fields and removing the listeners; the two button views are kept in fields so their listeners
 * can be removed then.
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

public class ChangeZfbActivity_ViewBinding implements Unbinder {
  private ChangeZfbActivity target;

  private View backView;

  private View changeView;

  @UiThread
  public ChangeZfbActivity_ViewBinding(final ChangeZfbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the quoted text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.ghzfb_btimg_back, "field 'ghzfbBtimgBack' and method 'onViewClicked'");
    target.ghzfbBtimgBack = Utils.castView(view, R.id.ghzfb_btimg_back, "field 'ghzfbBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows another in quick succession, so one tap
    // cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ghzfbTextDqzfb = Utils.findRequiredViewAsType(source, R.id.ghzfb_text_dqzfb, "field 'ghzfbTextDqzfb'", TextView.class);
    target.ghzfbEdNewzfb = Utils.findRequiredViewAsType(source, R.id.ghzfb_ed_newzfb, "field 'ghzfbEdNewzfb'", ClearEditText.class);
    target.ghzfbEdNewname = Utils.findRequiredViewAsType(source, R.id.ghzfb_ed_newname, "field 'ghzfbEdNewname'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ghzfb_bt_gh, "field 'ghzfbBtGh' and method 'onViewClicked'");
    target.ghzfbBtGh = Utils.castView(view, R.id.ghzfb_bt_gh, "field 'ghzfbBtGh'", Button.class);
    changeView = view;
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
    ChangeZfbActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ghzfbBtimgBack = null;
    target.ghzfbTextDqzfb = null;
    target.ghzfbEdNewzfb = null;
    target.ghzfbEdNewname = null;
    target.ghzfbBtGh = null;

    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
