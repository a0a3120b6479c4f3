/*
 * Shows the activity_annualized_show layout on creation and adds no other logic of its own.
 */
package com.dortetec.activity;

import android.os.Bundle;

import com.dortetec.R;

public class AnnualizedShowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annualized_show);
    }
}
