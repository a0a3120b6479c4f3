/*
 * Robolectric tests of the account screens against the shared stub server: password login,
 * registration, quick login with an SMS code, password reset and change, the two-step phone change
 * and the web page screen. The tests reach into the server's store to read the sent codes and to
 * add users of their own, always under the store's lock, since the server's threads use it too.
 * Each test clears the stored login and subscribes this test object to the default EventBus, so
 * the "denglu" and "tuichu" messages the screens post can be checked. Helpers type, click and read
 * the latest toast or a preference.
 */
package com.dortetec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AccountApi;
import stubserver.StubServer;

import static com.dortetec.profile.ProfileScreensTest.ERROR_PAGE;
import static com.dortetec.profile.ProfileScreensTest.withReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The one server that every test class shares; users added here stay for the later tests.
     */
    private static StubServer server;
    /**
     * Messages of the EventBean events posted during this test, in order of arrival.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void setUp() {
        // Cleared preferences mean no user is logged in when the test starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // Registers on the bus instance created for this test, so events reach this test's list.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventBean e) {
        events.add(e.getMsg());
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() runs create, start and resume, so the screen is ready to take input.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> c) {
        // Builds an explicit intent for the class when the test passes none.
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Idles the main looper so that work the click posts runs, without waiting for the
        // network.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // The latest toast's text, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean toastIs(String text) {
        // Comparing from the literal side keeps this false rather than throwing while no toast has
        // been shown.
        return text.equals(toast());
    }

    private static String pref(String key) {
        return PrefUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Sends a code from the screen and returns what the server sent to the phone. */
    private static String code(Activity a, int button, String phone) throws Exception {
        // Removes earlier codes for this phone under the lock, so the value read below can only be
        // the one this click makes the server send.
        synchronized (server.store) {
            if (server.store.obj("sms_codes") != null) {
                server.store.obj("sms_codes").remove(phone);
            }
        }
        click(a, button);
        // Polls for up to 20 seconds until the server has recorded a code for the phone.
        assertTrue(Wait.until(() -> AccountApi.lastCode(server.store, phone) != null));
        return AccountApi.lastCode(server.store, phone);
    }

    /** A user of its own for a test that changes it (tests share the server). */
    private static JsonObject user(String id, String phone) {
        // Each such user has the password "oldpwd1" and the token "token-" followed by its id,
        // which the later tests rely on.
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("user_phone", phone);
        u.addProperty("user_password", "oldpwd1");
        u.addProperty("token", "token-" + id);
        u.addProperty("user_nick", "测试" + id);
        u.addProperty("user_head", "");
        // The list is changed under the store's lock because the server reads it from its own
        // threads.
        synchronized (server.store) {
            server.store.list("users").add(u);
        }
        return u;
    }

    private static void signIn(JsonObject u) {
        // Writes the id, token and phone straight into the preferences, as a login would.
        PrefUtils.put(RuntimeEnvironment.getApplication(), ApiUrls.USER_ID_KEY, u.get("user_id").getAsString());
        PrefUtils.put(RuntimeEnvironment.getApplication(), ApiUrls.TOKEN_KEY, u.get("token").getAsString());
        PrefUtils.put(RuntimeEnvironment.getApplication(), ApiUrls.PHONE_KEY, u.get("user_phone").getAsString());
    }

    private static void fillPasswords(Activity a, int pwd, int pwd2, String p1, String p2) {
        type(a, pwd, p1);
        type(a, pwd2, p2);
    }

    // ---- password login ----

    @Test
    public void passwordLoginStoresTheLoginAndCloses() throws Exception {
        // Phone 13800000000 with password 123456 is a seeded user whose id is "1" and whose token
        // is "token-1".
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.login_ed_num, "13800000000");
        type(a, R.id.login_ed_pwd, "123456");
        click(a, R.id.login_bt_ok);
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("登录成功", toast());
        assertEquals("1", pref(ApiUrls.KEY_USER_ID));
        assertEquals("token-1", pref(ApiUrls.KEY_TOKEN));
        assertEquals("13800000000", pref(ApiUrls.KEY_PHONE));
        assertTrue(events.contains("denglu"));
    }

    @Test
    public void passwordLoginRejectsBadInputAndAWrongPassword() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // A ten-digit number is refused on the screen with the toast, before any request.
        type(a, R.id.login_ed_num, "1380000000");
        type(a, R.id.login_ed_pwd, "123456");
        click(a, R.id.login_bt_ok);
        assertEquals("请输入正确的用户名或密码", toast());
        type(a, R.id.login_ed_num, "13800000000");
        type(a, R.id.login_ed_pwd, "");
        // Clears the toast record, so the toast checked next comes from this click and not the one
        // before.
        ShadowToast.reset();
        click(a, R.id.login_bt_ok);
        assertEquals("请输入正确的用户名或密码", toast());
        type(a, R.id.login_ed_pwd, "wrong1");
        click(a, R.id.login_bt_ok);
        // A wrong password gets the server's error toast; the screen stays open and no user id is
        // stored.
        assertTrue(Wait.until(() -> toastIs("用户名或密码错误")));
        assertFalse(a.isFinishing());
        assertEquals("", pref(ApiUrls.KEY_USER_ID));
    }

    @Test
    public void loginLinksAndThirdPartySignIns() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // The forgot-password link opens the password screen in "wjpwd" mode.
        click(a, R.id.login_bttext_wjpwd);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GaiMiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wjpwd", next.getStringExtra(ApiUrls.TYPE));
        // QQ's reply is shown; the Taobao sign-in reaches its success branch, which reads the session.
        click(a, R.id.login_bt_qq);
        // The first sign-in button's reply is shown in a toast that carries both an openid and an
        // access token.
        assertTrue(Wait.until(() -> toast() != null && toast().contains("\"openid\"")
                && toast().contains("\"access_token\"")));
        click(a, R.id.login_bt_taobao);
        // The second sign-in button writes exactly one log entry under the tag "qwe", and starts
        // no screen.
        assertTrue(Wait.until(() -> ShadowLog.getLogsForTag("qwe").size() == 1));
        assertTrue(ShadowLog.getLogsForTag("qwe").get(0).msg.startsWith("获取淘宝用户信息"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The register link opens registration and finishes the login screen, so a fresh login
        // screen is built for the next link.
        click(a, R.id.login_bttext_regist);
        assertEquals(RegistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        LoginActivity b = start(LoginActivity.class);
        click(b, R.id.login_bttext_klogin);
        assertEquals(KloginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- registration ----

    @Test
    public void registrationWithTheSmsCode() throws Exception {
        RegistActivity a = start(RegistActivity.class);
        type(a, R.id.regist_ed_num, "13700000001");
        String code = code(a, R.id.regist_bt_hqyzm, "13700000001");
        // The code button stays disabled after a send.
        assertFalse(a.findViewById(R.id.regist_bt_hqyzm).isEnabled());
        type(a, R.id.regist_ed_yzm, code);
        fillPasswords(a, R.id.regist_ed_pwd, R.id.regist_ed_pwdto, "abc123", "abc123");
        click(a, R.id.regist_bt_ok);
        assertTrue(Wait.until(() -> toastIs("注册成功")));
        String id = pref(ApiUrls.KEY_USER_ID);
        JsonObject u = server.store.find("users", "user_id", id);
        assertEquals("13700000001", u.get("user_phone").getAsString());
        assertEquals(u.get("token").getAsString(), pref(ApiUrls.KEY_TOKEN));
        assertEquals("13700000001", pref(ApiUrls.KEY_PHONE));
        // The screen closes two seconds after registering, so the clock is advanced to get there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        assertTrue(events.contains("denglu"));
    }

    @Test
    public void registrationRules() throws Exception {
        RegistActivity a = start(RegistActivity.class);
        // Eleven digits that begin with 12 are refused as a phone number, and the code button
        // stays enabled.
        type(a, R.id.regist_ed_num, "12345678901");
        click(a, R.id.regist_bt_hqyzm);
        assertEquals("请输入正确手机号码~", toast());
        assertTrue(a.findViewById(R.id.regist_bt_hqyzm).isEnabled());
        // a taken phone
        type(a, R.id.regist_ed_num, "13800000000");
        String code = code(a, R.id.regist_bt_hqyzm, "13800000000");
        type(a, R.id.regist_ed_yzm, code);
        // A five-character password is refused first, then two passwords that differ.
        fillPasswords(a, R.id.regist_ed_pwd, R.id.regist_ed_pwdto, "abc12", "abc12");
        click(a, R.id.regist_bt_ok);
        assertEquals("请重新输入密码", toast());
        fillPasswords(a, R.id.regist_ed_pwd, R.id.regist_ed_pwdto, "abc123", "abc124");
        click(a, R.id.regist_bt_ok);
        assertEquals("两次密码不一致，请重新输入", toast());
        fillPasswords(a, R.id.regist_ed_pwd, R.id.regist_ed_pwdto, "abc123", "abc123");
        click(a, R.id.regist_bt_ok);
        // 13800000000 already belongs to a user, so the server refuses it and the progress view is
        // hidden again.
        assertTrue(Wait.until(() -> toastIs("该手机号已注册")));
        assertEquals(View.GONE, a.findViewById(R.id.regist_rl_pro).getVisibility());
        // With an error page in reply to registration, the progress view must still end hidden.
        withReply(ApiUrls.REGISTER_URL, ERROR_PAGE, () -> click(a, R.id.regist_bt_ok));
        assertEquals(View.GONE, a.findViewById(R.id.regist_rl_pro).getVisibility());
        // a wrong code
        type(a, R.id.regist_ed_num, "13700000009");
        type(a, R.id.regist_ed_yzm, "000000");
        // A wrong code is refused, and no user with the new phone is created.
        click(a, R.id.regist_bt_ok);
        assertTrue(Wait.until(() -> toastIs("验证码错误")));
        assertNull(server.store.find("users", "user_phone", "13700000009"));
        // the agreement box and the agreement page
        click(a, R.id.regist_bt_check);
        assertFalse(a.findViewById(R.id.regist_bt_ok).isEnabled());
        // The started intent is recorded during performClick, so no idling is needed before
        // reading it.
        a.findViewById(R.id.regist_text_xiexi).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(ZHJTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiUrls.USER_AGREEMENT_URL, page.getStringExtra("zhjturl"));
    }

    // ---- quick login ----

    @Test
    public void quickLoginWithAnSmsCodeSignsUpANewPhone() throws Exception {
        KloginActivity a = start(KloginActivity.class);
        type(a, R.id.klogin_ed_num, "13600000002");
        String code = code(a, R.id.klogin_bt_hqyzm, "13600000002");
        // The code with an extra digit is refused before the right code is tried.
        type(a, R.id.klogin_ed_yzm, code + "1");
        click(a, R.id.klogin_bt_ok);
        assertTrue(Wait.until(() -> toastIs("验证码错误")));
        type(a, R.id.klogin_ed_yzm, code);
        click(a, R.id.klogin_bt_ok);
        assertTrue(Wait.until(a::isFinishing));
        // A phone without an account gets a new user on quick login, and its id and token are
        // stored.
        JsonObject u = server.store.find("users", "user_phone", "13600000002");
        assertEquals(u.get("user_id").getAsString(), pref(ApiUrls.userIdKey));
        assertEquals(u.get("token").getAsString(), pref(ApiUrls.tokenKey));
        assertTrue(events.contains("denglu"));
    }

    @Test
    public void quickLoginRejectsABadPhone() throws Exception {
        KloginActivity a = start(KloginActivity.class);
        type(a, R.id.klogin_ed_num, "1360000");
        click(a, R.id.klogin_bt_hqyzm);
        assertEquals("请输入正确手机号码~", toast());
        // A short number is refused and the phone field is emptied.
        assertEquals("", ((TextView) a.findViewById(R.id.klogin_ed_num)).getText().toString());
    }

    // ---- password change and reset ----

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // A user of this test's own, so changing its password leaves the other tests' users as
        // they are.
        JsonObject u = user("901", "13500000901");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GaiMiActivity.class).putExtra(ApiUrls.EXTRA_TYPE, "wjpwd");
        GaiMiActivity a = start(GaiMiActivity.class, i);
        // The "wjpwd" extra picks the forgotten-password title and layout.
        assertEquals("忘记登录密码", ((TextView) a.findViewById(R.id.gaimi_text_title)).getText().toString());
        type(a, R.id.wjpwd_ed_num, "13500000901");
        // an error page in reply to the code request leaves the screen as it is
        withReply(ApiUrls.SEND_CODE_URL, ERROR_PAGE, () -> click(a, R.id.gaimi_bt_hqyzm));
        assertFalse(a.isFinishing());
        String code = code(a, R.id.gaimi_bt_hqyzm, "13500000901");
        fillPasswords(a, R.id.gaimi_ed_pwd, R.id.gaimi_ed_pwdto, "newpwd1", "newpwd1");
        // A wrong code is refused and the progress view is hidden again, also after an error page
        // in reply to the reset.
        type(a, R.id.gaimi_ed_yzm, "1" + code);
        click(a, R.id.gaimi_bt_save);
        assertTrue(Wait.until(() -> toastIs("验证码错误")));
        assertEquals(View.GONE, a.findViewById(R.id.gaimi_rl_pro).getVisibility());
        withReply(ApiUrls.RESET_PASSWORD_URL, ERROR_PAGE, () -> click(a, R.id.gaimi_bt_save));
        assertEquals(View.GONE, a.findViewById(R.id.gaimi_rl_pro).getVisibility());
        type(a, R.id.gaimi_ed_yzm, code);
        click(a, R.id.gaimi_bt_save);
        assertTrue(Wait.until(() -> toastIs("密码已修改,请重新登录")));
        // The reset changed the password in the server's store.
        assertEquals("newpwd1", u.get("user_password").getAsString());
        // The screen finishes two seconds after the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordChangeNeedsTheLoginAndClearsIt() throws Exception {
        JsonObject u = user("902", "13500000902");
        signIn(u);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GaiMiActivity.class).putExtra(ApiUrls.TYPE, "gaimi");
        GaiMiActivity a = start(GaiMiActivity.class, i);
        // In "gaimi" mode the phone field is hidden, since the code goes to the logged-in user's
        // phone.
        assertEquals(View.GONE, a.findViewById(R.id.wjpwd_ed_num).getVisibility());
        String code = code(a, R.id.gaimi_bt_hqyzm, "13500000902");
        type(a, R.id.gaimi_ed_yzm, code);
        fillPasswords(a, R.id.gaimi_ed_pwd, R.id.gaimi_ed_pwdto, "newpwd2", "newpwd");
        click(a, R.id.gaimi_bt_save);
        assertEquals("两次密码不一致，请重新输入", toast());
        fillPasswords(a, R.id.gaimi_ed_pwd, R.id.gaimi_ed_pwdto, "newpwd2", "newpwd2");
        // With a token the server does not know, the change is refused with the login toast.
        PrefUtils.put(a, ApiUrls.KEY_TOKEN, "stale-token");
        click(a, R.id.gaimi_bt_save);
        assertTrue(Wait.until(() -> toastIs("请先登录")));
        PrefUtils.put(a, ApiUrls.KEY_TOKEN, "token-902");
        click(a, R.id.gaimi_bt_save);
        assertTrue(Wait.until(() -> toastIs("密码已修改,请重新登录")));
        assertEquals("newpwd2", u.get("user_password").getAsString());
        // After a successful change all three login preferences are emptied and "tuichu" is
        // posted.
        assertEquals("", pref(ApiUrls.KEY_USER_ID) + pref(ApiUrls.KEY_TOKEN) + pref(ApiUrls.KEY_PHONE));
        assertTrue(events.contains("tuichu"));
    }

    // ---- phone change ----

    @Test
    public void phoneChangeInTwoSteps() throws Exception {
        JsonObject u = user("903", "13500000903");
        // A second user holds 13500000904, so step two below can meet a taken phone.
        user("904", "13500000904");
        signIn(u);
        GaiPhone1Activity one = start(GaiPhone1Activity.class);
        // The bound phone is shown masked, with its middle four digits hidden.
        assertEquals("手机号：135****0903", ((TextView) one.findViewById(R.id.gaiphone1_text_bdphone)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next button stays disabled until a code has been sent.
        assertFalse(one.findViewById(R.id.gaiphone1_bt_next).isEnabled());
        String code = code(one, R.id.gaiphone1_bt_hqyzm, "13500000903");
        assertTrue(Wait.until(() -> one.findViewById(R.id.gaiphone1_bt_next).isEnabled()));
        type(one, R.id.gaiphone1_ed_yzm, "x" + code);
        click(one, R.id.gaiphone1_bt_next);
        assertTrue(Wait.until(() -> toastIs("验证码错误")));
        type(one, R.id.gaiphone1_ed_yzm, code);
        click(one, R.id.gaiphone1_bt_next);
        // The check of the code answers asynchronously, so the start of step two is awaited before
        // it is read.
        assertTrue(Wait.until(() -> shadowOf(one).peekNextStartedActivity() != null));
        assertEquals(GaiPhone2Activity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());

        GaiPhone2Activity two = start(GaiPhone2Activity.class);
        // Step two shows the same masked phone, which comes from the stored login.
        assertEquals("您已绑定手机：135****0903", ((TextView) two.findViewById(R.id.gaiphone2_text_bdphone)).getText().toString());
        type(two, R.id.gaiphone2_ed_num, "13500000904");
        String taken = code(two, R.id.gaiphone2_bt_hqyzm, "13500000904");
        type(two, R.id.gaiphone2_ed_yzm, taken);
        click(two, R.id.gaiphone2_bt_commit);
        assertTrue(Wait.until(() -> toastIs("该手机号已注册")));
        // A new step-two screen tries a free phone after the taken one was refused.
        GaiPhone2Activity three = start(GaiPhone2Activity.class);
        type(three, R.id.gaiphone2_ed_num, "13500000905");
        String code3 = code(three, R.id.gaiphone2_bt_hqyzm, "13500000905");
        type(three, R.id.gaiphone2_ed_yzm, code3);
        click(three, R.id.gaiphone2_bt_commit);
        assertTrue(Wait.until(three::isFinishing));
        assertEquals("更换成功,请重新登录", toast());
        // The user's phone in the store is now the new number, the login is cleared, and step one
        // is finished as well.
        assertEquals("13500000905", u.get("user_phone").getAsString());
        assertEquals("", pref(ApiUrls.KEY_USER_ID) + pref(ApiUrls.KEY_TOKEN) + pref(ApiUrls.KEY_PHONE));
        assertTrue(one.isFinishing());
    }

    // ---- web pages ----

    @Test
    public void webPageScreenShowsThePageItemsAndTheInvite() throws Exception {
        // Signs in as the seeded user "1", whose id appears in the item URL below.
        signIn(server.store.find("users", "user_id", "1"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZHJTActivity.class)
                .putExtra("zhjturl", ApiUrls.USER_AGREEMENT_URL).putExtra("title", "用户服务协议");
        ZHJTActivity a = start(ZHJTActivity.class, i);
        assertEquals("用户服务协议", ((TextView) a.findViewById(R.id.tzurl_text_title)).getText().toString());
        // The WebView is created inside the layout container, so it is found by searching the view
        // tree.
        WebView web = findWebView(a.findViewById(R.id.zhjt_ll));
        assertEquals(ApiUrls.USER_AGREEMENT_URL, shadowOf(web).getLastLoadedUrl());
        // the agreement is an HTML page, its Chinese as character references
        URLConnection page = new URL(ApiUrls.USER_AGREEMENT_URL).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(page.getContentType().startsWith("text/html"));
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).contains("&#29992;&#25143;&#26381;&#21153;&#21327;&#35758;"));
        }
        // a link to an item opens the item's page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://x.com/p?a=1&item_id=42"));
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals("42", item.getStringExtra("isshopid"));
        H5ShopWebAcitivity shop = start(H5ShopWebAcitivity.class, item);
        String url = shadowOf((WebView) shop.findViewById(R.id.h5shop_web)).getLastLoadedUrl();
        // The item screen builds its page URL from that id and the stored user id.
        assertTrue(url, url.endsWith("/mobile/item/item.html?is_ios=0&item_id=42&user_id=1&is_out=0"));
        // the page's script asks for the invite popup
        assertTrue(Wait.until(() -> {
            // Calls the page's bridge with "1" on each poll until the latest popup window shows
            // the invite title.
            a.new JsBridge(a).callAndroid("1");
            TextView title = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.invite_text_title);
            return title.getText().toString().equals("小多邀请你一起领券返利");
        }));
    }

    private static WebView findWebView(View v) {
        // Depth-first search that returns the first WebView found, or null when the tree has none.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                WebView w = findWebView(g.getChildAt(k));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
