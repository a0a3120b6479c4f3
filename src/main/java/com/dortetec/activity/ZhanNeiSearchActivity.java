/*
 * Reads the keyword once in onCreate and shows it in the header. On a fresh start only, it adds
 * the search fragment to the container. The fragment pulls the keyword back through getKeyword()
 * instead of receiving it as an argument, so the activity must be created before the fragment
 * asks.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.fragment.QuanWangSearchFragment;

/**
 * Whole-web coupon search results for a keyword (extra "shopName"): the search screens open it,
 * and its QuanWangSearchFragment reads the keyword through getKeyword().
 */
public class ZhanNeiSearchActivity extends BaseActivity {

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhannei_search);
        keyword = getIntent().getStringExtra("shopName");
        ((TextView) findViewById(R.id.zhannei_keyword)).setText(keyword);
        findViewById(R.id.zhannei_back).setOnClickListener(this);
        // After recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.zhannei_container, new QuanWangSearchFragment()).commit();
        }
    }

    /**
     * Null until onCreate has run, or when the "shopName" extra is missing.
     */
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zhannei_back) {
            finish();
        }
    }
}
