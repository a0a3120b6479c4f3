/*
 * Binds CategoryActivity's views to its fields by id and sends clicks on seven of them to its
 * single onClick. The constructor finds each view in source, and a missing view or one of the
 * wrong type makes it throw. It keeps the clickable views so unbind can detach their listeners.
 * unbind nulls every field and may run only once.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and also serves as the flag that rejects a second unbind.
   */
  private CategoryActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewZonghe;

  private View viewXiaoliang;

  private View viewJiage;

  private View viewMiane;

  private View viewSearch;

  private View viewZhiding;

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view is needed both as the field
    // and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.category_btimg_back, "field 'categoryBtimgBack' and method 'onClick'");
    target.categoryBtimgBack = Utils.castView(view, R.id.category_btimg_back, "field 'categoryBtimgBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click through
    // such a listener is still being debounced. A quick double tap on a sort button therefore runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.categoryTitleName = Utils.findRequiredViewAsType(source, R.id.category_title_name, "field 'categoryTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category_zonghe, "field 'categoryZonghe' and method 'onClick'");
    target.categoryZonghe = Utils.castView(view, R.id.category_zonghe, "field 'categoryZonghe'", RadioButton.class);
    viewZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_xiaoliang, "field 'categoryXiaoliang' and method 'onClick'");
    target.categoryXiaoliang = Utils.castView(view, R.id.category_xiaoliang, "field 'categoryXiaoliang'", RadioButton.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_jiage, "field 'categoryJiage' and method 'onClick'");
    target.categoryJiage = Utils.castView(view, R.id.category_jiage, "field 'categoryJiage'", RadioButton.class);
    viewJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_miane, "field 'categoryMiane' and method 'onClick'");
    target.categoryMiane = Utils.castView(view, R.id.category_miane, "field 'categoryMiane'", RadioButton.class);
    viewMiane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list, footer and refresh layout take no clicks, so only their fields are set.
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.category_search, "field 'categorySearch' and method 'onClick'");
    target.categorySearch = Utils.castView(view, R.id.category_search, "field 'categorySearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_homecategory_zhiding, "field 'newHomecategoryZhiding' and method 'onClick'");
    target.newHomecategoryZhiding = Utils.castView(view, R.id.new_homecategory_zhiding, "field 'newHomecategoryZhiding'", ImageView.class);
    viewZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run on the thread that owns the views, like the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views that have been unbound.
    target.categoryBtimgBack = null;
    target.categoryTitleName = null;
    target.categoryZonghe = null;
    target.categoryXiaoliang = null;
    target.categoryJiage = null;
    target.categoryMiane = null;
    target.categoryRv = null;
    target.refreshFooter = null;
    target.smartLayout = null;
    target.categorySearch = null;
    target.newHomecategoryZhiding = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to target through the listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewJiage.setOnClickListener(null);
    viewJiage = null;
    viewMiane.setOnClickListener(null);
    viewMiane = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewZhiding.setOnClickListener(null);
    viewZhiding = null;
  }
}
