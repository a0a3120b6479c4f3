/*
 * Shows the deposit-amount layout and nothing more; no views are bound or handled.
 */
package com.dortetec.activity;

import android.os.Bundle;

import com.dortetec.R;

public class DepositAmountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_amount);
    }
}
