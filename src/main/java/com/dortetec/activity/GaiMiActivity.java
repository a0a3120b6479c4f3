/*
 * A screen for changing or resetting the login password with a verification code. The
 * ApiUrls.EXTRA_TYPE extra selects the mode. In "gaimi" mode the phone comes from stored
 * preferences and the number field is hidden; in "wjpwd" mode the user types the phone into
 * wjpwdEdNum. The get-code button starts a countdown on itself and posts the phone to the
 * send-code endpoint. The save button checks the code and both passwords, then posts them with the
 * stored user id and token to the endpoint for the mode. On result code 200 it posts an EventBean,
 * clears the stored token, user id and phone, and closes. onCreate sets mode, and both click
 * branches read it to fill the shared phone field.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class GaiMiActivity extends BaseActivity {

    /**
     * Holds the verification code the user types. Save refuses to submit while it is empty.
     */
    @BindView(R.id.gaimi_ed_yzm)
    ClearEditText gaimiEdYzm;
    @BindView(R.id.gaimi_bt_hqyzm)
    Button gaimiBtHqyzm;
    @BindView(R.id.gaimi_ed_pwd)
    ClearEditText gaimiEdPwd;
    @BindView(R.id.gaimi_ed_pwdto)
    ClearEditText gaimiEdPwdto;
    @BindView(R.id.gaimi_btimg_back)
    ImageView gaimiBtimgBack;
    @BindView(R.id.gaimi_bt_save)
    Button gaimiBtSave;
    @BindView(R.id.shouzhi_pro)
    ProgressBar shouzhiPro;
    @BindView(R.id.gaimi_text_zhuyi)
    TextView gaimiTextZhuyi;
    @BindView(R.id.gaimi_rl_pro)
    RelativeLayout gaimiRlPro;
    @BindView(R.id.gaimi_text_title)
    TextView gaimiTextTitle;
    /**
     * Phone number entry. It is shown only in "wjpwd" mode and is the phone source for that mode.
     */
    @BindView(R.id.wjpwd_ed_num)
    ClearEditText wjpwdEdNum;
    /**
     * The raw value of the EXTRA_TYPE extra. Values other than "gaimi" and "wjpwd" match neither
     * branch, so the clicks below leave phone and apiUrl unchanged.
     */
    private String mode;
    /**
     * Worked out again on every get-code or save click, from preferences or from wjpwdEdNum
     * depending on mode.
     */
    private String phone;
    /**
     * Set only by the save branch, just before it is used as the request URL.
     */
    private String apiUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_mi);
        // Must run after setContentView so the views exist, and before the mode handling below
        // touches wjpwdEdNum and gaimiTextTitle.
        ButterKnife.bind(this);
        mode = getIntent().getStringExtra(ApiUrls.EXTRA_TYPE);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either one
        // keeps the layout's default title and visibility.
        if (!TextUtils.isEmpty(mode)) {
            if (mode.equals("gaimi")) {
                wjpwdEdNum.setVisibility(View.GONE);
                gaimiTextTitle.setText("修改登录密码");
            } else if (mode.equals("wjpwd")) {
                wjpwdEdNum.setVisibility(View.VISIBLE);
                gaimiTextTitle.setText("忘记登录密码");
            }
        }
    }

    /**
     * One method serves all three ids, dispatching on the clicked view's id.
     */
    @OnClick({R.id.gaimi_btimg_back, R.id.gaimi_bt_hqyzm, R.id.gaimi_bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaimi_btimg_back:
                finish();
                break;
            case R.id.gaimi_bt_hqyzm:
                // Works out the phone the same way save does, so both requests target the same
                // number in each mode.
                if (!TextUtils.isEmpty(mode)) {
                    if (mode.equals("gaimi")) {
                        phone = PrefUtils.get(GaiMiActivity.this, ApiUrls.KEY_PHONE, "");
                    } else if (mode.equals("wjpwd")) {
                        phone = wjpwdEdNum.getText().toString();

                    }
                }
                // The countdown is built and started before the request goes out, whatever the
                // phone value or the later outcome. When it finishes, the listener replaces the
                // button text.
                CodeCountdown countdown = new CodeCountdown(gaimiBtHqyzm, "获取验证码", 60, 1);
                countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        gaimiBtHqyzm.setText("重新获取验证码");
                    }
                });
                countdown.start();
                // The body is a JSON object with the single key user_phone.
                Map<String, String> yzmmap = new HashMap<>();
                yzmmap.put("user_phone", phone);
                OkHttpUtils.postString()
                        .url(ApiUrls.SEND_CODE_URL)
                        .content(new Gson().toJson(yzmmap))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only shows a toast; the countdown keeps
                                // running.
                                Toast.makeText(GaiMiActivity.this, R.string.onError, Toast
                                        .LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        // Encodes the response back to ISO-8859-1 bytes and
                                        // decodes those bytes as UTF-8. This rebuilds UTF-8 text
                                        // that had been decoded byte by byte as Latin-1, so
                                        // non-ASCII server messages display correctly.
                                        String s = new String(response.getBytes("ISO-8859-1"),
                                                "utf-8");
                                        YzmDate yzmDate = new Gson().fromJson(s, YzmDate.class);
                                        // Success is silent; only a non-200 result shows the
                                        // server's message.
                                        if (yzmDate.getResult_code() != 200) {
                                            Toast.makeText(GaiMiActivity.this, yzmDate
                                                    .getResult_message(), Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                    } catch (Exception e) {
                                        // A parse failure is only logged, and the user gets no
                                        // message.
                                        e.printStackTrace();
                                    }

                                }

                            }

                        });
                break;
            case R.id.gaimi_bt_save:
                // Picks both the endpoint and the phone source from mode before any input is
                // checked.
                if (!TextUtils.isEmpty(mode)) {
                    if (mode.equals("gaimi")) {
                        apiUrl = ApiUrls.CHANGE_PASSWORD_URL;
                        phone = PrefUtils.get(GaiMiActivity.this, ApiUrls.KEY_PHONE, "");
                    } else if (mode.equals("wjpwd")) {
                        apiUrl = ApiUrls.RESET_PASSWORD_URL;
                        phone = wjpwdEdNum.getText().toString();
                    }
                }
                String yzmInput = gaimiEdYzm.getText().toString();
                String pwdInput = gaimiEdPwd.getText().toString();
                String pwdtoInput = gaimiEdPwdto.getText().toString();
                // The checks run in order: code present, passwords equal, then length. The first
                // one that fails shows a toast and stops without sending anything.
                if (TextUtils.isEmpty(yzmInput)) {
                    Toast.makeText(GaiMiActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                //判断两次密码是否一致,和密码长度是否合法
                if (!pwdInput.equals(pwdtoInput)) {
                    Toast.makeText(GaiMiActivity.this, "两次密码不一致，请重新输入", Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                // The allowed length is 6 to 16 characters inclusive. For example, a 5-character
                // password is rejected, while 6 or 16 characters pass and 17 is rejected.
                if (pwdtoInput.length() < 6 || pwdtoInput.length() > 16 || pwdInput.length() < 6
                        || pwdInput.length() > 16) {
                    Toast.makeText(GaiMiActivity.this, "请重新输入密码", Toast
                            .LENGTH_SHORT).show();
                    gaimiTextZhuyi.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
                gaimiTextZhuyi.setTextColor(getResources().getColor(R.color.color_text_999999));
                //提交数据，进行网络判断和验证码验证
                gaimiRlPro.setVisibility(View.VISIBLE);
                Map<String, String> mimaMap = new HashMap<>();
                mimaMap.put("user_phone", phone);
                mimaMap.put("user_password", pwdInput);
                mimaMap.put("user_code", yzmInput);
                // User id and token fall back to "" when nothing is stored, and they go in the
                // same JSON body as the phone, password and code.
                mimaMap.put("user_id", PrefUtils.get(GaiMiActivity.this, ApiUrls.KEY_USER_ID, ""));
                mimaMap.put("token_text", PrefUtils.get(GaiMiActivity.this, ApiUrls.KEY_TOKEN, ""));
                OkHttpUtils.postString()
                        .url(apiUrl)
                        .content(new Gson().toJson(mimaMap))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("qwe", e.toString());
                                // Waits 2000 ms before hiding the overlay and showing the failure
                                // toast, so the overlay stays visible for at least that long.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        gaimiRlPro.setVisibility(View.GONE);
                                        Toast.makeText(GaiMiActivity.this, "服务器自己玩去了，请稍后重试",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }, 2000);

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        String s = new String(response.getBytes("ISO-8859-1"),
                                                "utf-8");
                                        Log.e("qwe", s);
                                        YzmDate yzmDate = new Gson().fromJson(s, YzmDate.class);
                                        if (yzmDate.getResult_code() == 200) {
                                            // On success it posts an EventBean carrying "tuichu"
                                            // to EventBus subscribers, then blanks the stored
                                            // token, user id and phone. After 2000 ms it hides the
                                            // overlay and closes the screen.
                                            EventBus.getDefault().post(new EventBean("tuichu"));
                                            Toast.makeText(GaiMiActivity.this, yzmDate
                                                    .getResult_message() + ",请重新登录", Toast
                                                    .LENGTH_SHORT).show();
                                            PrefUtils.put(GaiMiActivity.this, ApiUrls.KEY_TOKEN, "");
                                            PrefUtils.put(GaiMiActivity.this, ApiUrls.KEY_USER_ID, "");
                                            PrefUtils.put(GaiMiActivity.this, ApiUrls.KEY_PHONE, "");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    gaimiRlPro.setVisibility(View.GONE);
                                                    finish();
                                                }
                                            }, 2000);
                                        } else {
                                            // A non-200 result hides the overlay at once and shows
                                            // the server's message, leaving the inputs as typed so
                                            // the user can retry.
                                            gaimiRlPro.setVisibility(View.GONE);
                                            Toast.makeText(GaiMiActivity.this, yzmDate
                                                    .getResult_message(), Toast.LENGTH_SHORT)
                                                    .show();

                                        }
                                    } catch (Exception e) {
                                        // A parse failure hides the overlay and only logs the
                                        // exception.
                                        gaimiRlPro.setVisibility(View.GONE);
                                        e.printStackTrace();
                                    }

                                }

                            }

                        });

                break;
        }
    }
}
