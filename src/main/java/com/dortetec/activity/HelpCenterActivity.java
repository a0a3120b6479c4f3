package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;

import com.dortetec.R;

/**
 * The help centre (帮助中心) page: its title and a back button.
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        findViewById(R.id.helpcenter_btimg_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
