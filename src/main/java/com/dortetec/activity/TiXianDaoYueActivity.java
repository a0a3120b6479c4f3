/*
 * Shows the amount passed in the "yongjin" extra and, on confirm, posts a JSON withdrawal request
 * with the stored user id and that exact amount. The server's reply decides the outcome.
 * result_code 200 toasts success, posts the event and closes. Any other code toasts the server's
 * result_message. A network failure toasts a generic error string and keeps the screen open.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Withdraws the partner's commission shown on the dashboard ("yongjin") into the balance. When
 * done it posts "alliancetixian" so that the dashboard reloads, and closes.
 */
public class TiXianDaoYueActivity extends BaseActivity {
    /**
     * Amount text exactly as the caller passed it; it is both shown and sent unchanged, so it is
     * only as valid as the extra. It is null if the extra is absent.
     */
    private String yongjin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_dao_yue);
        // Read once here; withdraw() later sends this same field, so the request always matches
        // what the screen displays.
        yongjin = getIntent().getStringExtra("yongjin");
        ((TextView) findViewById(R.id.tixian_money)).setText(yongjin);
        // Both buttons go to onClick below, which tells them apart by view id.
        findViewById(R.id.tixian_back).setOnClickListener(this);
        findViewById(R.id.tixian_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tixian_back) {
            finish();
        } else if (v.getId() == R.id.tixian_ok) {
            withdraw();
        }
    }

    /**
     * Each tap builds a two-key map, turns it into a JSON body with Gson and posts it; the reply
     * is handled asynchronously in the callback.
     */
    private void withdraw() {
        Map<String, String> map = new HashMap<>();
        // With no stored user id the empty default is sent, so the request still goes out and the
        // server decides.
        map.put("user_id", PreferenceUtils.getString(this, ApiConstants.USER_ID, ""));
        map.put("amount", yongjin);
        OkHttpUtils.postString().url(ApiConstants.PARTNER_WITHDRAW_URL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers network and HTTP failures; the activity stays open, so the user
                        // can tap again.
                        Toast.makeText(TiXianDaoYueActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Turns the string back into its ISO-8859-1 bytes and reads them as
                            // UTF-8, which restores UTF-8 text (such as Chinese messages) that was
                            // decoded as Latin-1.
                            JSONObject reply = new JSONObject(new String(response.getBytes("ISO-8859-1"), "utf-8"));
                            if (reply.getInt("result_code") == 200) {
                                Toast.makeText(TiXianDaoYueActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                // Posted before finish() so that a subscriber to this event name
                                // can reload the commission.
                                EventBus.getDefault().post(new EventBean("alliancetixian"));
                                finish();
                            } else {
                                Toast.makeText(TiXianDaoYueActivity.this, reply.getString("result_message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing result_code or result_message key ends
                            // here and is only logged; the user gets no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
