/*
 * Validates registration input and sends two JSON POSTs through OkHttpUtils: one asks the server
 * to send an SMS code, the other submits the account. Clicks from every bound control arrive at
 * onViewClicked, which switches on the view id, and the agreement checkbox gates the submit
 * button. onCreate builds the agreement link text after ButterKnife binding. Both responses are
 * re-decoded from ISO-8859-1 bytes to UTF-8 and parsed with Gson, where result_code 200 means
 * success. The progress overlay registRlPro is the state shared between the submit click and its
 * callbacks.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.RegistBean;
import com.dortetec.bean.YzmDate;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.CodeCountdown;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration screen: it takes a phone number, an SMS code and the password twice. On success it
 * stores the token, user id and phone, posts EventBean("denglu") and closes.
 */
public class RegistActivity extends BaseActivity {

    @BindView(R.id.regist_btimg_back)
    ImageView registBtimgBack;//返回
    @BindView(R.id.regist_ed_num)
    ClearEditText registEdNum;//手机号
    @BindView(R.id.regist_ed_yzm)
    ClearEditText registEdYzm;//验证码
    @BindView(R.id.regist_bt_hqyzm)
    Button registBtHqyzm;//获取验证码按钮
    @BindView(R.id.regist_ed_pwd)
    ClearEditText registEdPwd;//密码
    @BindView(R.id.regist_ed_pwdto)
    ClearEditText registEdPwdto;//重复密码
    @BindView(R.id.regist_bt_ok)
    Button registBtOk;//完成注册按钮
    @BindView(R.id.regist_bt_check)
    CheckBox registCheckbox;//用户协议勾选框
    @BindView(R.id.regist_text_xiexi)
    TextView registTextXiexi;//协议字体
    @BindView(R.id.regist_bttext_login)
    TextView registBttextLogin;//登录
    @BindView(R.id.regist_text_zhuyi)
    TextView registTextZhuyi;//字符限制
    /**
     * Progress overlay for the registration request.
     */
    @BindView(R.id.regist_rl_pro)
    RelativeLayout registRlPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must come before setupAgreementText, which writes to registTextXiexi.
        ButterKnife.bind(this);
        setupAgreementText();
    }

    /**
     * Builds the agreement line from a plain prefix, a coloured clickable title and a closing
     * bracket. Both spans cover indices 0 to 6, the whole six-character title. The
     * exclusive-exclusive flags keep them from spreading to text inserted at their edges.
     */
    private void setupAgreementText() {
        SpannableString spannable = new SpannableString("用户服务协议");
        spannable.setSpan(new AgreementSpan("用户服务协议"), 0, "用户服务协议".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zhudiaocolor)), 0, "用户服务协议".length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        registTextXiexi.setText("已阅读并同意《");
        registTextXiexi.append(spannable);
        registTextXiexi.append("》");
        // LinkMovementMethod lets the TextView pass touches to the ClickableSpan. The agreement
        // screen itself is opened by the view-level listener below, which passes the URL and title
        // as extras.
        registTextXiexi.setMovementMethod(LinkMovementMethod.getInstance());
        registTextXiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistActivity.this, ZHJTActivity.class).putExtra("zhjturl", ApiUrls.USER_AGREEMENT_URL).putExtra("title", "用户服务协议"));
            }
        });
    }

    /**
     * Span that marks the agreement title as clickable. Its constructor argument is not kept, and
     * taps on the text are handled by the TextView listener set in setupAgreementText.
     */
    class AgreementSpan extends ClickableSpan {


        public AgreementSpan(String onclick) {

        }

        @Override
        public void onClick(View widget) {
        }

    }


    /**
     * Single handler for the five bound controls, chosen by view id. The back image and the login
     * text both just close this screen.
     */
    @OnClick({R.id.regist_btimg_back, R.id.regist_bttext_login, R.id.regist_bt_hqyzm, R.id.regist_bt_ok, R.id.regist_bt_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_btimg_back://返回部分
                finish();
                break;
            case R.id.regist_bttext_login://登录部分

                finish();
                break;
            case R.id.regist_bt_hqyzm://获取验证码部分
                String sphone = registEdNum.getText().toString();
                // First gate: an empty entry, or one that is not exactly 11 characters (for
                // example a 10-digit number), shakes the field and stops before any countdown or
                // request.
                if (TextUtils.isEmpty(sphone) | sphone.length() != 11) {
                    Toast.makeText(this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    registEdNum.startShake();
                } else {

                    // Second gate on the 11-character entry. It accepts 13 or 18 followed by any
                    // digit, 15 followed by any character but 4, 17 followed by 0 to 8, or
                    // 145/147, and then eight digits. For example 13812345678 passes, while
                    // 15412345678 and 17912345678 fail.
                    Pattern compile = Pattern.compile("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$");
                    Matcher matcher = compile.matcher(sphone);
                    if (matcher.matches()) {
                        // The countdown starts before the request is sent, so the button counts
                        // down whether or not the code request succeeds. When it ends, the text
                        // becomes the retry label.
                        CodeCountdown countdown = new CodeCountdown(registBtHqyzm, "获取验证码", 60, 1);
                        countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                registBtHqyzm.setText("重新获取验证码");
                            }
                        });
                        countdown.start();
                        //开始网络请求
                        HashMap<String, String> mapdate = new HashMap<>();
                        mapdate.put("user_phone", sphone);
                        String mapstring = new Gson().toJson(mapdate);
                        OkHttpUtils.postString()
                                .url(ApiUrls.SEND_CODE_URL)
                                .content(mapstring)
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(RegistActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (response != null) {
                                            try {
                                                // Turns the string back into its ISO-8859-1 bytes
                                                // and decodes them as UTF-8, so a body that was read
                                                // as Latin-1 becomes readable text again.
                                                String messageutf = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                                Gson gson = new Gson();
                                                YzmDate yzmDate = gson.fromJson(messageutf, YzmDate.class);
                                                if (yzmDate.getResult_code() != 200) {
                                                    Toast.makeText(RegistActivity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });

                    } else {
                        registEdNum.startShake();
                        Toast.makeText(this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.regist_bt_ok://完成部分
                // Final because the success callback saves this phone number after the request
                // returns.
                final String ssphone = registEdNum.getText().toString();
                String ssyzm = registEdYzm.getText().toString();
                // ssptwo comes from the repeat field and is the one sent. Both entries must be 6 to
                // 16 characters and equal.
                String ssptwo = registEdPwdto.getText().toString();
                String sspwd = registEdPwd.getText().toString();
                //开始逻辑对比
                if (TextUtils.isEmpty(ssphone) | ssphone.length() != 11) {
                    Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (TextUtils.isEmpty(ssyzm)) {
                        Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //密码对比
                        if ((sspwd.length() < 6) | (sspwd.length() > 16) | (ssptwo.length() < 6) | (ssptwo.length() > 16)) {
                            Toast.makeText(this, "请重新输入密码", Toast.LENGTH_SHORT).show();
                            registTextZhuyi.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            registTextZhuyi.setTextColor(getResources().getColor(R.color.color_text_999999));
                            if (!ssptwo.equals(sspwd)) {
                                Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                            } else {
                                //开始请求网络
                                registRlPro.setVisibility(View.VISIBLE);
                                HashMap<String, String> mapdate = new HashMap<>();
                                mapdate.put("user_phone", ssphone);
                                mapdate.put("user_password", ssptwo);
                                mapdate.put("user_code", ssyzm);
                                mapdate.put("promoter_id", "");
                                mapdate.put("user_type", "android");
                                // Gson serialises the map as a flat JSON object of string fields,
                                // e.g. {"user_phone":"13812345678",...}. Because a HashMap is
                                // used, the order of fields in the body is not fixed.
                                String mapstring = new Gson().toJson(mapdate);
                                OkHttpUtils
                                        .postString()
                                        .url(ApiUrls.REGISTER_URL)
                                        .content(mapstring)
                                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Toast.makeText(RegistActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                                // The overlay stays visible for two seconds after
                                                // the error toast before it is hidden.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        registRlPro.setVisibility(View.GONE);
                                                    }
                                                }, 2000);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                if (response != null) {
                                                    try {
                                                        String messageutf = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                                        Gson gson = new Gson();
                                                        RegistBean registBean = gson.fromJson(messageutf, RegistBean.class);
                                                        // On 200 the token, user id and phone are saved
                                                        // before the delayed close, so they are already
                                                        // stored during the two-second wait.
                                                        if (registBean.getResult_code() == 200) {
                                                            Toast.makeText(RegistActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                            PrefUtils.save(RegistActivity.this, ApiUrls.KEY_TOKEN, registBean.getResult_token());
                                                            PrefUtils.save(RegistActivity.this, ApiUrls.KEY_USER_ID, registBean.getResult_user_id());
                                                            PrefUtils.save(RegistActivity.this, ApiUrls.KEY_PHONE, ssphone);
                                                            final Handler h = new Handler();
                                                            h.postDelayed(new Runnable() {

                                                                @Override
                                                                public void run() {
                                                                    registRlPro.setVisibility(View.GONE);
                                                                    // The event is posted only after the delay and just
                                                                    // before finish(), so subscribers receive it after
                                                                    // the session values above are saved.
                                                                    EventBus.getDefault().post(new EventBean("denglu"));
                                                                    finish();
                                                                }
                                                            }, 2000);


                                                        } else {
                                                            // A non-200 code hides the overlay at once and shows
                                                            // the server message, leaving the form filled in for
                                                            // another try.
                                                            registRlPro.setVisibility(View.GONE);
                                                            Toast.makeText(RegistActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                                        }

                                                    } catch (Exception e) {
                                                        // A decoding or parsing failure lands here; the
                                                        // overlay is hidden but no message is shown.
                                                        registRlPro.setVisibility(View.GONE);
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    }

                }
                break;
            case R.id.regist_bt_check://用户协议的选择部分
                // CompoundButton toggles its checked state before calling the click listener, so
                // isChecked() already gives the new state. Unchecked disables submission with a
                // grey background, and checked re-enables it with the yellow shape.
                if (!registCheckbox.isChecked()) {
                    registBtOk.setEnabled(false);
                    registBtOk.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                } else {
                    registBtOk.setEnabled(true);
                    registBtOk.setBackground(getResources().getDrawable(R.drawable.yellow_bt_shape));
                }
                break;
        }
    }

}
