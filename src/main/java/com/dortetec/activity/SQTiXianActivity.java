/*
 * Shows the bound Alipay account and the available balance, then checks a typed amount on the
 * device before posting a withdrawal request. Both requests go through post, which sends a map as
 * a JSON body. Both replies pass through utf8 before Gson parses them, and a result_code of 200
 * means success. A successful withdrawal closes the screen and posts the EventBean "kyyeshuaxin".
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.bean.YzmDate;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请提现: withdraws part of the balance to the bound Alipay account. The amount is whole yuan, at least
 * "txjineshu" and a multiple of "txjinebei"; the server checks it against the balance.
 */
public class SQTiXianActivity extends BaseActivity {

    private TextView sqtxTextZfbzh;
    private TextView sqtxTextKyye;
    private EditText sqtxEdJine;
    private int minMoney;//最低提现金额
    private int moneyStep;//提现金额倍数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqtixian);
        // Missing or non-numeric extras become 0 through toInt. A minimum of 0 leaves only the
        // positive check in tiXian, and a step of 0 turns the multiple check off.
        minMoney = toInt(getIntent().getStringExtra("txjineshu"));
        moneyStep = toInt(getIntent().getStringExtra("txjinebei"));
        sqtxTextZfbzh = (TextView) findViewById(R.id.sqtx_text_zfbzh);
        sqtxTextKyye = (TextView) findViewById(R.id.sqtx_text_kyye);
        sqtxEdJine = (EditText) findViewById(R.id.sqtx_ed_jine);
        ((TextView) findViewById(R.id.sqtx_text_tishi)).setText("温馨提示：最低提现" + minMoney + "元，提现金额须为" + moneyStep + "的倍数");
        findViewById(R.id.sqtx_btimg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sqtx_bt_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiXian();
            }
        });
        // Runs at once, so the header fills in when the reply arrives, independent of any
        // withdrawal.
        loadUserInfo();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
     * out-of-int-range text, so every such input maps to 0. For example, both "12a" and
     * "3000000000" give 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills the account and balance views from the user record. Any other result code shows the
     * server's message instead. If no user id is stored, an empty id is sent.
     */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID, ""));
        post(ApiUrls.USER_INFO, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SQTiXianActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean userInfo = new Gson().fromJson(utf8(response), UserInfoBean.class);
                if (userInfo.getResult_code() == 200) {
                    sqtxTextZfbzh.setText(userInfo.getResult_user().getAlipaynum());
                    sqtxTextKyye.setText("可提现余额" + userInfo.getResult_user().getBalance() + "元");
                } else {
                    Toast.makeText(SQTiXianActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void tiXian() {
        // Trimmed so that " 100 " is accepted as 100.
        String jine = sqtxEdJine.getText().toString().trim();
        if (TextUtils.isEmpty(jine)) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that cannot be parsed gives 0 and is rejected by the money <= 0 test below.
        int money = toInt(jine);
        // Worked case with minMoney 50 and moneyStep 10: 30 stops here, 55 passes here but fails
        // the step check, and 60 passes both.
        if (money < minMoney || money <= 0) {
            Toast.makeText(this, "最低提现" + minMoney + "元", Toast.LENGTH_SHORT).show();
            return;
        }
        // The moneyStep > 0 guard keeps % from dividing by zero when the extra was missing.
        if (moneyStep > 0 && money % moneyStep != 0) {
            Toast.makeText(this, "提现金额须为" + moneyStep + "的倍数", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID, ""));
        // The trimmed text is sent, not the parsed int. The two agree in value but not in form, so
        // "0100" is checked as 100 and sent as "0100".
        map.put("money", jine);
        // Whether the balance covers the amount is left to the server. Its message is shown on
        // success and on failure alike.
        post(ApiUrls.TIXIAN_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SQTiXianActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                YzmDate yzmDate = new Gson().fromJson(utf8(response), YzmDate.class);
                Toast.makeText(SQTiXianActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                // finish() only schedules the close and does not end this method, so the event
                // below is still posted.
                if (yzmDate.getResult_code() == 200) {
                    finish();
                    EventBus.getDefault().post(new EventBean("kyyeshuaxin"));
                }
            }
        });
    }

    /**
     * Serializes the map as one JSON object of strings, e.g. {"user_id":"…","money":"100"}, and
     * sends it with a JSON UTF-8 content type.
     */
    private static void post(String url, Map<String, String> map, StringCallback callback) {
        OkHttpUtils.postString().url(url).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
    }

    /** The reply as UTF-8, as the other screens read it (the body arrives read as ISO-8859-1). */
    private static String utf8(String response) {
        // ISO-8859-1 maps each char from 0 to 255 to the same single byte, so getBytes gives back
        // the raw body bytes, which are then decoded as UTF-8.
        try {
            return new String(response.getBytes("ISO-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return response;
        }
    }
}
