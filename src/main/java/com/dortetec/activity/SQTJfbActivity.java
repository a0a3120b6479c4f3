/*
 * Runs the screen where a user turns points into a payout. It reads the exchange rate and the
 * minimum from the launching Intent, then posts the stored user id to fetch the profile and derive
 * the largest amount that can be withdrawn. readIntentExtras must run before loadUserInfo, because
 * the profile callback divides the points balance by exchangeRate. A watcher on the amount field
 * shows the points cost as the user types and blocks or unblocks the code button against
 * maxWithdraw. Clicks open the history or change screens, request a verification code with a
 * countdown, or submit the amount and code; a 200 reply closes the screen and posts a refresh
 * event.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.bean.YzmDate;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.CodeCountdown;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class SQTJfbActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call and after the
     * binding is cleared.
     */
    @BindView(R.id.txjfb_btimg_back)
    ImageView txjfbBtimgBack;
    @BindView(R.id.txjfb_bttext_txjl)
    TextView txjfbBttextTxjl;
    @BindView(R.id.txjfb_text_zfb)
    TextView txjfbTextZfb;
    @BindView(R.id.txjfb_text_zfbzh)
    TextView txjfbTextZfbzh;
    @BindView(R.id.txjfb_bttext_zfbgh)
    TextView txjfbBttextZfbgh;
    @BindView(R.id.txjfb_text_sjh)
    TextView txjfbTextSjh;
    @BindView(R.id.txjfb_text_sjhzh)
    TextView txjfbTextSjhzh;
    @BindView(R.id.txjfb_bttext_sjhgh)
    TextView txjfbBttextSjhgh;
    @BindView(R.id.txjfb_ed_yzm)
    ClearEditText txjfbEdYzm;
    @BindView(R.id.txjfb_bttext_hqyzm)
    Button txjfbBttextHqyzm;
    @BindView(R.id.txjfb_ed_txjf)
    EditText txjfbEdTxjf;
    @BindView(R.id.txjfb_text_bhjfb)
    TextView txjfbTextBhjfb;
    @BindView(R.id.txjfb_text_kyjfb)
    TextView txjfbTextKyjfb;
    @BindView(R.id.txjfb_bt_jfbdh)
    Button txjfbBtJfbdh;
    @BindView(R.id.txjfb_text_tishi)
    TextView txjfbTextTishi;
    @BindView(R.id.txjfb_text_zhuyi)
    TextView txjfbTextZhuyi;

    private int exchangeRate;//积分宝兑换比例
    private String minExchangeCount;//最低兑换积分宝个数
    /**
     * Whole units, derived as points balance divided by exchangeRate with integer division; it
     * stays 0 until the first successful profile reply arrives.
     */
    private int maxWithdraw;//可兑换的最大金额(元)
    private UserInfoBean userInfo;
    /**
     * Filled from the profile reply and handed to the account-change screen as its old value, so
     * it is null if that screen is opened before the reply comes back.
     */
    private String alipayNum;//支付宝账号
    /**
     * Taken from the Intent only to be passed on to the history screen.
     */
    private String customName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqtjfb);
        // Binding must come before the watcher is attached and before any profile reply writes to
        // the labels, since both use the injected views.
        ButterKnife.bind(this);
        //接收兑换比例、最低兑换个数等参数
        readIntentExtras();
        //获取用户信息
        loadUserInfo();

        // Only afterTextChanged does work; it runs after every edit, including each typed or
        // deleted digit.
        txjfbEdTxjf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountText = txjfbEdTxjf.getText().toString();
                if (!TextUtils.isEmpty(amountText.trim())) {
                    int amount = Integer.parseInt(amountText);
                    // Shows the points needed for the typed amount: with exchangeRate 100 and
                    // amount 25 the label reads =2500.
                    txjfbTextBhjfb.setText("="+(exchangeRate * amount));

                    // Both sides are in whole units. With 2550 points at rate 100, maxWithdraw is
                    // 25, so typing 26 shows the toast and blocks the code button, while 25
                    // unblocks it. Before the profile arrives maxWithdraw is 0, so any positive
                    // amount blocks it.
                    if (amount > maxWithdraw) {
                        Toast.makeText(SQTJfbActivity.this, "错误，提现金额大于可用余额", Toast.LENGTH_SHORT).show();
                        txjfbBttextHqyzm.setClickable(false);//不可点击获取验证码
                    } else {
                        txjfbBttextHqyzm.setClickable(true);
                    }
                } else {
                    // A blank field resets the label without parsing anything.
                    txjfbTextBhjfb.setText("=0");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from changing the Alipay account or the phone: show the new ones.
        loadUserInfo();
    }

    /**
     * 接收兑换比例、最低兑换个数等参数
     */
    private void readIntentExtras() {
        // When an extra is absent, exchangeRate is left at 0 and the string fields at null.
        Intent intent = getIntent();
        //兑换比例
        exchangeRate = intent.getIntExtra("duilv", 0);
        //最低兑换个数
        minExchangeCount = intent.getStringExtra("jfbzdshu");
        intent.getStringExtra("jfbzdbei");
        customName=intent.getStringExtra("zdyname");
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // The request is asynchronous: this method returns at once and fields and labels change
        // only when the callback runs, so after onRestart the old values stay on screen until the
        // reply lands.
        Map<String, Object> map = new HashMap<>();
        // An empty string is sent when no user id has been stored.
        map.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID_KEY, ""));
        OkHttpUtils.postString().url(ApiUrls.USER_MESSAGE_URL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // getBytes with ISO-8859-1 turns each char back into one byte, and those
                        // bytes are then decoded as UTF-8, so this assumes the body was first read
                        // as Latin-1.
                        String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        userInfo = gson.fromJson(s, UserInfoBean.class);
                        // Only result code 200 updates state; any other code shows the server's
                        // message and leaves the earlier values in place.
                        if (userInfo.getResult_code() == 200) {
                            //按兑换比例折算出可兑换金额
                            int integral = userInfo.getResult_user().getIntegral();
                            // Integer division drops the remainder: 2599 points at rate 100 gives
                            // 25.
                            maxWithdraw = integral / exchangeRate;
                          alipayNum =userInfo.getResult_user().getAlipaynum();
                            //手机号
                            String phone = userInfo.getResult_user().getPhone();
                            // Takes the four characters at indexes 3 to 6. String.replace then
                            // swaps every occurrence of those four characters in the number, not
                            // only the one at index 3.
                            String substring = phone.substring(3, 7);
                            String maskedPhone = phone.replace(substring, "****");

                            txjfbTextZfbzh.setText(alipayNum);
                            txjfbTextSjhzh.setText(maskedPhone);

                            txjfbTextTishi.setText("淘宝返利收入只能以集分宝的形式提现到支付宝(集分宝是支付宝的积分，在淘宝下单时可使用集分宝抵现金，100集分宝=1元)");
                            txjfbTextZhuyi.setText("温馨提示：最低兑换" + minExchangeCount + "个集分宝");
                            txjfbTextKyjfb.setText("您可兑换" + maxWithdraw + "元的集分宝");
                        } else {
                            Toast.makeText(SQTJfbActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.txjfb_btimg_back, R.id.txjfb_bttext_txjl, R.id.txjfb_bttext_zfbgh, R.id.txjfb_bttext_sjhgh, R.id.txjfb_bttext_hqyzm, R.id.txjfb_bt_jfbdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txjfb_btimg_back://返回
                finish();
                break;
            case R.id.txjfb_bttext_txjl://提现记录
                // Opens the history screen with the type extra set to zhichu and passes the name
                // received from the Intent through.
                startActivity(new Intent(SQTJfbActivity.this, ShouZhiActivity.class).putExtra(ApiUrls.TYPE_KEY,"zhichu").putExtra("zdyname",customName));
                break;
            case R.id.txjfb_bttext_zfbgh://支付宝改号
                startActivity(new Intent(SQTJfbActivity.this,ChangeZfbActivity.class).putExtra("oldzfbzh",alipayNum));
                break;
            case R.id.txjfb_bttext_sjhgh://手机号改绑
               startActivity(new Intent(SQTJfbActivity.this,GaiPhone1Activity.class));
                break;
            case R.id.txjfb_bttext_hqyzm://获取验证码
                String s = txjfbEdTxjf.getText().toString();
                // Only the amount field is checked here; the code field is checked at submit time.
                if (!TextUtils.isEmpty(s)) {
                    //倒计时
                    CodeCountdown countdown = new CodeCountdown(txjfbBttextHqyzm, "获取验证码", 60, 1);
                    countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {

                        @Override
                        public void onFinish() {
                            txjfbBttextHqyzm.setText("重新获取验证码");
                        }
                    });
                    // Started before the request is sent, and neither network callback stops it,
                    // so it runs its full course even when the request fails.
                    countdown.start();

                    //获取验证码接口
                    Map<String, Object> map = new HashMap<>();
                    // The code goes to the phone number stored in preferences, not to the masked
                    // number shown on screen.
                    map.put("user_phone",PrefUtils.getString(this,ApiUrls.USER_PHONE_KEY,""));
                    OkHttpUtils.postString().url(ApiUrls.YZM_URL)
                            .content(new Gson().toJson(map))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            if (s != null) {
                                try {
                                    String s1 = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                    Log.e("qwe",s1);
                                    YzmDate yzmDate = new Gson().fromJson(s1, YzmDate.class);
                                    // A successful request gives no feedback here; the user types
                                    // the received code into txjfbEdYzm.
                                    if (yzmDate.getResult_code() != 200) {
                                        Toast.makeText(SQTJfbActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    Toast.makeText(this, "请先输入提现金额", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txjfb_bt_jfbdh://集分宝兑换
                 String jfb = txjfbEdTxjf.getText().toString();
         String yzm = txjfbEdYzm.getText().toString();
         // Both the amount and the code must be non-empty before the exchange is posted.
         if (TextUtils.isEmpty(jfb) || TextUtils.isEmpty(yzm)) {
             Toast.makeText(this, "请先输入验证码或提现金额", Toast.LENGTH_SHORT).show();
         } else {
             //兑换集分宝接口
             Map<String,Object> map=new HashMap<>();
             map.put("user_id",PrefUtils.getString(this,ApiUrls.USER_ID_KEY,""));
             map.put("user_code",yzm);
             // The amount goes out as the raw typed string, not as the parsed int.
             map.put("jifenbao",jfb);
             OkHttpUtils.postString().url(ApiUrls.TIXJF_URL)
                     .content(new Gson().toJson(map))
                     .mediaType(MediaType.parse("application/json; charset=utf-8"))
                     .build().execute(new StringCallback() {


                 @Override
                 public void onError(Call call, Exception e, int id) {
                     Toast.makeText(SQTJfbActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                 }

                 @Override
                 public void onResponse(String s, int id) {
                     if (s != null) {
                         try {
                             String s1 = new String(s.getBytes("ISO-8859-1"), "utf-8");
                             Log.e("qwe",s1);
                             YzmDate yzmDate = new Gson().fromJson(s1, YzmDate.class);
                             if (yzmDate.getResult_code() == 200) {
                                 Toast.makeText(SQTJfbActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                 // finish only schedules the activity's destruction, so the event
                                 // below is still posted.
                                 finish();
                                 // Every subscriber on the default EventBus receives an EventBean
                                 // carrying the kyyeshuaxin tag.
                                 EventBus.getDefault().post(new EventBean("kyyeshuaxin"));
                             }else {
                                 Toast.makeText(SQTJfbActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();

                             }
                         } catch (UnsupportedEncodingException e) {
                             e.printStackTrace();
                         }
                     }
                 }
             });
         }
                break;
        }
    }
}
