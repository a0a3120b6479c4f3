package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;

import com.dortetec.R;

/**
 * The 可用余额 page of the wallet: its title and a back button.
 */
public class AvailableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available);
        findViewById(R.id.available_btimg_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
