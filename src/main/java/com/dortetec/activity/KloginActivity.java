/*
 * Runs a quick-login screen where the user signs in with a phone number and an SMS verification
 * code. The code button checks that the number has 11 characters and matches a prefix pattern,
 * starts a CodeCountdown on the button, and posts the number as JSON to ApiUrls.sendCodeUrl. The
 * OK button posts the number and code to ApiUrls.quickLoginUrl. On result code 200 it saves the
 * token, user id and phone through PrefUtils, posts an EventBean and closes the screen. The
 * agreement line below the form opens ZHJTActivity with the agreement URL.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.KloginBean;
import com.dortetec.bean.YzmDate;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.CodeCountdown;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速登录
 */

public class KloginActivity extends BaseActivity {


    /**
     * Each of these fields is filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so none of them may be used before binding or after unbinding.
     */
    @BindView(R.id.klogin_btimg_back)
    ImageView kloginBtimgBack;
    @BindView(R.id.klogin_rl_title)
    RelativeLayout kloginRlTitle;
    @BindView(R.id.klogin_ed_num)
    ClearEditText kloginEdNum;
    @BindView(R.id.klogin_ed_yzm)
    ClearEditText kloginEdYzm;
    @BindView(R.id.klogin_bt_hqyzm)
    Button kloginBtHqyzm;
    @BindView(R.id.klogin_bt_ok)
    Button kloginBtOk;
    @BindView(R.id.klogin_text_xiexi)
    TextView kloginTextXiexi;
    @BindView(R.id.klogin_bt_weixin)
    Button kloginBtWeixin;
    @BindView(R.id.klogin_bt_qq)
    Button kloginBtQq;
    @BindView(R.id.klogin_bt_taobao)
    Button kloginBtTaobao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klogin);
        // Binding must come after setContentView because the binding finds each view by id in the
        // inflated layout, and a required view that is missing makes it fail.
        ButterKnife.bind(this);

        // Set up the clickable agreement text
        setupAgreementText();
    }
    
    /**
     * Builds the line as a plain prefix, the agreement title, and a closing bracket, with colour
     * and the clickable span applied only to the title.
     */
    private void setupAgreementText() {
        String agreementText = "用户服务协议";
        SpannableString spannableString = new SpannableString(agreementText);
        
        // Set the clickable span for the agreement
        ClickableSpan clickableSpan = new AgreementSpan(agreementText);
        // The range from 0 to length covers the whole six-character title.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text added at either edge from joining the span, so the
        // "》" appended later stays plain.
        spannableString.setSpan(clickableSpan, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // Set the text color to the app's primary color
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.zhudiaocolor));
        spannableString.setSpan(colorSpan, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // Apply the spannable string to the TextView
        kloginTextXiexi.setText("*登录即代表您同意《");
        // Appending the SpannableString keeps its spans, so only this middle part is coloured and
        // clickable, not the prefix set just before it.
        kloginTextXiexi.append(spannableString);
        kloginTextXiexi.append("》");
        
        // Make the TextView clickable
        kloginTextXiexi.setMovementMethod(LinkMovementMethod.getInstance());

        // The navigation is done by this view-level listener and not by the span, whose onClick is
        // empty.
        kloginTextXiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigate to the ZHJTActivity with agreement URL
                Intent intent = new Intent(KloginActivity.this, ZHJTActivity.class);
                // The agreement URL and page title are passed under the keys "zhjturl" and
                // "title".
                intent.putExtra("zhjturl", ApiUrls.agreementUrl);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
            }
        });
    }
    
    /**
     * The constructor ignores its argument and onClick does nothing. What the span still adds is
     * ClickableSpan's default link drawing, which underlines the title.
     */
    class AgreementSpan extends ClickableSpan {
        public AgreementSpan(String text) {
        }
        
        @Override
        public void onClick(View widget) {
            // Clicks are handled by the TextView's own listener
        }
    }

    /**
     * A single handler serves all six ids. The binding class attaches it to each of these views
     * through a debouncing listener.
     */
    @OnClick({R.id.klogin_btimg_back, R.id.klogin_bt_hqyzm, R.id.klogin_bt_ok, R.id
            .klogin_bt_weixin, R.id.klogin_bt_qq, R.id.klogin_bt_taobao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.klogin_btimg_back:
                finish();
                break;

            case R.id.klogin_bt_hqyzm:
                //登录手机号
                String phone = kloginEdNum.getText().toString();
                //判断
                boolean isEmpty = TextUtils.isEmpty(phone);
                // Only exactly 11 characters pass. For example, "1381234567" (10 characters) is
                // rejected.
                boolean wrongLength = phone.length() != 11;

                // The non-short-circuit | evaluates both checks. This is harmless here because
                // getText().toString() gives a String and an empty one also fails the length
                // check.
                if (isEmpty | wrongLength) {
                    Toast.makeText(KloginActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    // The field is cleared so the user starts the number again.
                    kloginEdNum.clearText();
                    return;
                }
                // Accepts a three-digit prefix followed by exactly 8 digits. For example,
                // "13812345678" matches through 13[0-9], "14712345678" matches through 147, and
                // "15412345678" is refused because 15[^4] excludes a 4 in third place.
                String regExp1 = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$";
                Pattern p1 = Pattern.compile(regExp1);
                Matcher m1 = p1.matcher(phone);
                if (m1.matches()) {
                    // The countdown starts before the request goes out, so it runs whether or not
                    // the code is actually sent.
                    CodeCountdown countdown = new CodeCountdown(kloginBtHqyzm, "获取验证码", 60, 1);
                    countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // When the countdown ends, the button label changes to the "request
                            // again" text instead of the original one.
                            kloginBtHqyzm.setText("重新获取验证码");
                        }
                    });
                    countdown.start();
                    Map<String, String> maps = new HashMap();
                    maps.put("user_phone", phone);
                    // The request body is a JSON object with a single key, "user_phone".
                    OkHttpUtils.postString()
                            .url(ApiUrls.sendCodeUrl)//登录界面获取验证码
                            .content(new Gson().toJson(maps))//携带数据（用户手机号码）
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Only a toast is shown on network failure. The countdown
                                    // already started keeps running.
                                    Toast.makeText(KloginActivity.this, R.string.onError,
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String str, int id) {
                                    if (str != null) {
                                        try {
                                            // Each char is encoded back to one ISO-8859-1 byte and
                                            // the bytes are decoded as UTF-8. This repairs text
                                            // that had been decoded as Latin-1 when it was really
                                            // UTF-8.
                                            String response = new String(str.getBytes
                                                    ("ISO-8859-1"), "utf-8");
                                            Log.e("qwe", response);
                                            Gson gson = new Gson();
                                            //解析json
                                            YzmDate yzmDate = gson.fromJson(response, YzmDate
                                                    .class);
                                            // Only a code other than 200 leads to visible
                                            // feedback, using the server's message. On success
                                            // nothing more happens, because the user now waits for
                                            // the SMS.
                                            if (yzmDate.getResult_code() != 200) {
                                                Toast.makeText(KloginActivity.this, yzmDate
                                                        .getResult_message(), Toast.LENGTH_SHORT)
                                                        .show();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            // Parse failures end up here, as does a null result
                                            // from fromJson on an empty body (which throws when
                                            // getResult_code is called), and the user sees
                                            // nothing.
                                            e.printStackTrace();
                                        }

                                    }

                                }

                            });

                } else {
                    kloginEdNum.clearText();
                    Toast.makeText(KloginActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                }

                break;

            // Login checks only that both fields are non-empty and that the number has 11
            // characters. The prefix pattern used for the code request is not applied here.
            case R.id.klogin_bt_ok:
                //登录手机号
                final String phone1 = kloginEdNum.getText().toString();
                //登录验证码
                String yzm = kloginEdYzm.getText().toString();
                //判断
                boolean isEmpty1 = TextUtils.isEmpty(phone1);
                boolean wrongLength1 = phone1.length() != 11;

                boolean yzmEmpty = TextUtils.isEmpty(yzm);

                if (isEmpty1 | wrongLength1 | yzmEmpty ) {
                    // An invalid entry returns without a toast, so the tap appears to do nothing.
                    return;
                }

                Map<String, String> maps = new HashMap();
                maps.put("user_phone", phone1);
                // The body carries both the phone and the typed code under "user_phone" and
                // "user_dynamic_code".
                maps.put("user_dynamic_code", yzm);
                OkHttpUtils.postString()
                        .url(ApiUrls.quickLoginUrl)//快速登录
                        .content(new Gson().toJson(maps))//携带数据（电话  验证码）
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(KloginActivity.this, R.string.onError, Toast
                                        .LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String str, int id) {
                                if (str != null) {
                                    try {
                                        String response = new String(str.getBytes("ISO-8859-1"),
                                                "utf-8");
                                        Gson gson = new Gson();
                                        //解析json
                                        KloginBean kloginBean = gson.fromJson(response, KloginBean
                                                .class);
                                        // Only code 200 stores the session. The token, user id and
                                        // phone go into preferences under the ApiUrls keys, where
                                        // other screens read them.
                                        if (kloginBean.getResult_code() == 200) {
                                            //登录的token
                                            PrefUtils.put(KloginActivity.this, ApiUrls
                                                    .tokenKey, kloginBean.getResult_token());
                                            //登录id
                                            PrefUtils.put(KloginActivity.this, ApiUrls
                                                    .userIdKey, kloginBean.getResult_user_id());
                                            //手机号
                                            PrefUtils.put(KloginActivity.this, ApiUrls
                                                    .phoneKey, phone1);
                                            // The "denglu" event is posted on the default EventBus
                                            // before the screen closes, so any subscriber can
                                            // react to the new login.
                                            EventBus.getDefault().post(new EventBean
                                                    ("denglu"));
                                            finish();
                                            Toast.makeText(KloginActivity.this, kloginBean
                                                    .getResult_message(), Toast.LENGTH_SHORT)
                                                    .show();

                                        } else {
                                            Toast.makeText(KloginActivity.this, kloginBean
                                                    .getResult_message(), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    } catch (Exception e) {
                                        // Decoding or parse errors, including a null bean from an
                                        // empty body, are only printed, and the screen stays open.
                                        e.printStackTrace();
                                    }

                                }

                            }

                        });

                break;
            case R.id.klogin_bt_weixin:

                break;
            case R.id.klogin_bt_qq:

                break;
            case R.id.klogin_bt_taobao:

                break;
        }
    }
}
