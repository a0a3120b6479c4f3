/*
 * Binds the six views of one family-member row to the view holder's fields by id, and clears them
 * again on unbind. The constructor looks up each view in the row's root view through Butter
 * Knife's Utils, which throws if the id is missing or the view has another type. unbind() may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortetec.R;

public class MyFamilyActivity$MyFamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyFamilyActivity.MyFamilyAdapter.ViewHolder target;

    @UiThread
    public MyFamilyActivity$MyFamilyAdapter$ViewHolder_ViewBinding(MyFamilyActivity.MyFamilyAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message raised when the id is absent
        // from the row layout or the view is not an ImageView.
        target.myFamilyIcon = Utils.findRequiredViewAsType(source, R.id.my_family_icon, "field 'myFamilyIcon'", ImageView.class);
        target.myFamilyStateIcon = Utils.findRequiredViewAsType(source, R.id.my_family_state_icon, "field 'myFamilyStateIcon'", ImageView.class);
        target.myFamilyName = Utils.findRequiredViewAsType(source, R.id.my_family_name, "field 'myFamilyName'", TextView.class);
        target.myFamilyMoney = Utils.findRequiredViewAsType(source, R.id.my_family_money, "field 'myFamilyMoney'", TextView.class);
        target.myFamilyInsertTime = Utils.findRequiredViewAsType(source, R.id.my_family_insert_time, "field 'myFamilyInsertTime'", TextView.class);
        target.myFamilyNum = Utils.findRequiredViewAsType(source, R.id.my_family_num, "field 'myFamilyNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFamilyActivity.MyFamilyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() fail at the check above
        // instead of running a second time.
        this.target = null;

        target.myFamilyIcon = null;
        target.myFamilyStateIcon = null;
        target.myFamilyName = null;
        target.myFamilyMoney = null;
        target.myFamilyInsertTime = null;
        target.myFamilyNum = null;
    }
}
