/*
 * Shows the result of a finished payment. It reads the amount, level id and level name passed in
 * the intent and fills the two text views. Both buttons post the same EventBean to the default
 * EventBus before closing the screen.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

public class PaySecuessActivity extends BaseActivity {


    @BindView(R.id.pay_secuess_back)
    Button paySecuessBack;

    @BindView(R.id.pay_secuess_money)
    TextView paySecuessMoney;
    @BindView(R.id.pay_secuess_ok)
    Button paySecuessOk;
    @BindView(R.id.pay_secuess_content)
    TextView paySecuessContent;

    private float money;
    private int levelId;
    private String levelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_secuess);
        ButterKnife.bind(this);
        // A missing "okmoney" reads as 0, which leaves the layout's amount text in place; for
        // example, 19.9 shows as 付款金额￥19.9.
        money = getIntent().getFloatExtra("okmoney", 0);
        levelId = getIntent().getIntExtra("levelid", 0);
        levelName = getIntent().getStringExtra("levelname");
        // An empty or missing level name likewise keeps the layout's default message.
        if (!TextUtils.isEmpty(levelName)){
            paySecuessContent.setText("您已成功升级为"+levelName+"，可以享受银牌合伙人福利！");
        }

        if (money != 0) {
            paySecuessMoney.setText("付款金额￥"+money);
        }


    }

    @OnClick({R.id.pay_secuess_back, R.id.pay_secuess_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_secuess_back:
                // The event is posted on both paths, so subscribers are notified however the
                // screen is left.
                EventBus.getDefault().post(new EventBean("alliancetixian"));
                finish();
                break;
            case R.id.pay_secuess_ok:
                EventBus.getDefault().post(new EventBean("alliancetixian"));
                finish();
                break;
        }
    }
}
