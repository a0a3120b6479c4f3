/*
 * Drives the app's WeChat sign-in under Robolectric against the shared stub server. One test fakes
 * an installed WeChat and checks the auth intent that the login button starts; the others hand
 * SendAuth responses straight to WXEntryActivity.onResp through respond. A successful response for
 * an unknown code leads to BindPhoneActivity, whose form is walked through local checks, the
 * invitation code and the SMS code until the stub store holds the new user, after which the same
 * code signs straight in. signedOut clears the app's preference file before each test, and the
 * static store is read to see what the server recorded.
 */
package com.dortetec.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.activity.BindPhoneActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.MyFamilyActivity;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.AccountApi;
import stubserver.StubServer;
import stubserver.Store;

import static com.dortetec.profile.ProfileScreensTest.click;
import static com.dortetec.profile.ProfileScreensTest.toast;
import static com.dortetec.profile.ProfileScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat login: the request to WeChat, its callback (WeChat, the host, delivers the SendAuth response) and binding a phone after it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * The stub server's data, read to find SMS codes sent to a phone and the user rows that
     * binding creates.
     */
    private static Store store;
    private Context app;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store;
        // An earlier test class may have made the app's HTTP client before the server set the trust store
        // up; the next application start then makes a new one.
        Field client = OkHttpUtils.class.getDeclaredField("mInstance");
        client.setAccessible(true);
        // A null receiver is how Field.set writes a static field, so this empties the singleton
        // slot itself.
        client.set(null, null);
    }

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the file removes any token or user_id left by an earlier test; the last test
        // relies on this when it expects the token to read as empty.
        app.getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
    }

    /**
     * Each call builds and sets up a fresh WXEntryActivity and feeds it a response the way WeChat
     * would; cancel and denial pass a null code, and the refusal case passes an empty one.
     */
    private WXEntryActivity respond(int errCode, String code) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        a.onResp(resp);
        return a;
    }

    /**
     * The empty default makes an absent key compare equal to "", which the token checks depend on.
     */
    private String pref(String key) {
        return PrefUtils.get(app, key, "");
    }

    @Test
    public void theWeChatButtonSendsTheSignInRequestToWeChat() throws Exception {
        // WeChat installed, signed with the certificate the SDK checks it against
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The fake package's signature must equal the SDK's own constant, or the SDK's check would
        // reject it and no intent would start.
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_bt_weixin);
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("com.dortetec", sent.getStringExtra("_mmessage_appPackage"));
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndThenSignsInWithWeChat() throws Exception {
        // nanoTime makes the code, and with it the unionid, unique in the shared store; the phone
        // is "137" plus the first eight digits, for example 98765432… gives 13798765432, eleven
        // digits in all.
        String code = "c" + System.nanoTime();
        String phone = "137" + String.valueOf(System.nanoTime()).substring(0, 8);
        respond(BaseResp.ErrCode.ERR_OK, code);
        // The code exchange runs over HTTP, so the test polls with peek, which leaves the intent
        // in place for the get below.
        assertTrue(Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The nickname is saved before binding, so the later team list can be matched against it.
        assertEquals("微信用户" + code, pref("wx_nickname"));

        // The started intent is passed in so the screen receives the extras the callback put on
        // it.
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        type(b, R.id.bind_phone, "12345");
        click(b, R.id.bind_bt_hqyzm);
        assertEquals("请输入正确手机号码~", toast());
        click(b, R.id.bind_bt_ok);
        assertEquals("请输入正确手机号及验证码", toast());
        type(b, R.id.bind_phone, phone);
        click(b, R.id.bind_bt_hqyzm);
        // a new phone is asked for an invitation code first; the next tap sends the code
        assertTrue(Wait.until(() -> b.findViewById(R.id.bind_yqm).getVisibility() == android.view.View.VISIBLE));
        // A phone unknown to the server gets the invitation field on the first tap, and no code is
        // sent yet.
        assertEquals(null, AccountApi.lastCode(store, phone));
        click(b, R.id.bind_bt_hqyzm);
        // The disabled button marks the countdown that starts once the server has sent a code.
        assertTrue(Wait.until(() -> AccountApi.lastCode(store, phone) != null && !b.findViewById(R.id.bind_bt_hqyzm).isEnabled()));
        // This picks a six-digit code that cannot be the real one, so the later submit reaches the
        // server's wrong-code answer.
        type(b, R.id.bind_yzm, "000000".equals(AccountApi.lastCode(store, phone)) ? "111111" : "000000");
        click(b, R.id.bind_bt_ok);
        assertEquals("请输入邀请码~", toast());
        // The invitation code becomes the new user's promoter_id, checked below.
        type(b, R.id.bind_yqm, "201");
        click(b, R.id.bind_bt_ok);
        assertTrue(Wait.until(() -> "验证码错误".equals(toast())));
        type(b, R.id.bind_yzm, AccountApi.lastCode(store, phone));
        click(b, R.id.bind_bt_ok);
        assertTrue(Wait.until(b::isFinishing));
        assertEquals("绑定成功", toast());
        String id = pref("user_id");
        assertEquals(phone, store.find("users", "user_id", id).get("user_phone").getAsString());
        assertEquals("u-" + code, store.find("users", "user_id", id).get("wx_unionid").getAsString());
        assertEquals(phone, pref("phone"));
        assertEquals("201", store.find("users", "user_id", id).get("promoter_id").getAsString());
        // the inviter's team shows the new member first, among the members already there
        PrefUtils.putString(app, ApiUrls.USER_ID, "201");
        RecyclerView team = Robolectric.buildActivity(MyFamilyActivity.class).setup().get().findViewById(R.id.my_family_rv);
        assertTrue(Wait.until(() -> team.getChildCount() > 0 && ("微信用户" + code).equals(
                ((TextView) team.getChildAt(0).findViewById(R.id.my_family_name)).getText().toString())));

        // the next WeChat login finds the phone and signs in
        app.getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // The same code maps to the same unionid, which is now bound to the phone, so this time
        // the callback signs in instead of opening the bind screen.
        respond(BaseResp.ErrCode.ERR_OK, code);
        assertTrue(Wait.until(() -> !pref("token").isEmpty()));
        assertEquals(id, pref("user_id"));
        assertEquals(phone, pref("phone"));
    }

    @Test
    public void cancelDenialAndACodeWeChatRefusesAreToldAndNothingIsStored() throws Exception {
        // Cancel and denial are answered with a toast alone, without a request.
        respond(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("发送取消", toast());
        respond(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("发送被拒绝", toast());
        // WeChat answers the code with an error body, without a token or an openid
        respond(BaseResp.ErrCode.ERR_OK, "");
        assertTrue(Wait.until(() -> "获取用户信息失败，请稍后重试".equals(toast())));
        // The empty token shows that the failed exchange saved nothing.
        assertEquals("", pref("token"));
    }
}
