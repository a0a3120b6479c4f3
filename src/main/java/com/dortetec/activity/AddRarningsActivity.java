package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;

import com.dortetec.R;

/**
 * The 累计收益 page of the wallet: its title and a back button.
 */
public class AddRarningsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rarnings);
        findViewById(R.id.addrarnings_btimg_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
