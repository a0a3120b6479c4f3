/*
 * Second step of changing the bound phone number. It shows the old number masked, sends a code to
 * the new number the user types, and then submits the new number, the stored user id and the typed
 * code to the change endpoint. On success it posts "tuichu" so GaiPhone1Activity closes, clears
 * the stored token, user id and phone, and finishes itself, so the user has to log in again.
 * newPhone is captured only when the get-code button is clicked, and commit sends that captured
 * value.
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class GaiPhone2Activity extends BaseActivity {

    @BindView(R.id.gaiphone2_btimg_back)
    ImageView gaiphone2BtimgBack;
    @BindView(R.id.gaiphone2_text_bdphone)
    TextView gaiphone2TextBdphone;
    @BindView(R.id.gaiphone2_ed_num)
    ClearEditText gaiphone2EdNum;
    @BindView(R.id.gaiphone2_ed_yzm)
    ClearEditText gaiphone2EdYzm;
    @BindView(R.id.gaiphone2_bt_hqyzm)
    Button gaiphone2BtHqyzm;
    @BindView(R.id.gaiphone2_bt_commit)
    Button gaiphone2BtCommit;

    /**
     * Stays null until get-code is clicked, and keeps the value typed at that moment even if the
     * field is edited afterwards.
     */
    private String newPhone;//新的手机号
    /**
     * Read in showSourcePhone for the masked display only.
     */
    private String phone;// 原来手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_phone2);
        ButterKnife.bind(this);
        showSourcePhone();
    }

    //拼接掩码原来手机号码
    private void showSourcePhone() {
        phone = PrefUtils.get(this, ApiUrls.PHONE_KEY, "");//原来手机号获取
        // Same masking as step one, e.g. 13812345678 becomes 138****5678. It needs a stored number
        // of at least seven characters, or substring throws.
        String maskedPhone=phone.substring(0,3)+"****"+phone.substring(7);
        gaiphone2TextBdphone.setText("您已绑定手机："+maskedPhone);
    }


    @OnClick({R.id.gaiphone2_btimg_back, R.id.gaiphone2_bt_hqyzm, R.id.gaiphone2_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaiphone2_btimg_back:
                finish();
                break;
            case R.id.gaiphone2_bt_hqyzm:
                // Captured before the request so that the commit step submits the same number the
                // code was sent to.
                newPhone = gaiphone2EdNum.getText().toString();//新的手机号用于更改
                // The typed number is not checked here; an empty field still starts the countdown
                // and sends the request.
                CodeCountdown countdown = new CodeCountdown(gaiphone2BtHqyzm,
                        "获取验证码", 60, 1);
                countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        gaiphone2BtHqyzm.setText("重新获取验证码");
                    }
                });
                countdown.start();

                HashMap<String, String> mapYzm = new HashMap<>();
                // Request body is {"user_phone": newPhone}, sent to the same send-code endpoint
                // step one uses.
                mapYzm.put("user_phone", newPhone);
                OkHttpUtils.postString()
                        .url(ApiUrls.SEND_CODE_URL)
                        .content(new Gson().toJson(mapYzm))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(GaiPhone2Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        String newStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Gson gson = new Gson();
                                        YzmDate yzmDate = gson.fromJson(newStr, YzmDate.class);
                                        int result_code = yzmDate.getResult_code();
                                        // Success is silent here. Unlike step one, the commit
                                        // button is never disabled, so it does not wait for this
                                        // response.
                                        if (result_code != 200) {
                                            Toast.makeText(GaiPhone2Activity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                break;
            case R.id.gaiphone2_bt_commit:
                //确定更换，清除登录信息并关闭上面的Activity
                String yzm = gaiphone2EdYzm.getText().toString();// 获取编辑框的验证码
                // An empty code field does nothing: no request is sent and no message is shown.
                if (!TextUtils.isEmpty(yzm)) {
                    HashMap<String, String> mapYzm2 = new HashMap<>();
                    // Sends the newPhone captured at get-code time, together with the stored user
                    // id and the typed code.
                    mapYzm2.put("user_phone", newPhone);
                    mapYzm2.put("user_id", PrefUtils.get(GaiPhone2Activity.this, ApiUrls.USER_ID_KEY, ""));
                    mapYzm2.put("user_code", yzm);
                    OkHttpUtils.postString()
                            .url(ApiUrls.CHANGE_PHONE_URL)
                            .content(new Gson().toJson(mapYzm2))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Network failure shows a fixed message and leaves stored
                                    // login data untouched.
                                    Toast.makeText(GaiPhone2Activity.this, "获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            String newStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Gson gson = new Gson();
                                            YzmDate yzmDate = gson.fromJson(newStr, YzmDate.class);
                                            int result_code = yzmDate.getResult_code();
                                            // Only 200 changes state. Any other code just shows
                                            // the server's result_message, and the user can retry.
                                            if (result_code == 200) {
                                                // Posted before this screen finishes, so the
                                                // registered GaiPhone1Activity below it also closes
                                                // through its regist subscriber.
                                                EventBus.getDefault().post(new EventBean("tuichu"));
                                                Toast.makeText(GaiPhone2Activity.this, yzmDate.getResult_message() + ",请重新登录", Toast.LENGTH_SHORT).show();
                                                // Token, user id and phone are overwritten with
                                                // empty strings, which is what logs the user out
                                                // locally.
                                                PrefUtils.put(GaiPhone2Activity.this, ApiUrls.TOKEN_KEY,"");
                                                PrefUtils.put(GaiPhone2Activity.this, ApiUrls.USER_ID_KEY,"");
                                                PrefUtils.put(GaiPhone2Activity.this, ApiUrls.PHONE_KEY,"" );
                                                
                                                // With both steps closed, the user returns to
                                                // whatever screen was below GaiPhone1Activity.
                                                GaiPhone2Activity.this.finish();//退出此Activity
                                            } else {
                                                Toast.makeText(GaiPhone2Activity.this, yzmDate.getResult_message(), Toast.LENGTH_SHORT).show();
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
