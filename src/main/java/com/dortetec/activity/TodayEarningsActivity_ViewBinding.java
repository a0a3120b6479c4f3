/*
 * Connects TodayEarningsActivity's views for ButterKnife. The constructor looks up each view in
 * source by ID, casts it to the field's type and stores it on the target. It also routes clicks on
 * both image buttons to target.onViewClicked through debouncing listeners. unbind reverses this
 * once, clearing the fields and listeners so the views stop holding the activity.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TodayEarningsActivity_ViewBinding implements Unbinder {
  private TodayEarningsActivity target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View viewBtimgBack;

  private View viewBtimgHelp;

  @UiThread
  public TodayEarningsActivity_ViewBinding(TodayEarningsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and the method, if the layout lacks
    // this ID, so a layout mismatch shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.jrsy_btimg_back, "field 'jrsyBtimgBack' and method 'onViewClicked'");
    target.jrsyBtimgBack = Utils.castView(view, R.id.jrsy_btimg_back, "field 'jrsyBtimgBack'", ImageView.class);
    viewBtimgBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrsy_btimg_help, "field 'jrsyBtimgHelp' and method 'onViewClicked'");
    target.jrsyBtimgHelp = Utils.castView(view, R.id.jrsy_btimg_help, "field 'jrsyBtimgHelp'", ImageView.class);
    viewBtimgHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chartBottom = Utils.findRequiredViewAsType(source, R.id.jrsy_chart_column, "field 'chartBottom'", ColumnChartView.class);
    target.jrsyTextTodayprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_todayprice, "field 'jrsyTextTodayprice'", TextView.class);
    target.jrsyTextMrprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_mrprice, "field 'jrsyTextMrprice'", TextView.class);
    target.jrsyTextZrprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_zrprice, "field 'jrsyTextZrprice'", TextView.class);
    target.jrsyTextLjprice = Utils.findRequiredViewAsType(source, R.id.jrsy_text_ljprice, "field 'jrsyTextLjprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayEarningsActivity target = this.target;
    // A second unbind call throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jrsyBtimgBack = null;
    target.jrsyBtimgHelp = null;
    target.chartBottom = null;
    target.jrsyTextTodayprice = null;
    target.jrsyTextMrprice = null;
    target.jrsyTextZrprice = null;
    target.jrsyTextLjprice = null;

    viewBtimgBack.setOnClickListener(null);
    viewBtimgBack = null;
    viewBtimgHelp.setOnClickListener(null);
    viewBtimgHelp = null;
  }
}
