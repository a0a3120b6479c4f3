package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortetec.R;

/**
 * The bound Alipay account: shows the account ("zfbzh") and real name ("zfbname") it is given.
 */
public class MyZfbActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zfb);
        ((TextView) findViewById(R.id.myzfb_text_zfbzh)).setText(getIntent().getStringExtra("zfbzh"));
        ((TextView) findViewById(R.id.myzfb_text_zfbname)).setText(getIntent().getStringExtra("zfbname"));
        findViewById(R.id.myzfb_btimg_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
