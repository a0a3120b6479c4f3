/*
 * Binds the discover page's layout to its fragment. The constructor looks up each required view by
 * id in the source view, casts it and stores it in the fragment's field. For five clickable views
 * it also installs a debouncing listener that hands the tapped view on. unbind reverses all of
 * this by nulling every field the constructor set and removing the five listeners. It may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Binds the discover page's views to FindFragment's fields and routes taps on the search text and
 * the four top buttons to onViewClicked. Written by hand in the style of the generated bindings.
 */
public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, the binding counts as released.
   */
  private FindFragment target;

  /**
   * Each view that gets a listener is also kept here, apart from the fragment's field, so that
   * unbind can still remove its listener after the fragment's fields have been nulled.
   */
  private View viewFindBttextSearch;

  private View viewFindBtZhuanxiang;

  private View viewFindBtTaoqg;

  private View viewFindBtJuhs;

  private View viewFindBtTaobtm;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and it
    // uses this message to name the field and the method. A layout change therefore fails here
    // rather than with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.find_bttext_search, "field 'findBttextSearch' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the view found is not a
    // TextView.
    target.findBttextSearch = Utils.castView(view, R.id.find_bttext_search, "field 'findBttextSearch'", TextView.class);
    viewFindBttextSearch = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread runs the re-enable
    // it posts on the first tap, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so that onViewClicked can tell the five views apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_zhuanxiang, "field 'findBtZhuanxiang' and method 'onViewClicked'");
    target.findBtZhuanxiang = Utils.castView(view, R.id.find_bt_zhuanxiang, "field 'findBtZhuanxiang'", Button.class);
    viewFindBtZhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so the order in which the buttons are bound has no effect on the
    // result.
    view = Utils.findRequiredView(source, R.id.find_bt_taobtm, "field 'findBtTaobtm' and method 'onViewClicked'");
    target.findBtTaobtm = Utils.castView(view, R.id.find_bt_taobtm, "field 'findBtTaobtm'", Button.class);
    viewFindBtTaobtm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_juhs, "field 'findBtJuhs' and method 'onViewClicked'");
    target.findBtJuhs = Utils.castView(view, R.id.find_bt_juhs, "field 'findBtJuhs'", Button.class);
    viewFindBtJuhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_bt_taoqg, "field 'findBtTaoqg' and method 'onViewClicked'");
    target.findBtTaoqg = Utils.castView(view, R.id.find_bt_taoqg, "field 'findBtTaoqg'", Button.class);
    viewFindBtTaoqg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so each is found and cast in a single call that throws
    // in the same way if the id is missing or the type is wrong.
    target.findRecyHorizaontal = Utils.findRequiredViewAsType(source, R.id.find_recy_horizaontal, "field 'findRecyHorizaontal'", LoadMoreRecyclerView.class);
    target.findRecyVertical = Utils.findRequiredViewAsType(source, R.id.find_recy_vertical, "field 'findRecyVertical'", RecyclerView.class);
    // The id smartLayout feeds the field findRefersh; the names differ, so tracing this view from
    // the layout means searching by id.
    target.findRefersh = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'findRefersh'", SmartRefreshLayout.class);
    target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
    target.findAppbar = Utils.findRequiredViewAsType(source, R.id.find_appbar, "field 'findAppbar'", AppBarLayout.class);
    target.findFooter = Utils.findRequiredViewAsType(source, R.id.find_footer, "field 'findFooter'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call throws here, so the owner must call unbind only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is caught by the check above.
    this.target = null;

    // Nulls every fragment field that the constructor set, so the fragment keeps no reference to
    // the released views.
    target.findBttextSearch = null;
    target.findBtZhuanxiang = null;
    target.findBtTaobtm = null;
    target.findBtJuhs = null;
    target.findBtTaoqg = null;
    target.findRecyHorizaontal = null;
    target.findRecyVertical = null;
    target.findRefersh = null;
    target.smartLayoutRecyclerview = null;
    target.findAppbar = null;
    target.findFooter = null;

    // Listeners are removed through the views kept in this class, because the fragment's fields
    // were nulled just above.
    viewFindBttextSearch.setOnClickListener(null);
    viewFindBttextSearch = null;
    viewFindBtZhuanxiang.setOnClickListener(null);
    viewFindBtZhuanxiang = null;
    viewFindBtTaoqg.setOnClickListener(null);
    viewFindBtTaoqg = null;
    viewFindBtJuhs.setOnClickListener(null);
    viewFindBtJuhs = null;
    viewFindBtTaobtm.setOnClickListener(null);
    viewFindBtTaobtm = null;
  }
}
