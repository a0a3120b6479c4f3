/*
 * Robolectric tests drive the alliance-partner screens against a stub HTTP server, reading its
 * store of users, partners and other collections back to check side effects. Most tests sign a
 * user in by writing a user id into shared preferences, start activities through Robolectric and
 * click views after draining the main looper. They then poll with Wait.until until asynchronous
 * replies reach the UI. An EventBus subscriber records posted messages, so tests can check
 * broadcasts such as the one after a withdrawal or an upgrade. Intents that one screen starts are
 * read from its shadow and often fed to the next screen, chaining the dashboard, withdrawal,
 * upgrade, payment and application flows.
 */
package com.dortetec.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllianceScreensTest {
    /**
     * Set once for the whole class; tests read its store directly and may replace a route on it.
     */
    private static StubServer server;
    /**
     * JUnit makes a new instance per test, so this list holds only the messages posted during the
     * current test.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void setUp() {
        // Clearing the preferences file with a synchronous commit drops any user id signed in by
        // an earlier test, so each test starts signed out until it calls signIn.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // Registering this instance lets EventBus deliver EventBean posts to onEvent for the rest
        // of the test.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventBean e) {
        events.add(e.getMsg());
    }

    private static void signIn(String userId) {
        // Writing the id under ApiUrls.USER_ID is all that signing in means here; the screens read
        // it back from the same preferences.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), ApiUrls.USER_ID, userId);
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been issued when this returns.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    private static void click(Activity a, int id) {
        // Draining the main looper first runs any posted UI work, such as adapter or visibility
        // updates, before the view is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        // Draining again runs whatever the click posted, so callers can check toasts, dialogs or
        // started intents right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Takes the most recent dialog shown in this process; if none was shown this is null and
        // the click below throws.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject partner(String userId) {
        // Returns the partner record whose user_id matches, as held by the stub server right now,
        // so changes a request made are visible immediately.
        return server.store.find("partners", "user_id", userId);
    }

    private static String balance(String userId) {
        // The balance is read as a string, so assertions compare formatted values such as "30.00"
        // rather than numbers.
        return server.store.find("users", "user_id", userId).get("balance").getAsString();
    }

    @Test
    public void dashboardShowsThePartnerAndOpensItsScreens() throws Exception {
        signIn("201");
        final AlliancePartnerActivity a = start(AlliancePartnerActivity.class);
        final ViewPager pager = a.findViewById(R.id.alliance_viewpager);
        // Waits for both the profile reply and the first period's figure, plus a pager adapter,
        // before any field is checked.
        assertTrue(Wait.until(() -> text(a, R.id.alliance_user_name).equals("联盟一号")
                && text(a, R.id.alliancepartner_heng1_text).equals("59.00") && pager.getAdapter() != null));
        assertEquals("培训导师:李四", text(a, R.id.alliance_user_recommend));
        assertEquals("120.50", text(a, R.id.alliance_yongjin));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.indicator).getVisibility());
        // The second period button asks for another figure; the waits below see the headline
        // change from 59.00 to 199.00.
        click(a, R.id.alliancepartner_zuoday);
        assertTrue(Wait.until(() -> text(a, R.id.alliancepartner_heng1_text).equals("199.00")));
        // Moving to page 1 switches the headline to deposit figures, so both the amount and its
        // label change.
        pager.setCurrentItem(1);
        assertTrue(Wait.until(() -> text(a, R.id.alliancepartner_heng1_text).equals("1000.00")));
        assertEquals("1500.00", text(a, R.id.alliance_yongjin));
        assertEquals("预估存入(元)", text(a, R.id.alliancepartner_heng3));
        // "alliancetixian" reloads the screen; the pager gets its pages again.
        EventBus.getDefault().post(new EventBean("alliancetixian"));
        assertTrue(Wait.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
                && text(a, R.id.alliance_yongjin).equals("120.50")));
        // Back on page 0: its label, and the periods ask for the commission figures again.
        assertEquals("佣金收入(元)", text(a, R.id.alliance_yongjin_name));
        // After the reload the headline figure must return to page 0's value before the period
        // button is tried again.
        assertTrue(Wait.until(() -> text(a, R.id.alliancepartner_heng1_text).equals("59.00")));
        click(a, R.id.alliancepartner_zuoday);
        assertTrue(Wait.until(() -> text(a, R.id.alliancepartner_heng1_text).equals("199.00")));
        int[] buttons = {R.id.alliance_shengji, R.id.alliancepartner_order, R.id.alliancepartner_my_family,
                R.id.alliancepartner_hero_list, R.id.alliancepartner_tuiguang};
        Class<?>[] screens = {UpGradeAllianceActivity.class, OrderListActivity.class, MyFamilyActivity.class,
                HeroActivity.class, ZHJTActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the screen
        // its own click opened; the two arrays must stay in the same order.
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void depositsOnlyShowTheDepositHeadline() throws Exception {
        JsonObject deposit = new JsonObject();
        deposit.addProperty("partner_id", "202");
        deposit.addProperty("amount", "500.00");
        deposit.addProperty("interest", "0.40");
        deposit.addProperty("days_ago", 0);
        // Adding a deposit for partner 202 before the screen starts makes its pager show one page,
        // the deposit page, as the wait below expects.
        server.store.list("partner_deposits").add(deposit);
        signIn("202");
        final AlliancePartnerActivity a = start(AlliancePartnerActivity.class);
        final ViewPager pager = a.findViewById(R.id.alliance_viewpager);
        assertTrue(Wait.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        assertEquals("500.00", text(a, R.id.alliance_yongjin));
        assertEquals("计息存入(元)", text(a, R.id.alliance_yongjin_name));
        // With only deposits shown, the withdraw button is hidden, since there is no commission
        // page.
        assertEquals(View.GONE, a.findViewById(R.id.alliancepartner_tixiandaoyue).getVisibility());
    }

    @Test
    public void screensLeftBeforeThePartnerReplyLoadNoPictures() throws Exception {
        signIn("201");
        // the server answers once both screens are gone
        synchronized (server.store) {
            // The store's monitor is held while both activities are created and destroyed, so any
            // server work that needs the same monitor can only go on after both destroy() calls.
            Robolectric.buildActivity(AlliancePartnerActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(UpGradeAllianceActivity.class).setup().pause().stop().destroy();
        }
        // Passing means the late replies reached nothing that failed, because both screens had
        // already gone.
        assertTrue(Wait.settled());
    }

    @Test
    public void withdrawMovesTheCommissionIntoTheBalance() throws Exception {
        signIn("205");
        final AlliancePartnerActivity a = start(AlliancePartnerActivity.class);
        assertTrue(Wait.until(() -> text(a, R.id.alliance_yongjin).equals("30.00")));
        click(a, R.id.alliancepartner_tixiandaoyue);
        // The dashboard passes the commission it showed as the "yongjin" extra, and this same
        // intent starts the withdrawal screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("30.00", next.getStringExtra("yongjin"));
        final TiXianDaoYueActivity t = start(TiXianDaoYueActivity.class, next);
        click(t, R.id.tixian_ok);
        assertTrue(Wait.until(t::isFinishing));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The withdrawal posts the same message the dashboard reacts to, which is how an open
        // dashboard knows to reload.
        assertTrue(events.contains("alliancetixian"));
        assertEquals("30.00", balance("205"));
        // Example: partner 205 had 30.00 commission; after the withdrawal, the balance reads 30.00
        // and the commission 0.00.
        assertEquals("0.00", partner("205").get("commission").getAsString());
        // The balance's income records show it.
        final RecyclerView income = start(ShouZhiActivity.class, new Intent().putExtra(ApiUrls.TYPE, "shouru"))
                .findViewById(R.id.shouzhi_recycle);
        assertTrue(Wait.until(() -> income.getChildCount() == 1));
        assertEquals("+30.00", ((TextView) income.getChildAt(0).findViewById(R.id.available_list_price)).getText().toString());
        assertEquals("佣金提现到余额", ((TextView) income.getChildAt(0).findViewById(R.id.available_list_text)).getText().toString());
        // Nothing left to withdraw.
        final AlliancePartnerActivity again = start(AlliancePartnerActivity.class);
        assertTrue(Wait.until(() -> text(again, R.id.alliance_yongjin).equals("0.00")));
        click(again, R.id.alliancepartner_tixiandaoyue);
        assertEquals("您还没有佣金可提现", ShadowToast.getTextOfLatestToast());
        // A null next intent shows the zero commission is rejected with a toast before any screen
        // is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void heroListRanksPartnersByCommission() throws Exception {
        final HeroActivity a = start(HeroActivity.class);
        final ListView list = a.findViewById(R.id.hero_list);
        // More than one row means the ranking reply has filled the adapter; the first row's text
        // starts with the rank and the top partner's name.
        assertTrue(Wait.until(() -> list.getAdapter().getCount() > 1));
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("1  联盟五号"));
    }

    @Test
    public void applyAndReapply() throws Exception {
        signIn("204");
        // Not a partner yet: the dashboard gets no partner data, and Upgrade opens nothing.
        AlliancePartnerActivity none = start(AlliancePartnerActivity.class);
        // User 204 has no partner record, so the upgrade button has no data to open a screen with.
        click(none, R.id.alliance_shengji);
        assertNull(shadowOf(none).getNextStartedActivity());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAllianceActivity.class).putExtra("applystate", 0);
        ApplyAllianceActivity a = start(ApplyAllianceActivity.class, intent);
        assertEquals("申请成为合伙人", text(a, R.id.apply_iv_bt));
        // The first click on the radio clears the agreement, which disables the apply button; the
        // second click ticks it again.
        click(a, R.id.apply_radio);
        assertFalse(a.findViewById(R.id.apply_iv_bt).isEnabled());
        click(a, R.id.apply_radio);
        click(a, R.id.apply_iv_bt);
        confirm();
        assertTrue(Wait.until(a::isFinishing));
        assertEquals(AlliancePartnerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // State 2 is what the stored partner record holds after an application is confirmed.
        assertEquals(2, partner("204").get("state").getAsInt());
        // A partner who quit long enough ago may apply again.
        signIn("203");
        // putExtra changes and returns the same intent, so the earlier intent now carries
        // applystate 4.
        final ApplyAllianceActivity b = start(ApplyAllianceActivity.class, intent.putExtra("applystate", 4));
        // The private reapplyState field is read by reflection; renaming it makes getDeclaredField
        // throw NoSuchFieldException and fails the test.
        final java.lang.reflect.Field reapply = ApplyAllianceActivity.class.getDeclaredField("reapplyState");
        reapply.setAccessible(true);
        assertTrue(Wait.until(() -> {
            try {
                return reapply.getInt(b) == 4;
            } catch (IllegalAccessException e) {
                // The polled condition cannot throw the checked IllegalAccessException, so it is
                // wrapped.
                throw new IllegalStateException(e);
            }
        }));
        click(b, R.id.apply_iv_bt);
        confirm();
        assertTrue(Wait.until(b::isFinishing));
        assertEquals(2, partner("203").get("state").getAsInt());
    }

    @Test
    public void quitOnlyOnceTheCommissionIsReached() throws Exception {
        signIn("202");
        final UpGradeAllianceActivity low = start(UpGradeAllianceActivity.class);
        assertTrue(Wait.until(() -> text(low, R.id.tuichu_tiaojian).contains("累计佣金达到100.00元")));
        click(low, R.id.hehuoren_tuichu);
        // Partner 202's commission is below the stated threshold, so the quit button shows no
        // dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        signIn("206");
        final UpGradeAllianceActivity a = start(UpGradeAllianceActivity.class);
        assertTrue(Wait.until(() -> text(a, R.id.tuichu_tiaojian).contains("银牌合伙人")));
        click(a, R.id.hehuoren_tuichu);
        confirm();
        assertTrue(Wait.until(a::isFinishing));
        // State 4 marks a partner who has quit; the dashboard started next closes at once for such
        // a partner.
        assertEquals(4, partner("206").get("state").getAsInt());
        // The dashboard closes after a quit.
        assertTrue(start(AlliancePartnerActivity.class).isFinishing());
        // Re-applying must wait again_apply months.
        final ApplyAllianceActivity b = start(ApplyAllianceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyAllianceActivity.class).putExtra("applystate", 4));
        assertTrue(Wait.until(() -> text(b, R.id.apply_iv_bt).equals("90天后可再次申请")));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(b, R.id.apply_iv_bt);
        // The same dialog object before and after the click shows the button, with its
        // waiting-time text, opens no new dialog.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void badgesOpenNothingWithoutPartnerData() throws Exception {
        signIn("204");
        UpGradeAllianceActivity a = start(UpGradeAllianceActivity.class);
        for (int badge : new int[] {R.id.hehuoren_jinpai, R.id.hehuoren_yinpai, R.id.hehuoren_tongpai}) {
            click(a, badge);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void upgradePaysTheDifference() throws Exception {
        signIn("201");
        final UpGradeAllianceActivity a = start(UpGradeAllianceActivity.class);
        assertTrue(Wait.until(() -> text(a, R.id.jinpai).equals("金牌合伙人") && text(a, R.id.hehuoren_money).equals("2000.00")));
        click(a, R.id.hehuoren_yinpai);
        assertEquals("您现是银牌合伙人", ShadowToast.getTextOfLatestToast());
        click(a, R.id.hehuoren_tongpai);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.hehuoren_jinpai);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The "chajia" extra is the price difference between gold and the partner's current level,
        // 3000 here, compared with a small tolerance.
        assertEquals(3000f, next.getFloatExtra("chajia", 0), 0.001);

        PayStyleActivity pay = start(PayStyleActivity.class, next);
        click(pay, R.id.pay_ok);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Alipay: the order is made, the payment is left unpaid.
        click(pay, R.id.pay_zhifubao_rl);
        click(pay, R.id.pay_ok);
        assertTrue(Wait.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // The first Alipay order exists but stays unpaid, and level_id is still 2, so leaving
        // payment unfinished changes nothing on the partner.
        assertFalse(server.store.list("alipay_orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
        assertEquals(2, partner("201").get("level_id").getAsInt());
        // Balance.
        click(pay, R.id.pay_yue_rl);
        // Choosing the balance row unchecks the Alipay radio, so only one payment method is
        // selected.
        assertFalse(((RadioButton) pay.findViewById(R.id.pay_zhifubao_radio)).isChecked());
        click(pay, R.id.pay_ok);
        assertTrue(Wait.until(pay::isFinishing));
        assertEquals("1000.00", balance("201"));
        // level_id 1 is the gold level after paying from the balance.
        assertEquals(1, partner("201").get("level_id").getAsInt());
        PaySecuessActivity ok = start(PaySecuessActivity.class, shadowOf(pay).getNextStartedActivity());
        assertTrue(text(ok, R.id.pay_secuess_content).contains("金牌合伙人"));
        click(ok, R.id.pay_secuess_ok);
        assertTrue(ok.isFinishing());
        assertTrue(events.contains("alliancetixian"));

        // A balance too small.
        signIn("202");
        final PayStyleActivity poor = start(PayStyleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayStyleActivity.class).putExtra("chajia", 1000f).putExtra("levelid", 2).putExtra("levelname", "银牌合伙人"));
        click(poor, R.id.pay_yue_rl);
        click(poor, R.id.pay_ok);
        assertTrue(Wait.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // A refused payment leaves the balance as it was.
        assertEquals("100.00", balance("202"));
    }

    @Test
    public void familyByLevelWithPagesAndDescription() throws Exception {
        signIn("201");
        final MyFamilyActivity a = start(MyFamilyActivity.class);
        final RecyclerView rv = a.findViewById(R.id.my_family_rv);
        final android.support.design.widget.TabLayout tabs = a.findViewById(R.id.my_family_tabLayout);
        // The first page holds ten members and the tabs show three levels.
        assertTrue(Wait.until(() -> tabs.getTabCount() == 3 && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        final SmartRefreshLayout refresh = a.findViewById(R.id.my_family_smart_refresh);
        // the footer takes the pull only once it is idle again: pull until the next page shows
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 13 || refresh.autoLoadmore() && false));
        // The same trick pulls again until the toast shows no further page exists.
        assertTrue(Wait.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()) || refresh.autoLoadmore() && false));
        refresh.autoRefresh();
        // A refresh replaces the list with the first page, so the count drops back from 13 to 10.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10));
        tabs.getTabAt(1).select();
        // Selecting the second tab reloads the list for that level, which holds a single member.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));
        click(a, R.id.my_family_shuoming);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.family_dialog_shuoming)).getText().toString().contains("一级成员"));
        // Nobody invited: the empty image.
        signIn("206");
        final MyFamilyActivity empty = start(MyFamilyActivity.class);
        // User 206 has invited nobody, so the empty-list image becomes visible.
        assertTrue(Wait.until(() -> empty.findViewById(R.id.my_family_no_icon).getVisibility() == View.VISIBLE));
    }

    @Test
    public void familyLoadMoreAnsweredWithAnErrorKeepsTheList() throws Exception {
        signIn("201");
        final MyFamilyActivity a = start(MyFamilyActivity.class);
        final RecyclerView rv = a.findViewById(R.id.my_family_rv);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        // From here every members request returns HTTP 500 with a message, so the next page cannot
        // load.
        server.route("/api/team/members", req -> Store.fail(500, "服务器繁忙"));
        final SmartRefreshLayout refresh = a.findViewById(R.id.my_family_smart_refresh);
        // Polls until the footer accepts a pull, since autoLoadmore returns false while it is
        // busy.
        assertTrue(Wait.until(refresh::autoLoadmore));
        assertTrue(Wait.settled());
        // The failed page must not clear or change the ten rows already shown.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void orderTrackingShowsFansAndSharedOrders() throws Exception {
        signIn("201");
        final OrderListActivity a = start(OrderListActivity.class);
        // The list view lives in a pager fragment, so it can be null until that fragment's view
        // exists.
        assertTrue(Wait.until(() -> a.findViewById(R.id.partner_order_list) != null
                && ((ListView) a.findViewById(R.id.partner_order_list)).getAdapter().getCount() == 3));
        ((ViewPager) a.findViewById(R.id.order_list_pager)).setCurrentItem(1);
        assertTrue(Wait.until(() -> {
            // The second fragment's view may not exist yet right after switching pages, hence the
            // null check inside the poll.
            View page = a.getSupportFragmentManager().getFragments().get(1).getView();
            return page != null && ((ListView) page.findViewById(R.id.partner_order_list)).getAdapter().getCount() == 2;
        }));
        click(a, R.id.order_list_handfind);
        assertEquals(DIngDanFindActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactCallsAfterThePermission() throws Exception {
        LIanXiActivity a = start(LIanXiActivity.class);
        click(a, R.id.lianxi_btrl_sysmsg);
        confirm();
        // Confirming without the call permission starts nothing; the call waits for the permission
        // result.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request code 111 and a granted result are passed by hand, standing in for the
        // system's reply to the permission request.
        a.onRequestPermissionsResult(111, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-123-4567", call.getData().toString());
    }
}
