/*
 * Drives the my tab fragment, the order list and order claim screens, the message screens and the
 * browsing history under Robolectric against the shared stub server. Each test starts with the
 * prefs file cleared and signs in by writing a user id, while the my tab is hosted by adding
 * MyFragment to a bare FragmentActivity. Clicks idle the main looper after performClick, and opens
 * asserts which activity a click started. Some tests reroute server endpoints, or synchronize on
 * the server's store while a screen is left so that the reply lands afterwards, and then wait with
 * Wait.settled.
 */
package com.dortetec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.bean.EventBean;
import com.dortetec.fragment.MyFragment;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void setUp() {
        // Clearing with commit writes at once, so values that an earlier test stored in that file
        // are gone before this one runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
    }

    private static void signIn(String userId) {
        // Signing in only stores the user id; an empty id later acts as signed out.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), ApiUrls.USER_ID, userId);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> c) {
        // Builds the activity with the given intent and runs it through resume.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> c) {
        return start(new Intent(RuntimeEnvironment.getApplication(), c), c);
    }

    /** Clicks and runs the posted debounce reset, so the next bound click is not dropped. */
    private static void click(View v) {
        v.performClick();
        // idle() runs the tasks already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent opens(Activity from, View v, Class<?> expected) {
        click(v);
        // getNextStartedActivity consumes the intent, so each check sees only what was started
        // since the last one; if nothing was started it returns null and getComponent fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static ActivityController<FragmentActivity> hostMyTab() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The host is already resumed, and commitNow adds the fragment into the content view
        // synchronously, so its views can be found when this returns.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        return c;
    }

    private static boolean rows(RecyclerView list, int n) {
        // True only once the adapter exists, holds exactly n items and has at least one row laid
        // out, so getChildAt(0) is safe afterwards.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getChildCount() > 0;
    }

    @Test
    public void myTabSwitchesOnLoginAndOpensItsScreens() throws Exception {
        ActivityController<FragmentActivity> c = hostMyTab();
        final FragmentActivity a = c.get();
        // Signed out, the login prompt is shown and the refresh layout is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.wd_smart_refresh).getVisibility());
        opens(a, a.findViewById(R.id.wdno_bt_login), LoginActivity.class);

        signIn("1");
        // The denglu event makes the tab load the stored user from the server.
        EventBus.getDefault().post(new EventBean("denglu"));
        assertTrue(Wait.until(() -> text(a, R.id.wd_text_name).equals("小多")));
        assertEquals("0.00元", text(a, R.id.wd_text_availableprice));
        assertEquals(View.GONE, a.findViewById(R.id.wdno_ll).getVisibility());
        // Pull to refresh shows what the server holds now.
        server.store.find("users", "user_id", "1").addProperty("balance", "8.50");
        ((SmartRefreshLayout) a.findViewById(R.id.wd_smart_refresh)).autoRefresh();
        // Advances the main looper clock by a second so that delayed refresh work runs before the
        // balance is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(Wait.until(() -> text(a, R.id.wd_text_availableprice).equals("8.50元")));

        // ids and screens are parallel arrays: the button at index i must start the activity at
        // index i.
        int[] ids = {R.id.wd_btimg_msg, R.id.wd_bt_footprint, R.id.wd_bt_helpcenter, R.id.wd_btimg_setting, R.id.wd_rl_info,
                R.id.wd_btrl_keyongye, R.id.wd_bt_luckpan, R.id.wd_bt_anquancenter, R.id.wd_bt_tbgouwuche};
        Class<?>[] screens = {MsgActivity.class, LiuLanZuJiActivity.class, RebateHelpActivity.class, SettingActivity.class,
                UserInfoActivity.class, KeYongYEActivity.class, ZhuanPanActivity.class, AnQuanActivity.class, ShopWebViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            opens(a, a.findViewById(ids[i]), screens[i]);
        }
        assertEquals("dfk", opens(a, a.findViewById(R.id.wd_bt_daifk), DingDanActivity.class).getStringExtra(ApiUrls.ORDER_TAB));
        // The sign-in page URL carries the user id followed by a further parameter, as in
        // userId=1&.
        assertTrue(opens(a, a.findViewById(R.id.wd_bt_qiandao), ZHJTActivity.class).getStringExtra("zhjturl").contains("userId=1&"));
        Intent invite = opens(a, a.findViewById(R.id.wd_bt_yaoqingjl), ZHJTActivity.class);
        assertEquals("邀请奖励", invite.getStringExtra("title"));
        // the invite page's host is reached through the http proxy; its button asks the page bridge for the invite popup
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.PORT));
        // Fetches the invite page through an explicit proxy to the stub server and checks that its
        // button calls the bridge with argument 1.
        try (InputStream in = new URL(invite.getStringExtra("zhjturl")).openConnection(proxy).getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).contains("onclick=\"android.callAndroid('1')\""));
        }
        click(a.findViewById(R.id.wd_bt_jdgouwuche));
        // This button starts a view intent with the cart URL rather than an app screen, so only
        // the data string is checked.
        assertEquals("https://p.m.jd.com/cart/cart.action", shadowOf(a).getNextStartedActivity().getDataString());

        // Leaving the account in the settings clears the stored login and shows the login prompt again.
        SettingActivity s = start(SettingActivity.class);
        // Logging out from a separately started settings screen sets the stored id to the empty
        // string and finishes that screen, and the still-live tab switches back as well.
        click(s.findViewById(R.id.setting_bt_tuichu));
        assertEquals("", PrefUtils.getString(a, ApiUrls.USER_ID, ""));
        assertTrue(s.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.wdno_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.wd_smart_refresh).getVisibility());
        // Destroying the host ends the fragment's lifecycle before the next test runs.
        c.destroy();
    }

    @Test
    public void ordersByStatusClaimAndRefresh() throws Exception {
        signIn("1");
        ActivityController<FragmentActivity> c = hostMyTab();
        // The user's reply lands before the tab is destroyed.
        assertTrue(Wait.until(() -> "集分宝".equals(MyFragment.INTEGRAL_UNIT) && text(c.get(), R.id.wd_text_name).equals("小多")));
        Intent all = opens(c.get(), c.get().findViewById(R.id.wd_bt_quanbu), DingDanActivity.class);
        c.destroy();

        // Starts the order list with the intent that the all-orders button made.
        final DingDanActivity d = start(all, DingDanActivity.class);
        final RecyclerView list = d.findViewById(R.id.dingdan_recycleview);
        // User 1 holds 4 orders.
        assertTrue(Wait.until(() -> rows(list, 4)));
        View row = list.getChildAt(0);
        assertEquals("订单编号：1001000004", text(row, R.id.ddlist_text_bianhao));
        assertEquals("返40集分宝", text(row, R.id.ddlist_text_jifen));
        assertEquals("￥29.00", text(row, R.id.ddlist_text_pay));
        assertEquals("交易关闭", text(row, R.id.ddlist_bt));
        // A closed order's button is disabled.
        assertFalse(row.findViewById(R.id.ddlist_bt).isEnabled());
        // Clicking the row opens the proxy web activity with page 8.
        assertEquals(8, opens(d, row, AliSdkWebViewProxyActivity.class).getIntExtra("page", 0));

        // An order found by its number joins the list on the next pull to refresh.
        opens(d, d.findViewById(R.id.dingdan_text_nofind), DIngDanFindActivity.class);
        // The find screen is built separately, because opens only checks the intent that was
        // started.
        DIngDanFindActivity f = start(DIngDanFindActivity.class);
        ((EditText) f.findViewById(R.id.ddfin_ed_ddh)).setText("1001000007");
        click(f.findViewById(R.id.ddfind_bt_zh));
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btcg_quxiao) != null));
        // The claim reassigns order 1001000007 to user 1 in the server store, and the success
        // dialog's cancel button marks the reply.
        assertEquals("1", server.store.find("orders", "order_id", "1001000007").get("user_id").getAsString());
        ((SmartRefreshLayout) d.findViewById(R.id.dingdan_smart_refresh)).autoRefresh();
        // After refresh the claimed order is shown first, bringing the count from 4 to 5.
        assertTrue(Wait.until(() -> rows(list, 5) && text(list.getChildAt(0), R.id.ddlist_text_bianhao).equals("订单编号：1001000007")));

        ((TabLayout) d.findViewById(R.id.dingdan_tabLayout)).getTabAt(1).select();
        // The second tab lists one order, and its button is enabled.
        assertTrue(Wait.until(() -> rows(list, 1) && text(list.getChildAt(0), R.id.ddlist_bt).equals("待付款")));
        assertTrue(list.getChildAt(0).findViewById(R.id.ddlist_bt).isEnabled());

        // The mall switch shows the empty image; a status with no orders shows it too.
        click(d.findViewById(R.id.dingdan_rbt_shangcheng));
        assertEquals(View.VISIBLE, d.findViewById(R.id.dingdan_img_nosp).getVisibility());
        // User 2 with status dfk has no orders, so the empty image shows and the refresh layout is
        // gone.
        signIn("2");
        final DingDanActivity empty = start(new Intent(d, DingDanActivity.class).putExtra(ApiUrls.orderStatus, "dfk"), DingDanActivity.class);
        assertTrue(Wait.until(() -> empty.findViewById(R.id.dingdan_img_nosp).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, empty.findViewById(R.id.dingdan_smart_refresh).getVisibility());
    }

    @Test
    public void orderClaimRefusesEmptyUnknownAndTakenNumbers() throws Exception {
        signIn("2");
        DIngDanFindActivity f = start(DIngDanFindActivity.class);
        // An empty number is rejected on the screen itself: a toast and no dialog.
        click(f.findViewById(R.id.ddfind_bt_zh));
        assertEquals("请先输入订单号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // 999 is unknown and 1001000001 already belongs to user 1; each gives the failure dialog,
        // whose cancel button closes it.
        for (String number : new String[] {"999", "1001000001"}) {
            // Reset so that the wait sees only the dialog from this round.
            ShadowDialog.reset();
            ((EditText) f.findViewById(R.id.ddfin_ed_ddh)).setText(number);
            click(f.findViewById(R.id.ddfind_bt_zh));
            assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null));
            Dialog failed = ShadowDialog.getLatestDialog();
            assertNotNull(failed.findViewById(R.id.dialog_sbbt_quxiao));
            click(failed.findViewById(R.id.dialog_sbbt_quxiao));
            assertFalse(failed.isShowing());
        }
        // The taken order keeps its owner after the refused claim.
        assertEquals("1", server.store.find("orders", "order_id", "1001000001").get("user_id").getAsString());
    }

    @Test
    public void ordersRefreshEndsWhenTheRequestFails() throws Exception {
        signIn("1");
        DingDanActivity d = start(new Intent(RuntimeEnvironment.getApplication(), DingDanActivity.class)
                .putExtra(ApiUrls.ORDER_TAB, "quanbu"), DingDanActivity.class);
        final RecyclerView list = d.findViewById(R.id.dingdan_recycleview);
        assertTrue(Wait.until(() -> rows(list, 4)));
        // From here on every order list request throws on the server, so the refresh fails.
        server.route("/api/order/list", req -> {
            throw new IllegalStateException("down");
        });
        SmartRefreshLayout refresh = d.findViewById(R.id.dingdan_smart_refresh);
        // The first pull must start.
        assertTrue(refresh.autoRefresh());
        assertTrue(Wait.settled());
        // The error string toast shows that the failure reached the screen.
        assertEquals(d.getString(R.string.onError), ShadowToast.getTextOfLatestToast());
        // the first pull has ended: a second one is taken
        assertTrue(refresh.autoRefresh());
    }

    /** The order claim form of user 1 with an unclaimed order's number typed. */
    private static DIngDanFindActivity claimForm() {
        signIn("1");
        DIngDanFindActivity f = start(DIngDanFindActivity.class);
        ((EditText) f.findViewById(R.id.ddfin_ed_ddh)).setText("1001000007");
        return f;
    }

    @Test
    public void orderClaimAnsweredWithoutJsonShowsNoDialog() throws Exception {
        DIngDanFindActivity f = claimForm();
        // Two bodies that are not JSON, an empty one and an HTML page, are routed in turn; neither
        // may open a dialog.
        for (final byte[] body : new byte[][] {new byte[0], "<html>Bad Gateway</html>".getBytes(StandardCharsets.US_ASCII)}) {
            server.route("/api/order/find", req -> body);
            click(f.findViewById(R.id.ddfind_bt_zh));
            assertTrue(Wait.settled());
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderClaimLeftBeforeTheReplyShowsNoDialog() throws Exception {
        DIngDanFindActivity f = claimForm();
        // the server answers once the screen is left
        synchronized (server.store) {
            click(f.findViewById(R.id.ddfind_bt_zh));
            click(f.findViewById(R.id.ddfind_btimg_back));
        }
        assertTrue(Wait.settled());
        assertTrue(f.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageHubOpensMessagesHelpAndContact() throws Exception {
        signIn("1");
        MsgActivity m = start(MsgActivity.class);
        // Opens the own messages screen with the intent the hub started; user 1 has two messages.
        final MyMsgActivity my = start(opens(m, m.findViewById(R.id.msg_btrl_mymsg), MyMsgActivity.class), MyMsgActivity.class);
        final RecyclerView myList = my.findViewById(R.id.mymsg_recycle);
        assertTrue(Wait.until(() -> rows(myList, 2)));
        assertEquals("返利到账", text(myList.getChildAt(0), R.id.msglist_text_title));

        // The system messages screen reuses the same list and title ids.
        final SystemMsgActivity sys = start(opens(m, m.findViewById(R.id.msg_btrl_sysymsg), SystemMsgActivity.class), SystemMsgActivity.class);
        final RecyclerView sysList = sys.findViewById(R.id.mymsg_recycle);
        assertTrue(Wait.until(() -> rows(sysList, 2)));
        assertEquals("系统消息", text(sys, R.id.mymsg_text_title));
        assertEquals("系统维护通知", text(sysList.getChildAt(0), R.id.msglist_text_title));

        RebateHelpActivity help = start(opens(m, m.findViewById(R.id.msg_btrl_fanli), RebateHelpActivity.class), RebateHelpActivity.class);
        // The help list holds four items at once, without any wait.
        assertEquals(4, ((RecyclerView) help.findViewById(R.id.fanli_recycle)).getAdapter().getItemCount());
        click(help.findViewById(R.id.fanli_btimg_back));
        assertTrue(help.isFinishing());

        opens(m, m.findViewById(R.id.msg_btrl_kefu), LIanXiActivity.class);
        click(m.findViewById(R.id.msg_btimg_back));
        assertTrue(m.isFinishing());

        // Signed out, the own messages are refused.
        signIn("");
        start(MyMsgActivity.class);
        assertTrue(Wait.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void browsingHistoryShowsTheUsersItems() throws Exception {
        // Two history records for user 1 are seeded straight into the store.
        for (String[] seen : new String[][] {{"600014", "阿迪达斯跑鞋", "499.00", "2027-01-10 09:00:00"},
                {"600015", "透气网面运动鞋女", "129.00", "2027-01-11 10:30:00"}}) {
            JsonObject h = new JsonObject();
            h.addProperty("user_id", "1");
            h.addProperty("auctionId", seen[0]);
            h.addProperty("title", seen[1]);
            h.addProperty("zkPrice", seen[2]);
            h.addProperty("browse_time", seen[3]);
            server.store.list("browse_history").add(h);
        }
        signIn("1");
        LiuLanZuJiActivity a = start(LiuLanZuJiActivity.class);
        final RecyclerView list = a.findViewById(R.id.liulan_recycle);
        // The record with the later browse_time is listed first, so the list runs from newest to
        // oldest.
        assertTrue(Wait.until(() -> rows(list, 2) && list.getChildCount() == 2));
        View newest = list.getChildAt(0);
        assertEquals("透气网面运动鞋女", text(newest, R.id.liulan_item_title));
        assertEquals("￥129.00", text(newest, R.id.liulan_item_price));
        assertEquals("2027-01-11 10:30:00", text(newest, R.id.liulan_item_time));
        assertEquals("阿迪达斯跑鞋", text(list.getChildAt(1), R.id.liulan_item_title));
    }

    @Test
    public void browsingHistoryFailureShowsItsToast() throws Exception {
        // With no stored user id, the history screen ends in its failure toast.
        start(LiuLanZuJiActivity.class);
        assertTrue(Wait.until(() -> "服务器玩去了，马上回来".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void myTabViewMadeAgainTakesTheLoginEvent() throws Exception {
        ActivityController<FragmentActivity> c = hostMyTab();
        final FragmentActivity a = c.get();
        android.support.v4.app.Fragment tab = a.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching the fragment makes its view again; the login event sent
        // afterwards must still update the new views.
        a.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        signIn("1");
        EventBus.getDefault().post(new EventBean("denglu"));
        assertTrue(Wait.until(() -> text(a, R.id.wd_text_name).equals("小多")));
        assertEquals(View.GONE, a.findViewById(R.id.wdno_ll).getVisibility());
        c.destroy();
    }

    @Test
    public void myTabLeftBeforeTheUsersReplyDropsIt() throws Exception {
        signIn("1");
        // The server holds the user's reply until the tab is gone.
        synchronized (server.store) {
            hostMyTab().destroy();
        }
        assertTrue(Wait.settled());
    }
}
