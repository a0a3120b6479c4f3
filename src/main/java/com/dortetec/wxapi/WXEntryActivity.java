/*
 * Completes a WeChat OAuth login and hands the result to the app's own login service. The WeChat
 * SDK delivers its reply through onCreate or onNewIntent to onResp, which takes the authorization
 * code on success. doRequest exchanges the code for an access token and openid, fetchUserInfo uses
 * them to load the profile, and loginWithWeixin posts that profile to ApiConstants.WX_LOGIN_URL.
 * Each HTTP step starts the next from its success callback, storing unionid, nickname, head image
 * URL, sex and finally the user token, id and phone in PreferenceUtils. A completed login is
 * announced through an EventBus EventBean, and a "500" result opens BindPhoneActivity instead.
 */
package com.dortetec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.activity.BindPhoneActivity;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.WeiXinBean;
import com.dortetec.bean.WeiXinUserBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler so the SDK can call onReq and onResp from within handleIntent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private BaseResp baseResp = null;
    private String appId = ApiConstants.WX_APP_ID;
    /**
     * Template whose APPID, SECRET and CODE placeholders are swapped for URL-encoded values by
     * buildAccessTokenUrl.
     */
    private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token"
            + "?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    /**
     * Template whose ACCESS_TOKEN and OPENID placeholders are filled by buildUserInfoUrl.
     */
    private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?"
            + "access_token=ACCESS_TOKEN&openid=OPENID";
    private String appSecret = ApiConstants.WX_APP_SECRET;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must be created and registered before handleIntent, or the SDK cannot
        // parse the incoming intent into a request or response.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        try {
            wxApi.handleIntent(getIntent(), this);
            // handleIntent calls onReq or onResp before returning, so the activity closes once the
            // callback has been dispatched.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 当应用正在运行，微信发送请求到第三方应用时，会回调到该方法
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this delivery rather than
        // the one that first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        WXEntryActivity.this.finish();
    }

    // 用于接收微信发过来的消息
    @Override
    public void onReq(BaseReq req) {
        WXEntryActivity.this.finish();
    }

    // 发送到微信的请求的响应将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        // 用户同意授权后就可以获取到code
        // 启动微信客户端后，微信客户端回传数据
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 用户同意
                // Only the success branch reads a code; it is the one-time value that doRequest
                // trades for an access token.
                String code = ((SendAuth.Resp) resp).code;
                doRequest(code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 用户拒绝授权
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }


    private void doRequest(String code) {
        // The request is asynchronous: finish() below runs right after it is queued, and the
        // callbacks still use this activity as their Context for toasts and preferences.
        OkHttpUtils.get().url(buildAccessTokenUrl(code)).build()
                .
                        execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(WXEntryActivity.this, R.string.onError, Toast
                                        .LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // 响应中含有access_token，不记录响应内容
                                LogUtils.log("qwe", "====" + id);
                                // A null body becomes a null bean, which falls into the failure
                                // toast below instead of throwing.
                                WeiXinBean beanWeiXinReg = response == null ? null
                                        : new Gson().fromJson(response, WeiXinBean.class);
                                // An error body (expired or reused code) has no token or openid.
                                if (beanWeiXinReg != null && beanWeiXinReg.getAccess_token() != null
                                        && beanWeiXinReg.getOpenid() != null) {
                                    // The unionid is saved before the profile fetch, so it remains
                                    // stored even if the later requests fail.
                                    PreferenceUtils.put(WXEntryActivity.this, ApiConstants.WX_UNIONID,
                                            beanWeiXinReg.getUnionid());
                                    fetchUserInfo(beanWeiXinReg.getAccess_token(), beanWeiXinReg
                                            .getOpenid());
                                } else {
                                    Toast.makeText(WXEntryActivity.this, "获取用户信息失败，请稍后重试", Toast
                                            .LENGTH_SHORT).show();
                                }
                            }
                        });
        finish();
    }

    public void fetchUserInfo(String token, String openId) {
        OkHttpUtils.get().url(buildUserInfoUrl(token, openId)).build()
                .
                        execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(WXEntryActivity.this, R.string.onError, Toast
                                        .LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.log("是最终的吗", response + "====" + id);
                                if (response != null) {
                                    Gson gson = new Gson();
                                    // The profile JSON supplies nickname, headimgurl, sex and
                                    // unionid; the first three are cached locally and all four go
                                    // to loginWithWeixin.
                                    WeiXinUserBean beanWeiXinUserBean = gson.fromJson(response, WeiXinUserBean
                                            .class);
                                    PreferenceUtils.put(WXEntryActivity.this, ApiConstants.WX_NICKNAME,
                                            beanWeiXinUserBean.getNickname());
                                    PreferenceUtils.put(WXEntryActivity.this, ApiConstants.WX_HEAD_URL,
                                            beanWeiXinUserBean.getHeadimgurl());
                                    PreferenceUtils.put(WXEntryActivity.this, ApiConstants.WX_SEX,
                                            beanWeiXinUserBean.getSex());
                                    // The unionid is sent as return_value, which ties the WeChat
                                    // account to the app account on the server.
                                    loginWithWeixin(beanWeiXinUserBean.getNickname(),
                                            beanWeiXinUserBean.getHeadimgurl(), beanWeiXinUserBean
                                                    .getSex(), beanWeiXinUserBean.getUnionid());
                                } else {
                                    Toast.makeText(WXEntryActivity.this, "获取用户信息失败，请稍后重试", Toast
                                            .LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    public void loginWithWeixin(final String nickName, String userHead, final int userSex, String
            returnValue) {
        // The body is serialized with Gson into a flat JSON object, for example
        // {"login_type":0,"user_nick":"...","user_sex":1,...}.
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", 0);
        params.put("user_nick", nickName);
        params.put("user_head", userHead);
        params.put("user_sex", userSex);
        params.put("return_value", returnValue);
        // Falls back to an empty device id when none has been stored.
        params.put("device_id", PreferenceUtils.get(this, ApiConstants.DEVICE_ID, ""));
        OkHttpUtils.
                postString().url(ApiConstants.WX_LOGIN_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(WXEntryActivity.this, R.string.onError, Toast
                                .LENGTH_SHORT).show();
                        LogUtils.log("qwe", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Turns the response characters back into their bytes one by one
                                // through ISO-8859-1 and decodes them as UTF-8. If the client read
                                // the UTF-8 bytes E4 B8 AD as three Latin-1 characters, this gives
                                // back the single original character.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");

                                try {
                                    JSONObject json = new JSONObject(result);
                                    // 响应中含有登录令牌，只记录结果码
                                    LogUtils.log("qwe", json.optString("result_code"));
                                    // A result_code of "500" skips credential storage entirely and
                                    // sends the user to BindPhoneActivity.
                                    if (json.optString("result_code").equals("500")) {
                                        startActivity(new Intent(WXEntryActivity.this,
                                                BindPhoneActivity.class));
                                    } else {
                                        // getString throws JSONException when result_token is
                                        // absent; that exception is caught below, so nothing is
                                        // stored or posted.
                                        String resultToken = json.getString("result_token");
                                        String resultUserId = json.optString("result_user_id");
                                        String resultPhone = json.optString("result_phone");
                                        // All three values must be non-empty before any is saved,
                                        // so the preferences never hold a token without its user
                                        // id and phone.
                                        if (!resultToken.equals("") && !resultUserId.equals("") &&
                                                !resultPhone.equals("")) {
                                            PreferenceUtils.put(WXEntryActivity.this, ApiConstants
                                                    .USER_TOKEN, resultToken);
                                            PreferenceUtils.put(WXEntryActivity.this, ApiConstants
                                                    .USER_ID, resultUserId);
                                            PreferenceUtils.put(WXEntryActivity.this, ApiConstants
                                                    .USER_PHONE, resultPhone);
                                            // Subscribers registered on the default EventBus
                                            // receive this tag once the credentials are in place.
                                            EventBus.getDefault().post(new EventBean("denglu"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /*
     * 获取access_token的URL（微信）
     * @param code 授权时，微信回调給的
	 * @return URL
	 */
    private String buildAccessTokenUrl(String code) {
        // Each replace rewrites the field itself, so the stored template no longer holds its
        // placeholders after this runs.
        accessTokenUrl = accessTokenUrl.replace("APPID", urlEncode(appId));
        accessTokenUrl = accessTokenUrl.replace("SECRET", urlEncode(appSecret));
        accessTokenUrl = accessTokenUrl.replace("CODE", urlEncode(code));
        return accessTokenUrl;
    }

    /**
     * 构建获取用户个人信息的URL（微信）
     *
     * @param accessToken 获取access_token时给的
     * @param openId      获取access_token时给的
     * @return URL
     */
    private String buildUserInfoUrl(String accessToken, String openId) {
        // As in buildAccessTokenUrl, the filled URL overwrites the template field.
        userInfoUrl = userInfoUrl.replace("ACCESS_TOKEN", urlEncode(accessToken));
        userInfoUrl = userInfoUrl.replace("OPENID", urlEncode(openId));
        return userInfoUrl;
    }

    /**
     * Encodes a query value as application/x-www-form-urlencoded UTF-8, for example "a b&c"
     * becomes "a+b%26c". If encoding throws, the exception is printed and the input is returned
     * unchanged.
     */
    private String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
