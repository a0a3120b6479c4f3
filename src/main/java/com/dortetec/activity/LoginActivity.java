/*
 * Sign-in screen with a phone-and-password login against the app's server, plus QQ, WeChat and
 * Taobao sign-in buttons and links to RegistActivity, KloginActivity and GaiMiActivity. Every tap
 * goes through onViewClicked, which switches on the view id. The password path posts JSON with
 * OkHttpUtils and re-decodes the reply. On result code 200 it stores the token, user id and phone
 * with PrefUtils, posts an EventBean on the default EventBus and closes the screen. QQ login
 * depends on onActivityResult passing the returned result to the Tencent SDK, while WeChat's
 * answer arrives in another activity.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.dortetec.MyApplication;
import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.RegistBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * The bound fields have no access modifier because LoginActivity_ViewBinding, in the same
     * package, assigns them directly; marking them private would break that class.
     */
    @BindView(R.id.login_btimg_back)
    ImageView loginBtimgBack;
    @BindView(R.id.login_bttext_regist)
    TextView loginBttextRegist;
    @BindView(R.id.login_rl_title)
    RelativeLayout loginRlTitle;
    @BindView(R.id.login_ed_num)
    ClearEditText loginEdNum;
    @BindView(R.id.login_ed_pwd)
    ClearEditText loginEdPwd;
    @BindView(R.id.login_bt_ok)
    Button loginBtOk;
    @BindView(R.id.login_bttext_klogin)
    TextView loginBttextKlogin;
    @BindView(R.id.login_rl_xiaogongneng)
    RelativeLayout loginRlXiaogongneng;
    @BindView(R.id.login_bt_weixin)
    Button loginBtWeixin;
    @BindView(R.id.login_bt_qq)
    Button loginBtQq;
    @BindView(R.id.login_bt_taobao)
    Button loginBtTaobao;
    @BindView(R.id.login_bttext_wjpwd)
    TextView loginBttextWjpwd;

    /**
     * Held here but not read anywhere in this class; the WeChat button sends its request through
     * the API object that MyApplication registers.
     */
    private String wxAppId = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up each required id in
        // the content view and fails on any id it cannot find.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all eight clickable ids; the binding object attaches a listener to each view
     * that forwards here, and the switch picks the action by id.
     */
    @OnClick({R.id.login_btimg_back, R.id.login_bttext_regist, R.id.login_bt_ok, R.id.login_bttext_klogin, R.id.login_bt_weixin, R.id.login_bt_qq, R.id.login_bt_taobao, R.id.login_bttext_wjpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btimg_back:
                this.finish();
                break;
            case R.id.login_bttext_regist:
                // Login finishes after starting registration, so pressing back there does not
                // return to this screen.
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                this.finish();
                break;
            case R.id.login_bt_ok:
                final String num = loginEdNum.getText().toString();
                final String pwd = loginEdPwd.getText().toString();

                boolean numEmpty = TextUtils.isEmpty(num);

                boolean pwdEmpty = TextUtils.isEmpty(pwd);

                // Accepts only an 11-character number with a non-empty password; "1380013800" (10
                // characters) is rejected with a toast, and an empty number already fails the
                // length test with length 0.
                if (num.length() != 11 | numEmpty | pwdEmpty) {
                    Toast.makeText(this, "请输入正确的用户名或密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The request body is the JSON object built from this map, with the keys
                    // user_phone and user_password.
                    Map<String, String> params = new HashMap<String,String>();

                    params.put("user_phone", num);
                    params.put("user_password", pwd);

                    OkHttpUtils.postString()
                            .url(ApiUrls.LOGIN_URL)
                            .content(new Gson().toJson(params))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(LoginActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                    Log.e("qwe", e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {

                                    if (response != null) {
                                        try {
                                            // Turns each char back into one ISO-8859-1 byte and
                                            // decodes the bytes as UTF-8; if the callback read
                                            // UTF-8 bytes as Latin-1, "é" arrives as "Ã©" (bytes
                                            // C3 A9) and comes back as "é".
                                            String ss = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            RegistBean registBean = new Gson().fromJson(ss, RegistBean.class);
                                            // Only code 200 counts as success; any other code
                                            // keeps the screen open and shows the server's
                                            // result_message.
                                            if (registBean.getResult_code() == 200) {
                                                //写入token
                                                PrefUtils.save(LoginActivity.this, ApiUrls.KEY_TOKEN, registBean.getResult_token());
                                                //写入id
                                                PrefUtils.save(LoginActivity.this, ApiUrls.KEY_USER_ID, registBean.getResult_user_id());
                                                //写入手机号码
                                                PrefUtils.save(LoginActivity.this, ApiUrls.KEY_PHONE, num);

                                                // The token, user id and typed phone number are
                                                // written before this event is posted, so they are
                                                // already stored when subscribers are told about the
                                                // login.
                                                EventBus.getDefault().post(new EventBean("denglu"));

                                                // On success the screen closes, and the server's
                                                // message is still shown as a toast.
                                                LoginActivity.this.finish();
                                                Toast.makeText(LoginActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(LoginActivity.this, registBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }

                break;
            case R.id.login_bttext_klogin:
                // Like registration, this swaps screens rather than stacking them.
                startActivity(new Intent(LoginActivity.this, KloginActivity.class));
                this.finish();
                break;
            case R.id.login_bt_weixin:
                // WeChat asks the user and answers in WXEntryActivity.
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for the user's profile, and WeChat returns the state
                // string unchanged in its response so the receiver can match it to this request.
                req.scope = "snsapi_userinfo";
                req.state = "dortetec_login";
                MyApplication.getInstance().getWxApi().sendReq(req);
                break;
            case R.id.login_bt_qq:
                // A QQ client object is built on each tap; login starts only when isSessionValid() reports
                // false, so a second tap while it is true does nothing.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getAppContext());
                if (!mTencent.isSessionValid()) {
                    // The "all" scope requests every permission this QQ login can grant; the
                    // listener only shows the result or error as a toast, and also logs the error.
                    mTencent.login(LoginActivity.this, "all", new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            Toast.makeText(LoginActivity.this, o.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Toast.makeText(LoginActivity.this, uiError.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("mTencent", uiError.toString());
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(LoginActivity.this, "取消", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.login_bt_taobao:

                // Opens the Taobao login UI through the AlibcLogin singleton; the outcome comes
                // back asynchronously in one of the two callbacks below.
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {

                    @Override
                    public void onSuccess(int loginResult) {
                        //登录成功
                        Log.e("qwe", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                        // The nickname and avatar URL are read from the session that AlibcLogin
                        // holds after a successful login.
                        String taobaoNick = AlibcLogin.getInstance().getSession().nick;
                        String taobaoHead = AlibcLogin.getInstance().getSession().avatarUrl;
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        //登录失败
                        Toast.makeText(LoginActivity.this, "登录失败 " , Toast.LENGTH_LONG).show();

                    }
                });

                break;
            case R.id.login_bttext_wjpwd:
                Intent gaimi = new Intent(LoginActivity.this, GaiMiActivity.class);
                // Login stays open under GaiMiActivity, which receives "wjpwd" under
                // ApiUrls.EXTRA_TYPE.
                gaimi.putExtra(ApiUrls.EXTRA_TYPE, "wjpwd");
                startActivity(gaimi);
                break;
        }
    }
    /**
     * Passes every activity result to the Tencent SDK so the QQ login started in onViewClicked can
     * receive the result of the screen it opened; the listener here does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            Tencent.onActivityResultData(requestCode,resultCode,data, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
    }
}
