/*
 * Keeps RadioButtons mutually exclusive at any depth under this layout. Each added child is walked
 * and each RadioButton gets one shared listener; when one turns checked, the whole tree is walked
 * again to uncheck the others.
 */
package com.dortetec.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A vertical group whose RadioButtons may sit at any depth (e.g. inside a row layout): checking
 * one unchecks the others.
 */
public class MutilRadioGroup extends LinearLayout {
    /**
     * Reacts only to a button turning on; the setChecked(false) calls it makes on the others come
     * back here with isChecked false and stop, so there is no loop.
     */
    private final CompoundButton.OnCheckedChangeListener exclusive = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                uncheckOthers(MutilRadioGroup.this, buttonView);
            }
        }
    };

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * ViewGroup's addView overloads end here, so XML children are covered; a nested layout is
     * walked as it stands when added.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        listen(child);
    }

    private void listen(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(exclusive);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, View checked) {
        if (view instanceof RadioButton && view != checked) {
            ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), checked);
            }
        }
    }
}
