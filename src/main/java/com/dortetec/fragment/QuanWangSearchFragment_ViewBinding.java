/*
 * Connects the sort bar and result list of the fragment's inflated view to its fields, and sends
 * the four sort tabs' clicks to its onClick handler. The constructor does the binding once.
 * unbind() later nulls the fields and detaches the listeners through copies of the tabs kept here.
 * unbind() throws if it is called a second time.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

/**
 * Binds QuanWangSearchFragment's sort bar and result list from its inflated root; the sort tabs'
 * clicks go to target.onClick. unbind() clears the fields and listeners again.
 */
public class QuanWangSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which relies on that to reject a repeated call.
   */
  private QuanWangSearchFragment target;

  /**
   * Kept tab views, each with a listener. unbind() detaches the listeners through these because
   * the fragment fields are nulled first.
   */
  private View viewQuanwangZonghe;

  private View viewQuanwangXiaoliang;

  private View viewQuanwangJiage;

  private View viewQuanwangShaixuan;

  /**
   * source must contain all six ids. Any missing id or CheckBox cast mismatch throws
   * IllegalStateException at this point.
   */
  @UiThread
  public QuanWangSearchFragment_ViewBinding(final QuanWangSearchFragment target, View source) {
    this.target = target;

    View view;
    // The tab is found untyped so the same reference can be cast into the field and also kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.quanwang_zonghe, "field 'quanwangZonghe' and method 'onClick'");
    target.quanwangZonghe = Utils.castView(view, R.id.quanwang_zonghe, "field 'quanwangZonghe'", CheckBox.class);
    viewQuanwangZonghe = view;
    // Repeat taps that arrive before the debouncer re-enables itself are dropped. onClick receives
    // the tapped CheckBox and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the bar that holds it take no clicks, so they are bound in one typed call with
    // no kept copy.
    target.quanwangRv = Utils.findRequiredViewAsType(source, R.id.quanwang_rv, "field 'quanwangRv'", RecyclerView.class);
    target.quanwangPaixuLl = Utils.findRequiredViewAsType(source, R.id.quanwang_paixu_ll, "field 'quanwangPaixuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quanwang_xiaoliang, "field 'quanwangXiaoliang' and method 'onClick'");
    target.quanwangXiaoliang = Utils.castView(view, R.id.quanwang_xiaoliang, "field 'quanwangXiaoliang'", CheckBox.class);
    viewQuanwangXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanwang_jiage, "field 'quanwangJiage' and method 'onClick'");
    target.quanwangJiage = Utils.castView(view, R.id.quanwang_jiage, "field 'quanwangJiage'", CheckBox.class);
    viewQuanwangJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanwang_shaixuan, "field 'quanwangShaixuan' and method 'onClick'");
    target.quanwangShaixuan = Utils.castView(view, R.id.quanwang_shaixuan, "field 'quanwangShaixuan'", CheckBox.class);
    viewQuanwangShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanWangSearchFragment target = this.target;
    // A repeat call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quanwangZonghe = null;
    target.quanwangRv = null;
    target.quanwangPaixuLl = null;
    target.quanwangXiaoliang = null;
    target.quanwangJiage = null;
    target.quanwangShaixuan = null;

    // Each listener captures the fragment; clearing it stops a lingering view from keeping the
    // fragment reachable.
    viewQuanwangZonghe.setOnClickListener(null);
    viewQuanwangZonghe = null;
    viewQuanwangXiaoliang.setOnClickListener(null);
    viewQuanwangXiaoliang = null;
    viewQuanwangJiage.setOnClickListener(null);
    viewQuanwangJiage = null;
    viewQuanwangShaixuan.setOnClickListener(null);
    viewQuanwangShaixuan = null;
  }
}
