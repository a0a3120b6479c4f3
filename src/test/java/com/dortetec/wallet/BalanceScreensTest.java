/*
 * Tests the wallet screens (balance, income and spending records, the jifenbao exchange and the
 * Alipay withdrawal) against the shared stub server, with user 3 signed in through preferences
 * before each test. Activities are opened through open, which keeps each controller so a later
 * step can drive the lifecycle of the newest screen. click idles the main looper so that posted
 * work runs before assertions, and Wait.until polls for results that arrive over HTTP. Form tests
 * check the local toasts first, then the server's answer, then the users and wallet_records rows
 * in the stub store for the effect of a success; several of them edit user 3 in the store directly
 * to provoke refreshes and Alipay states.
 */
package com.dortetec.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.activity.BoundActivity;
import com.dortetec.activity.ChangeZfbActivity;
import com.dortetec.activity.GaiPhone1Activity;
import com.dortetec.activity.KeYongYEActivity;
import com.dortetec.activity.SQTJfbActivity;
import com.dortetec.activity.SQTiXianActivity;
import com.dortetec.activity.ShouZhiActivity;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.AccountApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance screen, its records, the exchange for jifenbao and the withdrawal, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BalanceScreensTest {
    /**
     * The shared stub server, whose store the tests both read and change.
     */
    private static StubServer server;
    /**
     * Controllers of the activities opened by this test, newest last; the exchange test cycles the
     * last one to make a screen reload.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    /** Signed in as user 3 (Alipay bound, 1050 points, 50.00 yuan), its wallet as seeded. */
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // The saved phone is the number whose SMS codes the tests look up, and it is what the
        // exchange screen shows masked.
        PrefUtils.save(RuntimeEnvironment.getApplication(), ApiUrls.KEY_USER_ID, "3");
        PrefUtils.save(RuntimeEnvironment.getApplication(), ApiUrls.KEY_PHONE, "13712345678");
    }

    /**
     * The test edits the returned object in place and expects the server's next answer to reflect
     * it, as the balance refresh checks show.
     */
    private static JsonObject user(String id) {
        return server.store.find("users", "user_id", id);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject lastRecord() {
        JsonArray records = server.store.list("wallet_records");
        // This takes the row appended last, so it assumes the list is non-empty and reads the
        // record that the latest success wrote.
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the handlers posted by the click, so toasts and started
        // intents are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the form button until it opens a screen: it does nothing until all three configs arrived. */
    private static Intent opened(final Activity a, final int id) throws InterruptedException {
        // A one-slot array lets the lambda hand back the intent, because a lambda cannot assign an
        // enclosing local.
        final Intent[] started = new Intent[1];
        assertTrue(Wait.until(() -> {
            click(a.findViewById(id));
            // Each poll taps again and keeps the intent once one appears; the taps made before the
            // configs arrive start nothing.
            return (started[0] = next(a)) != null;
        }));
        return started[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowTheIncomeOrSpendingOfTheUser() throws Exception {
        final ShouZhiActivity income = open(ShouZhiActivity.class,
                new Intent().putExtra(ApiUrls.TYPE, "shouru").putExtra("zdyname", "集分宝"));
        final RecyclerView list = (RecyclerView) income.findViewById(R.id.shouzhi_recycle);
        // The adapter count proves the data arrived, but no child views exist until the list is
        // measured and laid out, which the next two lines force.
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("收入记录", text(income, R.id.shouzhi_text_title));
        // The first row is user 3's seeded order rebate, shown with a plus sign and two decimals.
        assertEquals("+5.00", ((TextView) first.findViewById(R.id.available_list_price)).getText().toString());
        assertEquals("订单返利", ((TextView) first.findViewById(R.id.available_list_text)).getText().toString());

        final ShouZhiActivity spending = open(ShouZhiActivity.class, new Intent().putExtra(ApiUrls.TYPE, "zhichu"));
        // The progress view turning GONE marks the end of loading; with no spending rows, the
        // empty label shows.
        assertTrue(Wait.until(() -> spending.findViewById(R.id.shouzhi_pro).getVisibility() == View.GONE));
        assertEquals("支出记录", text(spending, R.id.shouzhi_text_title));
        assertEquals(View.VISIBLE, spending.findViewById(R.id.shouzhi_text_empty).getVisibility());
    }

    @Test
    public void balanceScreenShowsTheFiguresRefreshesAndOpensTheForms() throws Exception {
        final KeYongYEActivity a = open(KeYongYEActivity.class, new Intent());
        // The other figures come in the same response, so one wait on the balance covers them all.
        assertTrue(Wait.until(() -> text(a, R.id.keyongye_text_yue).equals("50.00元")));
        assertEquals("3.20元", text(a, R.id.keyongye_text_fanli));
        assertEquals("1050", text(a, R.id.keyongye_text_jfshuliang));
        assertEquals("1.00元", text(a, R.id.keyongye_text_jijiangfl));
        assertEquals("25.00元", text(a, R.id.keyongye_text_yihuofl));

        user("3").addProperty("balance", "60.00");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.keyongye_smart_refresh)).autoRefresh();
        assertTrue(Wait.until(() -> text(a, R.id.keyongye_text_yue).equals("60.00元")));
        assertEquals("我的集分宝", text(a, R.id.keyongyue_text_zdyname));
        assertEquals("限集分宝", text(a, R.id.keyongyue_bt_shenqingduihuan));
        user("3").addProperty("balance", "70.00");
        // The kyyeshuaxin event is a second path to the same reload, proven by the 70.00 that
        // follows.
        EventBus.getDefault().post(new EventBean("kyyeshuaxin"));
        assertTrue(Wait.until(() -> text(a, R.id.keyongye_text_yue).equals("70.00元")));

        click(a.findViewById(R.id.keyongye_bt_shouru));
        Intent records = next(a);
        assertEquals(ShouZhiActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("shouru", records.getStringExtra(ApiUrls.TYPE));
        assertEquals("集分宝", records.getStringExtra("zdyname"));
        click(a.findViewById(R.id.keyongye_bt_zhichu));
        assertEquals("zhichu", next(a).getStringExtra(ApiUrls.TYPE));
        // The withdrawal form receives the configs as extras: rate 100, minimum 10 and multiple 5,
        // as the checks below show.
        Intent cash = opened(a, R.id.keyongyue_bt_shenqingtixian);
        assertEquals(SQTiXianActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals(100, cash.getIntExtra("duilv", 0));
        assertEquals("10", cash.getStringExtra("txjineshu"));
        assertEquals("5", cash.getStringExtra("txjinebei"));
        Intent exchange = opened(a, R.id.keyongyue_bt_shenqingduihuan);
        assertEquals(SQTJfbActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("100", exchange.getStringExtra("jfbzdshu"));
        click(a.findViewById(R.id.keyongye_btimg_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAlipayBothFormsAskToBindItFirst() throws Exception {
        // An empty Alipay account sends both buttons to BoundActivity with the type zfb instead of
        // to their forms.
        user("3").addProperty("user_alipay", "");
        final KeYongYEActivity a = open(KeYongYEActivity.class, new Intent());
        assertTrue(Wait.until(() -> text(a, R.id.keyongye_text_yue).equals("50.00元")));
        for (int id : new int[]{R.id.keyongyue_bt_shenqingtixian, R.id.keyongyue_bt_shenqingduihuan}) {
            Intent bound = opened(a, id);
            assertEquals(BoundActivity.class.getName(), bound.getComponent().getClassName());
            assertEquals("zfb", bound.getStringExtra(ApiUrls.BOUND_TYPE));
        }
        // Bound meanwhile (BoundActivity posts "zfbshuaxin"): the exchange form opens.
        user("3").addProperty("user_alipay", "wallet@example.com");
        user("3").addProperty("balance", "51.00");
        EventBus.getDefault().post(new EventBean("zfbshuaxin"));
        // Waiting for 51.00 proves that the zfbshuaxin event reloaded the user, so one tap now
        // finds Alipay bound.
        assertTrue(Wait.until(() -> text(a, R.id.keyongye_text_yue).equals("51.00元")));
        click(a.findViewById(R.id.keyongyue_bt_shenqingduihuan));
        assertEquals(SQTJfbActivity.class.getName(), next(a).getComponent().getClassName());
    }

    private SQTJfbActivity openExchange() throws Exception {
        // These extras match what the balance screen passes: rate 100, minimum 100 points and
        // multiple 1.
        final SQTJfbActivity a = open(SQTJfbActivity.class, new Intent().putExtra("duilv", 100)
                .putExtra("jfbzdshu", "100").putExtra("jfbzdbei", "1").putExtra("zdyname", "集分宝"));
        assertTrue(Wait.until(() -> text(a, R.id.txjfb_text_kyjfb).startsWith("您可兑换")));
        return a;
    }

    @Test
    public void exchangeForJifenbaoWithTheSmsCodeLowersThePoints() throws Exception {
        SQTJfbActivity a = openExchange();
        // 1050 points at rate 100 is 10.5 yuan, and the screen shows 10.
        assertEquals("您可兑换10元的集分宝", text(a, R.id.txjfb_text_kyjfb));
        assertEquals("wallet@example.com", text(a, R.id.txjfb_text_zfbzh));
        // The masked phone keeps the first three and last four digits of the saved number.
        assertEquals("137****5678", text(a, R.id.txjfb_text_sjhzh));
        assertEquals("温馨提示：最低兑换100个集分宝", text(a, R.id.txjfb_text_zhuyi));

        type(a, R.id.txjfb_ed_txjf, "3");
        // The amount converts live as it is typed: 3 yuan × rate 100 = 300 points.
        assertEquals("=300", text(a, R.id.txjfb_text_bhjfb));
        click(a.findViewById(R.id.txjfb_bttext_hqyzm));
        // The code button turns off at once on the tap, before the server has answered.
        assertFalse(a.findViewById(R.id.txjfb_bttext_hqyzm).isEnabled());
        assertTrue(Wait.until(() -> AccountApi.lastCode(server.store, "13712345678") != null));
        type(a, R.id.txjfb_ed_yzm, AccountApi.lastCode(server.store, "13712345678"));
        click(a.findViewById(R.id.txjfb_bt_jfbdh));
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("兑换成功", toast());
        // 1050 − 300 = 750 points remain, and a spending row of −3.00 is appended.
        assertEquals(750, user("3").get("integral").getAsInt());
        assertEquals("兑换集分宝", lastRecord().get("record_title").getAsString());
        assertEquals("-3.00", lastRecord().get("record_money").getAsString());

        a = openExchange();
        click(a.findViewById(R.id.txjfb_bttext_txjl));
        Intent records = next(a);
        assertEquals(ShouZhiActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("zhichu", records.getStringExtra(ApiUrls.TYPE));
        click(a.findViewById(R.id.txjfb_bttext_zfbgh));
        Intent change = next(a);
        assertEquals(ChangeZfbActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("wallet@example.com", change.getStringExtra("oldzfbzh"));
        user("3").addProperty("user_alipay", "new@example.com");
        // The last opened controller is this second exchange screen (the record and change screens
        // were never built), and cycling it back to resumed makes it reload the changed Alipay
        // account.
        opened.get(opened.size() - 1).pause().stop().restart().resume();
        // a is reassigned above, so the lambda needs a copy that does not change.
        final SQTJfbActivity back = a;
        assertTrue(Wait.until(() -> text(back, R.id.txjfb_text_zfbzh).equals("new@example.com")));
        click(a.findViewById(R.id.txjfb_bttext_sjhgh));
        assertEquals(GaiPhone1Activity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void exchangeRefusesTooMuchAMissingOrWrongCode() throws Exception {
        final SQTJfbActivity a = openExchange();
        click(a.findViewById(R.id.txjfb_bttext_hqyzm));
        assertEquals("请先输入提现金额", toast());
        // Typing 11, more than the 10 available, raises the toast at once without a tap and makes
        // the code button unclickable.
        type(a, R.id.txjfb_ed_txjf, "11");
        assertEquals("错误，提现金额大于可用余额", toast());
        assertFalse(a.findViewById(R.id.txjfb_bttext_hqyzm).isClickable());
        type(a, R.id.txjfb_ed_txjf, "3");
        click(a.findViewById(R.id.txjfb_bt_jfbdh));
        // An amount with no code is refused locally, before any request.
        assertEquals("请先输入验证码或提现金额", toast());

        type(a, R.id.txjfb_ed_yzm, "000000");
        click(a.findViewById(R.id.txjfb_bt_jfbdh));
        // 000000 reaches the server, which refuses it because no code has been sent for this
        // amount.
        assertTrue(Wait.until(() -> "验证码错误".equals(toast())));
        // A code sent for 3 yuan does not let 11 through: the server checks the amount.
        click(a.findViewById(R.id.txjfb_bttext_hqyzm));
        assertTrue(Wait.until(() -> AccountApi.lastCode(server.store, "13712345678") != null));
        type(a, R.id.txjfb_ed_yzm, AccountApi.lastCode(server.store, "13712345678"));
        type(a, R.id.txjfb_ed_txjf, "11");
        // Typing 11 has just raised the same toast locally, so the count is reset; after the tap,
        // exactly one toast shows that the refusal came from the server.
        ShadowToast.reset();
        click(a.findViewById(R.id.txjfb_bt_jfbdh));
        assertTrue(Wait.until(() -> ShadowToast.shownToastCount() == 1));
        assertEquals("错误，提现金额大于可用余额", toast());
        assertFalse(a.isFinishing());
        // The points are untouched, so the refused exchange changed nothing in the store.
        assertEquals(1050, user("3").get("integral").getAsInt());
    }

    @Test
    public void withdrawalToAlipayChecksTheAmountAndLowersTheBalance() throws Exception {
        final SQTiXianActivity a = open(SQTiXianActivity.class, new Intent().putExtra("duilv", 100)
                .putExtra("txjineshu", "10").putExtra("txjinebei", "5").putExtra("zdyname", "集分宝"));
        assertTrue(Wait.until(() -> text(a, R.id.sqtx_text_kyye).equals("可提现余额50.00元")));
        assertEquals("wallet@example.com", text(a, R.id.sqtx_text_zfbzh));
        // Each pair is an amount and its local toast: empty, below the minimum of 10, and not a
        // multiple of 5.
        String[][] refused = {{"", "请输入提现金额"}, {"5", "最低提现10元"}, {"12", "提现金额须为5的倍数"}};
        for (String[] r : refused) {
            type(a, R.id.sqtx_ed_jine, r[0]);
            click(a.findViewById(R.id.sqtx_bt_tixian));
            assertEquals(r[1], toast());
        }
        // 60 passes the local checks but exceeds the 50.00 balance, so the server refuses it.
        type(a, R.id.sqtx_ed_jine, "60");
        click(a.findViewById(R.id.sqtx_bt_tixian));
        assertTrue(Wait.until(() -> "错误，提现金额大于可用余额".equals(toast())));
        assertFalse(a.isFinishing());

        // 15 is at least 10, a multiple of 5 and within the balance, so it goes through and leaves
        // 50.00 − 15 = 35.00.
        type(a, R.id.sqtx_ed_jine, "15");
        click(a.findViewById(R.id.sqtx_bt_tixian));
        assertTrue(Wait.until(a::isFinishing));
        assertEquals("提现申请已提交", toast());
        assertEquals("35.00", user("3").get("balance").getAsString());
        assertEquals("提现到支付宝wallet@example.com", lastRecord().get("record_title").getAsString());
    }
}
