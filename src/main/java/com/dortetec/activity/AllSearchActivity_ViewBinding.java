/*
 * Connects AllSearchActivity's annotated fields to views found under the given source view and
 * routes clicks from four of them to target.onClick. The constructor looks up each id and casts it
 * to the field's type. For the clickable views it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener. unbind is meant for a single call: it nulls the activity's
 * view fields and detaches the listeners. A second call throws IllegalStateException because
 * target is already null.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.donkingliang.labels.LabelsView;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  private View viewHomeSearchBack;

  private View viewHomeSearchCheckState;

  private View viewZongheSearchDelete;

  private View viewHomeSearchTv;

  @UiThread
  public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.home_search_back, "field 'homeSearchBack' and method 'onClick'");
    target.homeSearchBack = Utils.castView(view, R.id.home_search_back, "field 'homeSearchBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    viewHomeSearchBack = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_check_state, "field 'homeSearchCheckState' and method 'onClick'");
    target.homeSearchCheckState = Utils.castView(view, R.id.home_search_check_state, "field 'homeSearchCheckState'", CheckBox.class);
    viewHomeSearchCheckState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit text has no click binding, so it is found and cast in one step and no view field is
    // kept.
    target.homeSearchEdittext = Utils.findRequiredViewAsType(source, R.id.home_search_edittext, "field 'homeSearchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zonghe_search_delete, "field 'zongheSearchDelete' and method 'onClick'");
    target.zongheSearchDelete = Utils.castView(view, R.id.zonghe_search_delete, "field 'zongheSearchDelete'", ImageView.class);
    viewZongheSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The labels view is likewise bound without a click handler; its label clicks are set up by
    // the activity itself.
    target.homeSearchLishiShop = Utils.findRequiredViewAsType(source, R.id.home_search_lishi_shop, "field 'homeSearchLishiShop'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.home_search_tv, "field 'homeSearchTv' and method 'onClick'");
    target.homeSearchTv = Utils.castView(view, R.id.home_search_tv, "field 'homeSearchTv'", TextView.class);
    viewHomeSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes the null check above reject any later call.
    this.target = null;

    target.homeSearchBack = null;
    target.homeSearchCheckState = null;
    target.homeSearchEdittext = null;
    target.zongheSearchDelete = null;
    target.homeSearchLishiShop = null;
    target.homeSearchTv = null;

    // Removing the listeners drops the views' references to the activity before the fields are
    // nulled.
    viewHomeSearchBack.setOnClickListener(null);
    viewHomeSearchBack = null;
    viewHomeSearchCheckState.setOnClickListener(null);
    viewHomeSearchCheckState = null;
    viewZongheSearchDelete.setOnClickListener(null);
    viewZongheSearchDelete = null;
    viewHomeSearchTv.setOnClickListener(null);
    viewHomeSearchTv = null;
  }
}
