/*
 * Connects ZongHeSearchAcitivity's view fields to views found under a given root view. Clicks on
 * the back button, the three radio buttons, the search button and the delete icon are all routed
 * to the activity's single onClick, which branches on the view id. The constructor does all of the
 * lookups and listener wiring; unbind then reverses them, nulling the activity fields and
 * detaching each listener. Clickable views are kept in fields of their own so that unbind can
 * reach them after the activity's fields are cleared.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.donkingliang.labels.LabelsView;
import com.jude.rollviewpager.RollPagerView;

public class ZongHeSearchAcitivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected and
     * rejected.
     */
    private ZongHeSearchAcitivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener without going through the
     * activity.
     */
    private View searchfanliBackView;
    private View taobaoFanliView;
    private View jingdongFanliView;
    private View superSearchView;
    private View zongheFanliSearchView;
    private View zongheSearchDeleteView;

    /**
     * findRequiredView throws when an id is missing from the layout, and the description string
     * names the field and method that need it. castView throws when the found view is not of the
     * expected type.
     */
    @UiThread
    public ZongHeSearchAcitivity_ViewBinding(final ZongHeSearchAcitivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.searchfanli_back, "field 'searchfanliBack' and method 'onClick'");
        target.searchfanliBack = Utils.castView(view, R.id.searchfanli_back, "field 'searchfanliBack'", ImageView.class);
        searchfanliBackView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread's
        // next pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_fanli, "field 'taobaoFanli' and method 'onClick'");
        target.taobaoFanli = Utils.castView(view, R.id.taobao_fanli, "field 'taobaoFanli'", RadioButton.class);
        taobaoFanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingdong_fanli, "field 'jingdongFanli' and method 'onClick'");
        target.jingdongFanli = Utils.castView(view, R.id.jingdong_fanli, "field 'jingdongFanli'", RadioButton.class);
        jingdongFanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_search, "field 'superSearch' and method 'onClick'");
        target.superSearch = Utils.castView(view, R.id.super_search, "field 'superSearch'", RadioButton.class);
        superSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // homeSearch, rollViewPager and the two label rows have no click binding, so they are only
        // looked up and cast.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.zonghe_fanli_search, "field 'zongheFanliSearch' and method 'onClick'");
        target.zongheFanliSearch = Utils.castView(view, R.id.zonghe_fanli_search, "field 'zongheFanliSearch'", LinearLayout.class);
        zongheFanliSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.zonghe_search_view_pager, "field 'rollViewPager'", RollPagerView.class);
        target.labelsShop = Utils.findRequiredViewAsType(source, R.id.labels_shop, "field 'labelsShop'", LabelsView.class);
        target.zuijinLabelsShop = Utils.findRequiredViewAsType(source, R.id.zuijin_labels_shop, "field 'zuijinLabelsShop'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.zonghe_search_delete, "field 'zongheSearchDelete' and method 'onClick'");
        target.zongheSearchDelete = Utils.castView(view, R.id.zonghe_search_delete, "field 'zongheSearchDelete'", ImageView.class);
        zongheSearchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called once. The first call clears the activity's bound fields and detaches every
     * listener; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZongHeSearchAcitivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field resets, so a repeated call fails fast at the null
        // check above.
        this.target = null;

        target.searchfanliBack = null;
        target.taobaoFanli = null;
        target.jingdongFanli = null;
        target.superSearch = null;
        target.homeSearch = null;
        target.zongheFanliSearch = null;
        target.rollViewPager = null;
        target.labelsShop = null;
        target.zuijinLabelsShop = null;
        target.zongheSearchDelete = null;

        // The anonymous listeners hold the activity, so removing them stops these views from
        // keeping it reachable after unbind.
        searchfanliBackView.setOnClickListener(null);
        searchfanliBackView = null;
        taobaoFanliView.setOnClickListener(null);
        taobaoFanliView = null;
        jingdongFanliView.setOnClickListener(null);
        jingdongFanliView = null;
        superSearchView.setOnClickListener(null);
        superSearchView = null;
        zongheFanliSearchView.setOnClickListener(null);
        zongheFanliSearchView = null;
        zongheSearchDeleteView.setOnClickListener(null);
        zongheSearchDeleteView = null;
    }
}
