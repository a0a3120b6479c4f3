/*
 * Connects MyFamilyActivity's annotated fields to views found by id in its layout, and sends
 * clicks on the back button and the explanation text to the activity's onClick. Each lookup throws
 * if the id is missing or the view has another type, so a layout without one of these views fails
 * as soon as the activity binds. The two clickable views are kept in fields so unbind() can remove
 * their listeners after clearing the activity's fields; a second unbind() finds target null and
 * throws IllegalStateException.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyFamilyActivity_ViewBinding implements Unbinder {
    private MyFamilyActivity target;

    /**
     * Kept only so unbind() can detach the click listener it set.
     */
    private View backView;
    private View shuomingView;

    @UiThread
    public MyFamilyActivity_ViewBinding(MyFamilyActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and used both for the field and for the click listener; the
        // quoted text names both in any error.
        view = Utils.findRequiredView(source, R.id.my_family_back, "field 'myFamilyBack' and method 'onClick'");
        target.myFamilyBack = Utils.castView(view, R.id.my_family_back, "field 'myFamilyBack'", ImageView.class);
        backView = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive before its reset has
        // run on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on, so the activity's switch on getId() picks the
                // action.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_family_shuoming, "field 'myFamilyShuoming' and method 'onClick'");
        target.myFamilyShuoming = Utils.castView(view, R.id.my_family_shuoming, "field 'myFamilyShuoming'", TextView.class);
        shuomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.myFamilyRv = Utils.findRequiredViewAsType(source, R.id.my_family_rv, "field 'myFamilyRv'", RecyclerView.class);
        target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_family_tabLayout, "field 'myTabLayout'", TabLayout.class);
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
        target.myFamilySmartRefresh = Utils.findRequiredViewAsType(source, R.id.my_family_smart_refresh, "field 'myFamilySmartRefresh'", SmartRefreshLayout.class);
        target.myFamilyNoIcon = Utils.findRequiredViewAsType(source, R.id.my_family_no_icon, "field 'myFamilyNoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind() fails at the check above.
        this.target = null;

        target.myFamilyBack = null;
        target.myFamilyShuoming = null;
        target.myFamilyRv = null;
        target.myTabLayout = null;
        target.refreshFooter = null;
        target.myFamilySmartRefresh = null;
        target.myFamilyNoIcon = null;

        // Removing the listeners stops them from calling into the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        shuomingView.setOnClickListener(null);
        shuomingView = null;
    }
}
