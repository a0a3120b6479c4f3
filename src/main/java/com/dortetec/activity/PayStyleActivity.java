/*
 * Lets the user pick a payment method for a level purchase and pay the amount passed in the
 * intent. Tapping a row or its radio button records the choice in payType (1, 2 or 3, where 0
 * means none), and the confirm button sends a JSON order through createOrder. For type 1 a 200
 * reply opens PaySecuessActivity directly. For type 2 the reply's order string goes to
 * payByAlipay, which runs PayTask on a worker thread and hands the result to the main-thread
 * handler, and that handler opens the same screen on status "9000". The money, levelId and
 * levelName fields are forwarded unchanged to that screen.
 */
package com.dortetec.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dortetec.R;
import com.dortetec.bean.AuthResult;
import com.dortetec.bean.PayResult;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.MutilRadioGroup;
import com.dortetec.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class PayStyleActivity extends BaseActivity {


    @BindView(R.id.pay_back)
    ImageView payBack;

    @BindView(R.id.pay_radio_group)
    MutilRadioGroup payRadioGroup;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_yue_radio)
    RadioButton payYueRadio;
    @BindView(R.id.pay_yue_rl)
    RelativeLayout payYueRl;
    @BindView(R.id.pay_zhifubao_radio)
    RadioButton payZhifubaoRadio;
    @BindView(R.id.pay_zhifubao_rl)
    RelativeLayout payZhifubaoRl;
    @BindView(R.id.pay_weixin_radio)
    RadioButton payWeixinRadio;
    @BindView(R.id.pay_weixin_rl)
    RelativeLayout payWeixinRl;
    @BindView(R.id.pay_ok)
    Button payOk;
    /**
     * Stays 0 until a row or radio is chosen; it is set to 1, 2 or 3 in onClick and read when the
     * confirm button is pressed.
     */
    private int payType;
    private float money;
    private int levelId;
    private String levelName;
    private Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_style);
        ButterKnife.bind(this);
        // The amount arrives as "chajia" and leaves as "okmoney". A missing extra reads as 0,
        // which keeps the layout's price text and makes confirm skip createOrder.
        money = getIntent().getFloatExtra("chajia", 0);
        levelId = getIntent().getIntExtra("levelid", 0);
        levelName = getIntent().getStringExtra("levelname");
        if (money != 0) {
            payMoney.setText("￥" + money);
        }
    }

    @OnClick({R.id.pay_back, R.id.pay_yue_rl, R.id.pay_yue_radio, R.id.pay_zhifubao_rl, R.id.pay_zhifubao_radio, R.id.pay_weixin_rl, R.id.pay_weixin_radio, R.id.pay_radio_group, R.id.pay_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_back:
                finish();
                break;
            // Tapping the whole row checks its radio and records the type, so a row tap and a
            // radio tap leave the same state.
            case R.id.pay_yue_rl:
                payYueRadio.setChecked(true);
                payType = 1;
                break;
            case R.id.pay_yue_radio:
                // A click on the radio itself sets the type only if the radio is checked after the
                // click.
                if (payYueRadio.isChecked()) {
                    payType = 1;
                }
                break;
            case R.id.pay_zhifubao_rl:
                payZhifubaoRadio.setChecked(true);
                payType = 2;
                break;
            case R.id.pay_zhifubao_radio:
                if (payZhifubaoRadio.isChecked()) {
                    payType = 2;
                }
                break;
            case R.id.pay_weixin_rl:
                payWeixinRadio.setChecked(true);
                payType = 3;
                break;
            case R.id.pay_weixin_radio:
                if (payWeixinRadio.isChecked()) {
                    payType = 3;
                }
                break;

            // Clicks on the group container are bound but change nothing.
            case R.id.pay_radio_group:
                break;
            case R.id.pay_ok:
                // Types 1 and 2 both need a nonzero amount; for example, money 0 with type 1 sends
                // no request and shows no message.
                if (payType == 1) {
                    if (money != 0) {
                        createOrder(payType, money, levelId);

                    }
                } else if (payType == 2) {
                    if (money != 0) {
                        createOrder(2, money, levelId);
                    }
                } else if (payType == 3) {
                    // 微信支付暂未处理
                } else if (payType == 0) {
                    // Only reached while no row or radio has been chosen.
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in payByAlipay; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Forwards the activity's own money, levelId and levelName, as the type 1
                        // path in createOrder does; any status other than "9000" falls to the
                        // toast below.
                        startActivity(new Intent(PayStyleActivity.this, PaySecuessActivity.class).putExtra("okmoney", money).putExtra("levelid", levelId).putExtra("levelname",levelName));
                        finish();
                    } else {
                        Toast.makeText(PayStyleActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayStyleActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayStyleActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 发送创建订单请求
     */
    public void createOrder(int payType, Object money, int levelId) {
        // Builds the body from the stored user id (null if none is saved), the pay type, the
        // amount and the level id, and Gson writes it as one JSON object. For example, type 2,
        // 30.0f and level 3 give pay_type 2, amount 30.0 and level_id 3; HashMap does not fix the
        // key order.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", PreferenceUtils.get(PayStyleActivity.this, ApiConstants.USER_ID, null));
        map.put("pay_type", payType);
        map.put("amount", money);
        map.put("level_id", levelId);
        OkHttpUtils.postString().url(ApiConstants.BUY_LEVEL_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the user sees no message and may press
                        // confirm again.
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Encodes the response back to ISO-8859-1 bytes, one byte per char,
                            // and decodes those bytes as UTF-8, so multi-byte text delivered as
                            // Latin-1 characters is put back together.
                            String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            LogUtils.log("购买合伙人返回数据", "" + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getString and getInt throw JSONException when a key is missing,
                            // which skips every branch and only prints the trace.
                            String msg = jsonObject.getString("result_message");
                            int status = jsonObject.getInt("result_code");
                            if (status == 200) {
                                // payType and levelId here are the captured method parameters. The
                                // amount comes from the activity field through
                                // PayStyleActivity.this, because the parameter named money is an
                                // Object.
                                if (payType == 1) {
                                    startActivity(new Intent(PayStyleActivity.this, PaySecuessActivity.class).putExtra("okmoney", PayStyleActivity.this.money).putExtra("levelid", levelId).putExtra("levelname",levelName));
                                    finish();
                                } else if (payType == 2) {
                                    // The "result_data" string is handed unchanged to payByAlipay
                                    // as the order info.
                                    String payInfo = jsonObject.getString("result_data");
                                    payByAlipay(payInfo);
                                }
                            } else if (payType == 1) {
                                Toast.makeText(PayStyleActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void payByAlipay(final String orderInfo) {

        // payV2 blocks until payment finishes, so it runs off the main thread. Its result map
        // travels back in a Message tagged SDK_PAY_FLAG and is read by handler on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayStyleActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        // Each type 2 reply starts its own thread.
        payThread.start();
    }
}
