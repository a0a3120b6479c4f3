/*
 * Collects a phone number, a verification code and, when asked for, an invite code. The send-code
 * button checks the phone and posts it to SEND_CODE_URL. The reply's result code decides whether
 * the invite field appears and whether the countdown starts. The bind button posts the phone, the
 * code and the invite code, together with the stored open id, nick, head and sex, to
 * BIND_PHONE_URL. On a 200 reply it saves the token, user id and phone, posts an EventBean on
 * EventBus and closes. The invite field's visibility, set by the send-code reply, controls what
 * both requests send and require.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.CountDownButton;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.dortetec.utils.PhoneUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a phone number, together with the stored open id, nick, head and sex, and stores the token
 * and user id that come back, and the phone.
 */
public class BindPhoneActivity extends BaseActivity {

    private Gson gson = new Gson();
    /**
     * Replaced on each send-code request and started only by a 200 or 202 reply, so the running
     * countdown and its finish listener belong to the latest request.
     */
    private CountDownButton countDown;
    /**
     * Re-read from the invite field on every click of either button, so it holds whatever the
     * field contains at that moment, including an empty string.
     */
    private String inviteCode = "";

    @BindView(R.id.bind_phone)
    ClearEditText bindPhone;
    @BindView(R.id.bind_yzm)
    ClearEditText bindYzm;
    @BindView(R.id.bind_bt_hqyzm)
    Button bindBtHqyzm;
    @BindView(R.id.bind_bt_ok)
    Button bindBtOk;
    @BindView(R.id.bind_text_xiexi)
    TextView bindTextXiexi;
    @BindView(R.id.bind_phone_btimg_back)
    ImageView bindPhoneBtimgBack;
    /**
     * Invite code field; its visibility, switched by the send-code reply, decides whether the
     * invite code is sent and whether it is required.
     */
    @BindView(R.id.bind_yqm)
    ClearEditText bindYqm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_layout);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {

    }


    @OnClick({R.id.bind_phone_btimg_back, R.id.bind_bt_hqyzm, R.id.bind_bt_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bind_phone_btimg_back:
                finish();
                break;

            case R.id.bind_bt_hqyzm://获取验证码
                HashMap<String, String> map = new HashMap<>();
                String phone = bindPhone.getText().toString().trim();
                inviteCode = bindYqm.getText().toString().trim();
                // An invalid phone returns here, so no send-code request is sent and no countdown
                // is created.
                if (!PhoneUtils.isMobileNumber(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    bindPhone.shake();
                    return;
                }

                // While the invite field is showing, the invite code is sent with the phone even
                // when it is empty. The key is "invite_code" here but "invitation_code" in the
                // bind request.
                if (bindYqm.getVisibility() == View.VISIBLE) {
                    if (PhoneUtils.isMobileNumber(phone)) {
                        map.put("user_phone", phone);
                        map.put("invite_code", inviteCode);
                        sendVerificationCode(map);
                    } else {
                        Toast.makeText(BindPhoneActivity.this, "请输入正确邀请码~", Toast.LENGTH_SHORT).show();
                        bindYqm.shake();
                    }

                } else {
                    if (PhoneUtils.isMobileNumber(phone)) {
                        map.put("user_phone", phone);
                        sendVerificationCode(map);
                    } else {
                        bindPhone.shake();
                        Toast.makeText(BindPhoneActivity.this, "请输入正确手机号码~", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.bind_bt_ok://绑定

                String phone1 = bindPhone.getText().toString().trim();
                String yanzm = bindYzm.getText().toString().trim();
                inviteCode = bindYqm.getText().toString().trim();

                // Binding needs a valid phone and a non-empty code. The invite code is required
                // only while its field is visible; when the field is hidden its text is still
                // sent, possibly empty.
                if (!PhoneUtils.isMobileNumber(phone1) || TextUtils.isEmpty(yanzm)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入正确手机号及验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bindYqm.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(inviteCode)) {
                        Toast.makeText(BindPhoneActivity.this, "请输入邀请码~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("user_phone", phone1);
                map1.put("user_code", yanzm);
                map1.put("invitation_code", inviteCode);
                // open_id, user_nick and user_head come from preferences with null passed as the
                // default, and user_sex with 0, so the server receives whatever is stored under
                // those keys.
                map1.put("open_id", PreferenceUtils.get(this, ApiConstants.OPEN_ID, null));
                map1.put("user_nick", PreferenceUtils.get(this, ApiConstants.USER_NICK, null));
                map1.put("user_head", PreferenceUtils.get(this, ApiConstants.USER_HEAD, null));
                map1.put("user_sex", PreferenceUtils.get(this, ApiConstants.USER_SEX, 0));



                OkHttpUtils
                        .postString()
                        .url(ApiConstants.BIND_PHONE_URL)
                        .content(gson.toJson(map1))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure shows the shared onError string and leaves the
                                // form open for another try.
                                Toast.makeText(BindPhoneActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String text, int id) {
                                try {
                                    if (text != null) {
                                        // Same re-decoding as the send-code reply: ISO-8859-1
                                        // bytes read back as UTF-8 text.
                                        String re = new String(text.getBytes("ISO-8859-1"), "utf-8");
                                        LogUtils.log("绑定后登录返回数据", "" + re);
                                        try {
                                            JSONObject jsonObject = new JSONObject(re);
                                            int result_code = jsonObject.getInt("result_code");
                                            String result_message = jsonObject.getString("result_message");
                                            // Only result_code 200 counts as success. The token,
                                            // user id and entered phone are saved, the server
                                            // message is shown, an EventBean tagged "denglu" is
                                            // posted on the default EventBus and the screen
                                            // closes. Any other code only shows the message and
                                            // keeps the form.
                                            if (result_code == 200) {
                                                String result_token_text = jsonObject.getString("result_token_text");
                                                String result_user_id = jsonObject.getString("result_user_id");
                                                PreferenceUtils.put(BindPhoneActivity.this, ApiConstants.TOKEN, result_token_text);
                                                PreferenceUtils.put(BindPhoneActivity.this, ApiConstants.USER_ID, result_user_id);
                                                PreferenceUtils.put(BindPhoneActivity.this, ApiConstants.USER_PHONE, phone1);
                                                Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                                EventBus.getDefault().post(new EventBean("denglu"));
                                                finish();
                                            } else {
                                                Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                            }


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                } catch (UnsupportedEncodingException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(HashMap<String, String> map) {

        // The countdown is built before the request but started only from the reply, so a failed
        // or rejected request leaves the button as it was. When the countdown ends, the finish
        // listener relabels the button for a retry.
        countDown = new CountDownButton(bindBtHqyzm, "获取验证码", 60, 1);
        countDown.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                bindBtHqyzm.setText("重新获取验证码");
            }
        });

        OkHttpUtils
                .postString()
                .url(ApiConstants.SEND_CODE_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BindPhoneActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String text, int id) {
                        try {
                            if (text != null) {
                                String re = new String(text.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("微信三方登录绑定手机号返回数据", "" + re);
                                try {
                                    JSONObject jsonObject = new JSONObject(re);
                                    int result_code = jsonObject.getInt("result_code");
                                    String result_message = jsonObject.getString("result_message");
                                    // Example: a first request answered with 201 shows the invite
                                    // field and starts no countdown. The next tap then includes
                                    // invite_code, and a 200 reply starts the countdown. A 202
                                    // reply starts it and hides the field without a toast; any
                                    // other code only shows the message.
                                    if (result_code == 200) {
                                        countDown.start();
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    } else if (result_code == 201) {
                                        bindYqm.setVisibility(View.VISIBLE);
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    } else if (result_code == 202) {
                                        countDown.start();
                                        bindYqm.setVisibility(View.GONE);
                                    } else {
                                        Toast.makeText(BindPhoneActivity.this, result_message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

}
