/*
 * First step of changing the bound phone number. It shows the stored number masked, asks the user
 * to confirm that they will be logged out, and requests an SMS code for the current number. When
 * the server accepts the typed code, it opens GaiPhone2Activity. The Next button stays disabled
 * until the send-code request returns result_code 200. The activity is registered on EventBus from
 * onCreate to onDestroy, so a "tuichu" event posted by GaiPhone2Activity after a successful change
 * closes it.
 */
package com.dortetec.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GaiPhone1Activity extends BaseActivity {

    /**
     * Read once in showMaskedPhone and sent as user_phone in both the send-code and check-code
     * requests.
     */
    private String phone;

    @BindView(R.id.gaiphone1_btimg_back)
    ImageView gaiphone1BtimgBack;
    @BindView(R.id.gaiphone1_text_bdphone)
    TextView gaiphone1TextBdphone;
    @BindView(R.id.gaiphone1_ed_yzm)
    ClearEditText gaiphone1EdYzm;
    @BindView(R.id.gaiphone1_bt_hqyzm)
    Button gaiphone1BtHqyzm;
    @BindView(R.id.gaiphone1_bt_next)
    Button gaiphone1BtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_phone1);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Without this, regist never receives the "tuichu"
        // event and this screen stays on the back stack after the number has changed.
        EventBus.getDefault().register(this);
        showMaskedPhone();
        showLogoutDialog();
    }

    //拼接掩码手机号码
    private void showMaskedPhone() {
        // Falls back to an empty string when no phone is stored.
        phone = PrefUtils.get(this, ApiUrls.PHONE_KEY, "");//手机号获取
        // Keeps characters 0-2 and everything from index 7 on, and puts four asterisks in place of
        // indices 3-6, e.g. 13812345678 becomes 138****5678. The stored number must have at least
        // seven characters, or substring throws StringIndexOutOfBoundsException; this includes the
        // empty default.
        String maskedPhone=phone.substring(0,3)+"****"+phone.substring(7);
        gaiphone1TextBdphone.setText("手机号："+maskedPhone);
        // Next starts disabled and greyed. Only the result_code 200 branch of the send-code
        // response enables it.
        gaiphone1BtNext.setEnabled(false);
        gaiphone1BtNext.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
    }

    //弹出Dialog是否要退出当前登录
    private void showLogoutDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("更换手机号成功后会退出登录，请确定是否继续？");
        // A null listener means OK just dismisses the dialog and leaves the user on this screen to
        // continue.
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel closes the screen, so the change is abandoned before any request is sent.
                finish();
            }
        });
        builder.show();
    }

    //退出当前Activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        // EventBus delivers every posted EventBean here on the main thread. Only the "tuichu"
        // message, which GaiPhone2Activity posts after a successful change, finishes this screen.
        String msg = eventBean.getMsg();
        if (msg.equals("tuichu")){
            finish();
        }
    }

    /**
     * Single handler for the back, get-code and next views, switched on the clicked view's id.
     */
    @OnClick({R.id.gaiphone1_btimg_back, R.id.gaiphone1_bt_hqyzm, R.id.gaiphone1_bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaiphone1_btimg_back:
                finish();
                break;
            case R.id.gaiphone1_bt_hqyzm:
                //获取验证码
                CodeCountdown countdown = new CodeCountdown(gaiphone1BtHqyzm,
                        "获取验证码", 60, 1);
                // When the countdown ends, the button label switches to the retry text; a new
                // countdown object is created on each click.
                countdown.setOnFinishListener(new CodeCountdown.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        gaiphone1BtHqyzm.setText("重新获取验证码");
                    }
                });
                // Started before the request is sent, so it runs whether or not the request
                // succeeds.
                countdown.start();

                // Request body is the JSON object {"user_phone": phone} built by Gson.
                HashMap<String, String> mapYzm = new HashMap<>();
                mapYzm.put("user_phone", phone);
                OkHttpUtils.postString()
                        .url(ApiUrls.SEND_CODE_URL)
                        .content(new Gson().toJson(mapYzm))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On network failure only a toast is shown, and Next stays
                                // disabled.
                                Toast.makeText(GaiPhone1Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        // Turns the string's chars back into bytes as ISO-8859-1
                                        // and decodes them as UTF-8. This recovers the text when
                                        // UTF-8 body bytes were read as Latin-1. Both charsets are
                                        // required on every Java platform, so the catch below is
                                        // not expected to run.
                                        String newStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Gson gson = new Gson();
                                        YzmDate yzmDate = gson.fromJson(newStr, YzmDate.class);
                                        int result_code = yzmDate.getResult_code();
                                        // 200 means the code was sent. Any other code shows the
                                        // server's result_message.
                                        if (result_code == 200) {
                                            // This is the only place that unlocks Next and gives
                                            // it the yellow background.
                                            gaiphone1BtNext.setEnabled(true);
                                            gaiphone1BtNext.setBackground(getResources().
                                                    getDrawable(R.drawable.yellow_bt_shape));
                                        } else {
                                            Toast.makeText(GaiPhone1Activity.this, yzmDate.getResult_message(),Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                break;
            case R.id.gaiphone1_bt_next:
                //下一步到绑定新手机号界面
                String yzm = gaiphone1EdYzm.getText().toString();// 获取编辑框的验证码
                // An empty code field does nothing: no request is sent and no message is shown.
                if (!TextUtils.isEmpty(yzm)) {
                    // The body carries the current phone, the stored user id (empty if none is
                    // stored) and the typed code.
                    HashMap<String, String> mapYzm2 = new HashMap<>();
                    mapYzm2.put("user_phone", phone);
                    mapYzm2.put("user_id", PrefUtils.get(GaiPhone1Activity.this, ApiUrls.USER_ID_KEY, ""));
                    mapYzm2.put("user_code", yzm);
                    OkHttpUtils.postString()
                            .url(ApiUrls.CHECK_CODE_URL)
                            .content(new Gson().toJson(mapYzm2))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(GaiPhone1Activity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            String newStr = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Gson gson = new Gson();
                                            YzmDate yzmDate = gson.fromJson(newStr, YzmDate.class);
                                            int result_code = yzmDate.getResult_code();
                                            if (result_code == 200) {
                                                // GaiPhone2Activity opens on top of this screen,
                                                // which stays alive until the "tuichu" event or a
                                                // back press.
                                                startActivity(new Intent(GaiPhone1Activity.this,GaiPhone2Activity.class));
                                            } else {
                                               Toast.makeText(GaiPhone1Activity.this,yzmDate.getResult_message(),Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
