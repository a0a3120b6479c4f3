/*
 * Drives the profile, payment account binding and change, nickname, feedback and security centre
 * screens against the shared stub server, signed in as user 2. Before each test the preferences
 * are cleared and refilled with that user's id and token, and the matching user record is looked
 * up in the server's store. Tests then act on screens and assert both what the screens show and
 * what the server stored. `withReply` replaces one server route for the length of a few steps and
 * puts it back afterwards, to try error replies.
 */
package com.dortetec.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.activity.AnQuanActivity;
import com.dortetec.activity.BoundActivity;
import com.dortetec.activity.ChangeZfbActivity;
import com.dortetec.activity.GaiMiActivity;
import com.dortetec.activity.GaiPhone1Activity;
import com.dortetec.activity.MyZfbActivity;
import com.dortetec.activity.SettingActivity;
import com.dortetec.activity.UserInfoActivity;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.Album;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, Alipay binding, nickname, feedback and security centre screens against the stub server (user 2). */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * The stub server's data, shared by all tests in the class; records are asserted after the
     * screens send their requests.
     */
    private static Store store;
    /**
     * User 2's record, looked up again before each test.
     */
    private JsonObject user;

    @BeforeClass
    public static void server() throws Exception {
        store = StubServer.shared().store;
    }

    @Before
    public void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        PrefUtils.put(c, "user_id", "2");
        PrefUtils.put(c, "token", "token-2");
        user = store.find("users", "user_id", "2");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Running the idle main looper delivers any posted work, such as a debounced click or a
        // toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A gateway's error page, answered with code 200. */
    public static final String ERROR_PAGE = "<html><body>502 Bad Gateway</body></html>";

    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps while the server answers the address with the body given and code 200 (as a gateway's
     * error page or an empty reply comes), and lets their replies arrive.
     */
    public static void withReply(String url, String body, Steps steps) throws Exception {
        StubServer server = StubServer.shared();
        // The route is keyed by path alone, so any query string in `url` is ignored.
        String path = URI.create(url).getPath();
        // Every request to the path gets the same body, whatever its parameters.
        server.route(path, req -> body.getBytes(StandardCharsets.UTF_8));
        try {
            steps.run();
            // Waits for the replies sent during the steps to be handled before the route is put
            // back.
            assertTrue(Wait.settled());
        } finally {
            // Done in finally because the server is shared: a failing step must not leave the
            // override for later tests.
            server.restoreRoute(path);
        }
    }

    @Test
    public void profileShowsTheUserAndUploadsACroppedPictureFromTheAlbum() throws Exception {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile fills in only after the user info request answers, so the id text is awaited
        // first.
        assertTrue(Wait.until(() -> text(a, R.id.user_text_id).equals("2")));
        assertEquals(user.get("user_nick").getAsString(), text(a, R.id.user_text_name));
        assertEquals(user.get("user_phone").getAsString(), text(a, R.id.user_text_showsjh));
        assertEquals("未绑定", text(a, R.id.user_text_zfbbd));

        // the picker: camera (request 2) and album (request 1) are the host's AlbumActivity
        click(a, R.id.user_btrl_icon);
        // The picker is a dialog whose first content row holds the camera button at index 0 and
        // the album button at index 1.
        ViewGroup rows = (ViewGroup) ((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.content);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivityForResult().requestCode);
        click(a, R.id.user_btrl_icon);
        rows = (ViewGroup) ((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.content);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, album.requestCode);
        assertEquals("com.yanzhenjie.album.AlbumActivity", album.intent.getComponent().getClassName());

        File picked = File.createTempFile("picked", ".jpg");
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Album.KEY_OUTPUT_IMAGE_LIST, new ArrayList<>(Arrays.asList(picked.getPath()))));
        // An album result does not upload at once: it starts the crop screen with request code 3,
        // passing the picked paths on.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals("com.yanzhenjie.durban.DurbanActivity", crop.intent.getComponent().getClassName());
        assertEquals(Arrays.asList(picked.getPath()), crop.intent.getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY"));

        File cropped = File.createTempFile("cropped", ".jpg");
        // A minimal byte array between the JPEG start and end markers; the upload is checked byte
        // for byte, not decoded.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(cropped.toPath(), jpeg);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "AlbumCrop.KEY_OUTPUT_IMAGE_LIST", new ArrayList<>(Arrays.asList(cropped.getPath()))));
        // The progress view stays shown for a while after the crop returns; one second of looper
        // time hides it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_shishejie).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, a.findViewById(R.id.user_shishejie).getVisibility());
        assertTrue(Wait.until(() -> "上传成功".equals(toast())));
        // The new head picture URL from the user record serves exactly the uploaded bytes.
        try (InputStream in = new URL(user.get("user_head").getAsString()).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }

    @Test
    public void bindingAlipayFromTheProfileChecksTheFieldsThenShowsTheAccount() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(Wait.until(() -> text(info, R.id.user_text_zfbbd).equals("未绑定")));
        // The unbound row opens the binding screen with type `zfb`.
        click(info, R.id.user_btrl_ckzfb);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("zfb", next.getStringExtra("type"));

        BoundActivity a = Robolectric.buildActivity(BoundActivity.class, next).setup().get();
        // Both fields empty: the screen asks for personal details before the account format is
        // checked.
        click(a, R.id.zfb_bt_ok);
        assertEquals("请先填入个人真实信息", toast());
        type(a, R.id.zfb_ed_num, "not-an-account");
        type(a, R.id.zfb_ed_username, "张三");
        click(a, R.id.zfb_bt_ok);
        // Neither an email nor a phone number, so the request is not sent.
        assertEquals("请输入正确邮箱或手机号", toast());
        type(a, R.id.zfb_ed_num, "xiaote@example.com");
        click(a, R.id.zfb_bt_ok);
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("绑定成功", toast());
        // The name entered is stored on the user record as the real name.
        assertEquals("张三", user.get("user_realname").getAsString());

        // "zfbshuaxin" reloads the profile, whose row now opens MyZfbActivity
        assertTrue(Wait.until(() -> text(info, R.id.user_text_zfbbd).equals("已绑定")));
        click(info, R.id.user_btrl_ckzfb);
        MyZfbActivity my = Robolectric.buildActivity(MyZfbActivity.class, shadowOf(info).getNextStartedActivity())
                .setup().get();
        assertEquals("xiaote@example.com", text(my, R.id.myzfb_text_zfbzh));
        assertEquals("张三", text(my, R.id.myzfb_text_zfbname));
    }

    @Test
    public void changingTheAlipayAccount() throws Exception {
        ChangeZfbActivity a = Robolectric.buildActivity(ChangeZfbActivity.class,
                new Intent().putExtra("oldzfbzh", "old@example.com")).setup().get();
        assertEquals("当前支付宝帐号：old@example.com", text(a, R.id.ghzfb_text_dqzfb));
        // Seven digits are neither a valid email nor a valid phone number and are refused.
        type(a, R.id.ghzfb_ed_newzfb, "1380000");
        type(a, R.id.ghzfb_ed_newname, "李四");
        click(a, R.id.ghzfb_bt_gh);
        assertEquals("请输入正确邮箱或手机号", toast());
        type(a, R.id.ghzfb_ed_newzfb, "13912345678");
        // an empty reply leaves the screen open for another try
        withReply(ApiUrls.BIND_ALIPAY_URL, "", () -> click(a, R.id.ghzfb_bt_gh));
        assertFalse(a.isFinishing());
        click(a, R.id.ghzfb_bt_gh);
        // The same press against the normal route then succeeds and closes the screen.
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("13912345678", user.get("user_alipay").getAsString());
        assertEquals("李四", user.get("user_realname").getAsString());
    }

    @Test
    public void changingTheNicknameNeedsOneToTwelveCharactersAndTheToken() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(Wait.until(() -> text(info, R.id.user_text_id).equals("2")));
        click(info, R.id.user_rl_name);
        BoundActivity a = Robolectric.buildActivity(BoundActivity.class, shadowOf(info).getNextStartedActivity())
                .setup().get();
        assertEquals(user.get("user_nick").getAsString(), text(a, R.id.change_ed_name));
        type(a, R.id.change_ed_name, "");
        click(a, R.id.change_bt_save);
        assertEquals("昵称不能为空哦~", toast());
        // Thirteen characters are refused; twelve is the longest nickname allowed, and the hint
        // text turns red.
        type(a, R.id.change_ed_name, "一二三四五六七八九十一二三");
        click(a, R.id.change_bt_save);
        assertEquals("昵称不可多于12个字符", toast());
        assertEquals(a.getResources().getColor(R.color.red),
                ((TextView) a.findViewById(R.id.change_text_zhuyi)).getCurrentTextColor());

        type(a, R.id.change_ed_name, "小特特");
        // The server rejects a token that does not match, and the screen answers with the login
        // toast instead of saving.
        PrefUtils.put(a, "token", "stale");
        click(a, R.id.change_bt_save);
        assertTrue(Wait.until(() -> "请先登录".equals(toast())));
        PrefUtils.put(a, "token", "token-2");
        click(a, R.id.change_bt_save);
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("修改成功", toast());
        assertEquals("小特特", user.get("user_nick").getAsString());
        // The profile screen underneath picks up the new nickname after the edit closes.
        assertTrue(Wait.until(() -> text(info, R.id.user_text_name).equals("小特特")));
    }

    @Test
    public void feedbackFromTheSettingsIsStored() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.setting_btrl_yijian);
        BoundActivity a = Robolectric.buildActivity(BoundActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        click(a, R.id.yijian_bt_ok);
        // Empty text is refused with a toast and nothing is sent.
        assertEquals("请先收入内容", toast());
        type(a, R.id.yijian_ed_text, "希望多些优惠券");
        click(a, R.id.yijian_bt_ok);
        assertTrue(Wait.until(a::isFinishing));
        // The newest feedback record is the last element of the list.
        JsonObject last = store.list("feedback").get(store.list("feedback").size() - 1).getAsJsonObject();
        assertEquals("希望多些优惠券", last.get("user_text").getAsString());
        assertEquals("2", last.get("user_id").getAsString());
    }

    @Test
    public void securityCentreShowsTheBindingAndOpensItsScreens() throws Exception {
        AnQuanActivity a = Robolectric.buildActivity(AnQuanActivity.class).setup().get();
        assertTrue(Wait.until(() -> text(a, R.id.anquan_text_zfbbd).equals("未绑定")));
        click(a, R.id.anquan_btrl_bangdingzfb);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BoundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zfb", next.getStringExtra("type"));
        click(a, R.id.anquan_btrl_gaiphone);
        assertEquals(GaiPhone1Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.anquan_btrl_gaimi);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(GaiMiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gaimi", next.getStringExtra("type"));

        // The record is changed while holding the store's monitor, so the change cannot interleave
        // with other code that synchronizes on the store.
        synchronized (store) {
            user.addProperty("user_alipay", "xiaote@example.com");
            user.addProperty("user_realname", "张三");
        }
        // The refresh event makes the screen reload the user, which now reports a bound account.
        EventBus.getDefault().post(new EventBean("zfbshuaxin"));
        assertTrue(Wait.until(() -> text(a, R.id.anquan_text_zfbbd).equals("已绑定")));
        click(a, R.id.anquan_btrl_bangdingzfb);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyZfbActivity.class.getName(), next.getComponent().getClassName());
        // A bound account opens the account screen with the account and the real name as extras.
        assertEquals("xiaote@example.com", next.getStringExtra("zfbzh"));
        assertEquals("张三", next.getStringExtra("zfbname"));
        EventBus.getDefault().post(new EventBean("tuichu"));
        // No wait is needed: the event is delivered on the posting thread, and the screen finishes
        // during the post.
        assertTrue(a.isFinishing());
    }

    @Test
    public void securityCentreWithoutTheUserLeavesTheAlipayRowShut() throws Exception {
        ActivityController<AnQuanActivity> page = Robolectric.buildActivity(AnQuanActivity.class);
        // Creating the screen while user info answers with an error page leaves the binding state
        // unknown, so the row starts nothing.
        withReply(ApiUrls.USER_INFO, ERROR_PAGE, page::setup);
        click(page.get(), R.id.anquan_btrl_bangdingzfb);
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        // An empty user id counts as signed out: the screen shows the login toast and its row also
        // starts nothing.
        PrefUtils.put(RuntimeEnvironment.getApplication(), "user_id", "");
        AnQuanActivity a = Robolectric.buildActivity(AnQuanActivity.class).setup().get();
        assertTrue(Wait.until(() -> "请先登录".equals(toast())));
        click(a, R.id.anquan_btrl_bangdingzfb);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
