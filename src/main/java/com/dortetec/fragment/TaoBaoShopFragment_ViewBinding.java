/*
 * Wires a TaoBaoShopFragment to its inflated layout. The constructor looks up each required view
 * in source, stores eight of them in the fragment's fields, and hooks six clickable views to the
 * fragment's single onClick. unbind reverses both steps. The constructor must run on the UI thread
 * against a layout that contains every listed id, and unbind may be called only once per instance.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaoBaoShopFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TaoBaoShopFragment target;

    /**
     * Each viewXxx field keeps a clickable view so that unbind can later detach its listener,
     * including the three views that have no matching fragment field.
     */
    private View viewTaobaoFanliSearch;

    private View viewTaobaoFanliShaixuan;

    private View viewSwitchLayout;

    private View viewTaobaoFanliZonghe;

    private View viewTaobaoFanliXiaoliang;

    private View viewTaobaoFanliFanli;

    @UiThread
    public TaoBaoShopFragment_ViewBinding(final TaoBaoShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent or the view is not of the given type, so a layout change fails here rather than
        // as a later null.
        target.taobaoFanliShopRecycle = Utils.findRequiredViewAsType(source, R.id.taobao_fanli_shop_recycle, "field 'taobaoFanliShopRecycle'", RecyclerView.class);
        target.flSmartRefresh = Utils.findRequiredViewAsType(source, R.id.fl_smart_refresh, "field 'flSmartRefresh'", SmartRefreshLayout.class);
        // A view that needs both a field and a click handler is found once and then cast
        // separately, so the same View instance is stored in the fragment and in the
        // listener-holder field.
        view = Utils.findRequiredView(source, R.id.taobao_fanli_search, "field 'taobaoFanliSearch' and method 'onClick'");
        target.taobaoFanliSearch = Utils.castView(view, R.id.taobao_fanli_search, "field 'taobaoFanliSearch'", LinearLayout.class);
        viewTaobaoFanliSearch = view;
        // Every listener here forwards the clicked view to the same target.onClick.
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until a posted re-enable step has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onClick'");
        target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", CheckBox.class);
        viewSwitchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hengxiangDaohang = Utils.findRequiredViewAsType(source, R.id.hengxiang_daohang, "field 'hengxiangDaohang'", LinearLayout.class);
        target.networkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkError'", ImageView.class);
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan' and method 'onClick'");
        target.taobaoFanliShaixuan = Utils.castView(view, R.id.taobao_fanli_shaixuan, "field 'taobaoFanliShaixuan'", RadioButton.class);
        viewTaobaoFanliShaixuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are bound only for clicks; the fragment has no field for them, so only
        // the private holder fields keep them.
        view = Utils.findRequiredView(source, R.id.taobao_fanli_zonghe, "method 'onClick'");
        viewTaobaoFanliZonghe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_fanli_xiaoliang, "method 'onClick'");
        viewTaobaoFanliXiaoliang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_fanli_fanli, "method 'onClick'");
        viewTaobaoFanliFanli = view;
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
        TaoBaoShopFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later call.
        this.target = null;

        // The fragment's fields are nulled so it holds no references to views after its view
        // hierarchy is torn down.
        target.taobaoFanliShopRecycle = null;
        target.flSmartRefresh = null;
        target.taobaoFanliSearch = null;
        target.switchLayout = null;
        target.hengxiangDaohang = null;
        target.networkError = null;
        target.homeSearch = null;
        target.taobaoFanliShaixuan = null;

        // Removing each listener drops the anonymous listener and, with it, its captured reference
        // to the fragment.
        viewTaobaoFanliSearch.setOnClickListener(null);
        viewTaobaoFanliSearch = null;
        viewSwitchLayout.setOnClickListener(null);
        viewSwitchLayout = null;
        viewTaobaoFanliShaixuan.setOnClickListener(null);
        viewTaobaoFanliShaixuan = null;
        viewTaobaoFanliZonghe.setOnClickListener(null);
        viewTaobaoFanliZonghe = null;
        viewTaobaoFanliXiaoliang.setOnClickListener(null);
        viewTaobaoFanliXiaoliang = null;
        viewTaobaoFanliFanli.setOnClickListener(null);
        viewTaobaoFanliFanli = null;
    }
}
