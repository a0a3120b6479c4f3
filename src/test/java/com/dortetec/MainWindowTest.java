/*
 * Robolectric tests of the app's main flows against the shared stub server: the first-run guide
 * and the start screen, the main window's bottom tabs and the string commands posted on the
 * default EventBus, the home page's goods list with sorting, load-more and filtering, and a
 * section page. Each test starts from cleared preferences and an empty queue of started
 * activities. Waiting goes through Wait.until, which idles the main looper until a condition
 * holds, so replies from the server's threads reach their callbacks. Helpers read the list rows,
 * the shown fragment and the next started screen.
 */
package com.dortetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortetec.activity.JinRiShangXinActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.NineActivity;
import com.dortetec.activity.QiDongActivity;
import com.dortetec.activity.SuperHuiXuanActivity;
import com.dortetec.activity.WelcomeActivity;
import com.dortetec.activity.ZHJTActivity;
import com.dortetec.activity.ZongHeSearchAcitivity;
import com.dortetec.fragment.FindFragment;
import com.dortetec.fragment.HomeFragment;
import com.dortetec.fragment.MyFragment;
import com.dortetec.fragment.WalletFragment;
import com.dortetec.fragment.superbackfragment.SuperBackFragment;
import com.dortetec.utils.PrefUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain, the main window's tabs and commands, the home page and a section's goods page. */
@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

    /**
     * Starts the shared stub server, or reuses it, before any test in the class sends a request.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void setUp() {
        // Wipes the app's preference file so the first-run flag and any login from an earlier test
        // are gone.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // Drains the started-activity queue left from earlier, so next() only sees screens this
        // test starts.
        while (next() != null) {
            continue;
        }
    }

    /**
     * Takes and removes the oldest started intent recorded on the application's shadow, or returns
     * null when there is none.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Class name of the next started screen, or null when nothing was started, so asserting null
     * means no start.
     */
    static String nextClass() {
        Intent i = next();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Clicks, then runs the main looper so the debounced bindings take the next click. */
    static void click(View v) throws InterruptedException {
        // Wait.until with a condition that is always true idles the main looper once and returns
        // at once.
        v.performClick();
        Wait.until(() -> true);
    }

    static String text(RecyclerView rv, int position, int id) {
        // A row that is not laid out has no holder; returning "" then keeps a Wait.until condition
        // polling instead of throwing.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static void assertShown(Activity a, Class<?> page) throws InterruptedException {
        Wait.until(() -> true);
        int shown = 0;
        // Each fragment of the app's own package must be visible exactly when it is of the
        // expected class; fragments of other packages are skipped, and the count requires that
        // exactly one shown fragment matches.
        for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
            if (!f.getClass().getName().startsWith("com.dortetec")) {
                continue;
            }
            assertEquals(f.getClass().getSimpleName(), page.isInstance(f), !f.isHidden());
            shown += page.isInstance(f) ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void theFirstRunShowsTheGuideOnceAndLaterRunsGoThroughTheStartScreen() throws Exception {
        // First run: the guide has four pages and its enter button appears only on the last one,
        // index 3, and hides again on index 2.
        WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.welcome_vp);
        View enter = guide.findViewById(R.id.welcome_text);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pages.setCurrentItem(2, false);
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(3, false);
        click(enter);
        assertEquals(MainActivity.class.getName(), nextClass());
        assertTrue(guide.isFinishing());
        // Entering from the guide stores "isfirst" as "1", which the second run below reads.
        assertEquals("1", PrefUtils.getString(guide, "isfirst", "0"));

        // Once the flag is set the guide inflates no pager, finishes at once and starts the start
        // screen instead.
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(later.findViewById(R.id.welcome_vp));
        assertTrue(later.isFinishing());
        Intent start = next();
        assertEquals(QiDongActivity.class.getName(), start.getComponent().getClassName());
        QiDongActivity startScreen = Robolectric.buildActivity(QiDongActivity.class, start).setup().get();
        // The start screen starts nothing right away; idling the clock by 1500 ms fires its
        // delayed start of MainActivity.
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), nextClass());
        assertTrue(startScreen.isFinishing());
    }

    @Test
    public void theTabsAndTheCommandsOfThePagesShowTheirPagesAndScreens() throws Exception {
        // setup() takes the activity through create, start and resume, so the home tab and its
        // requests are live.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertTrue(((RadioButton) a.findViewById(R.id.home_home)).isChecked());
        assertShown(a, HomeFragment.class);
        // Each bottom tab shows its own page and hides the other four.
        click(a.findViewById(R.id.home_superback));
        assertShown(a, SuperBackFragment.class);
        click(a.findViewById(R.id.home_wallet));
        assertShown(a, WalletFragment.class);
        click(a.findViewById(R.id.home_my));
        assertShown(a, MyFragment.class);
        click(a.findViewById(R.id.home_home));
        assertShown(a, HomeFragment.class);

        // Commands posted by the home grid, banners and the My tab.
        EventBus.getDefault().post("find");
        // "find" and "2" switch tabs and check the matching radio button, while "3", "7", "8" and
        // "12" start screens instead of changing the tab.
        assertShown(a, FindFragment.class);
        assertTrue(((RadioButton) a.findViewById(R.id.home_find)).isChecked());
        EventBus.getDefault().post("2");
        assertShown(a, WalletFragment.class);
        assertTrue(((RadioButton) a.findViewById(R.id.home_wallet)).isChecked());
        EventBus.getDefault().post("3");
        assertEquals(NineActivity.class.getName(), nextClass());
        EventBus.getDefault().post("7");
        assertEquals(SuperHuiXuanActivity.class.getName(), nextClass());
        EventBus.getDefault().post("8");
        assertEquals(ZongHeSearchAcitivity.class.getName(), nextClass());
        EventBus.getDefault().post("12");
        assertEquals(JinRiShangXinActivity.class.getName(), nextClass());

        // The discover page: its buttons open the section's banner pages.
        EventBus.getDefault().post("6");
        final RecyclerView found = a.findViewById(R.id.find_recy_vertical);
        // After "6" the discover list must fill with five rows from the server.
        assertTrue(Wait.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 5));
        click(a.findViewById(R.id.find_bt_zhuanxiang));
        Intent web = next();
        assertEquals(ZHJTActivity.class.getName(), web.getComponent().getClassName());
        // The title extra carries the button's label to the web page screen.
        assertEquals("专享券", web.getStringExtra("title"));
        // The activity is paused and stopped but not destroyed.
        c.pause().stop();
    }

    @Test
    public void theHomePageListsTabGoodsSortsLoadsMoreAndFiltersFromTheFirstPage() throws Exception {
        // The home page loads its tabs, its first page of ten goods and the current session label
        // independently, so the wait covers all three.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        final TabLayout tabs = a.findViewById(R.id.tabLayout);
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        final TextView session = a.findViewById(R.id.home_time_chang);
        assertTrue(Wait.until(() -> tabs.getTabCount() == 4 && rv.getAdapter() != null
                && rv.getAdapter().getItemCount() == 10 && session.length() > 0));
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        // The session label is two digits followed by 点场.
        assertTrue(session.getText().toString().matches("\\d\\d点场"));

        // 销量: the group's goods by sales, and the next page keeps that order.
        click(a.findViewById(R.id.xiaoliang));
        // The sort by sales reloads the first page; its first row is then the group's top seller.
        assertTrue(Wait.until(() -> rv.getVisibility() == View.VISIBLE
                && text(rv, 0, R.id.linear_title).contains("香薰 好物12")));
        final SmartRefreshLayout more = a.findViewById(R.id.smartLayout_recyclerview);
        // Each poll calls autoLoadmore() to trigger a load-more; the "&& false" keeps that call
        // from ending the wait, so only the count reaching 12 (10 plus the two on page 2) does.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 12 || more.autoLoadmore() && false));
        // Scrolling binds the row at position 11, which text() needs to read it.
        rv.scrollToPosition(11);
        assertTrue(Wait.until(() -> text(rv, 11, R.id.linear_title).contains("保温杯 好物1")));
        // Page 2 keeps the sales order: position 10 is 雨伞 好物2 and position 11 is 保温杯 好物1.
        assertTrue(text(rv, 10, R.id.linear_title).contains("雨伞 好物2"));

        // A goods tap needs a login first.
        click(rv.findViewHolderForAdapterPosition(11).itemView);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextClass());

        // The filter, after that load-more, starts from the first page: Tmall goods after coupon from
        // 10 to 30, then a title and range whose matches load more; half a price range is refused; a range with no goods shows the empty picture.
        click(a.findViewById(R.id.shaixuan));
        // Filter one: a store choice with an after-coupon price range of 10 to 30 matches four
        // goods, so the list shrinks from 12 to 4.
        click(a.findViewById(R.id.shaixuan_tianmao));
        ((EditText) a.findViewById(R.id.shaixuan_bootom_price)).setText("10");
        ((EditText) a.findViewById(R.id.shaixuan_top_price)).setText("30");
        click(a.findViewById(R.id.yes));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 4));
        // A filter whose 11 matches span two pages: load-more sends the filter again with page 2.
        click(a.findViewById(R.id.shaixuan));
        // Filter two: title 好物 and range 11 to 100 match eleven goods, so the first page holds 10
        // and the load-more that sends the filter again with page 2 adds the last one, giving 11.
        click(a.findViewById(R.id.shaixuan_all));
        ((EditText) a.findViewById(R.id.shaixuan_edtext)).setText("好物");
        ((EditText) a.findViewById(R.id.shaixuan_bootom_price)).setText("11");
        ((EditText) a.findViewById(R.id.shaixuan_top_price)).setText("100");
        click(a.findViewById(R.id.yes));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10 && text(rv, 0, R.id.linear_title).contains("雨伞")));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() > 10 || more.autoLoadmore() && false));
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollToPosition(10);
        assertTrue(Wait.until(() -> text(rv, 10, R.id.linear_title).contains("香薰 好物12")));
        click(a.findViewById(R.id.shaixuan));
        ((EditText) a.findViewById(R.id.shaixuan_top_price)).setText("");
        click(a.findViewById(R.id.yes));
        assertEquals("请输入最高价格", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.shaixuan_bootom_price)).setText("5");
        ((EditText) a.findViewById(R.id.shaixuan_top_price)).setText("6");
        // A range of 5 to 6 matches nothing, so the empty picture shows and the list is hidden.
        click(a.findViewById(R.id.yes));
        final View empty = a.findViewById(R.id.noshop_icon);
        assertTrue(Wait.until(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, rv.getVisibility());

        // 今日上新 opens its section's goods.
        click(a.findViewById(R.id.jinrishangxin));
        Intent shangxin = next();
        assertEquals(JinRiShangXinActivity.class.getName(), shangxin.getComponent().getClassName());
        // The 今日上新 button passes section id 12 in the "shangxinid" extra.
        assertEquals(12, shangxin.getIntExtra("shangxinid", 0));

        c.pause().stop();
    }

    @Test
    public void aSectionPageListsItsGoodsLoadsMoreAndOpensAnItemForAnAuthorisedUser() throws Exception {
        // Opened directly with section id 6: the first page has five goods and one load-more
        // brings ten.
        JinRiShangXinActivity a = Robolectric.buildActivity(JinRiShangXinActivity.class,
                new Intent().putExtra("shangxinid", 6)).setup().get();
        assertEquals("今日上新", ((TextView) a.findViewById(R.id.section_title)).getText().toString());
        final RecyclerView rv = a.findViewById(R.id.superback_rv);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5));
        final SmartRefreshLayout refresh = a.findViewById(R.id.superback_refresh);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10 || refresh.autoLoadmore() && false));
        // Ends the running load-more and lets 500 ms pass so the next autoLoadmore() can start;
        // the page after the tenth good is empty, so it shows the no-more-data toast.
        refresh.finishLoadmore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Wait.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()) || refresh.autoLoadmore() && false));
        click(a.findViewById(R.id.superback_list_change));
        // The list switch changes the layout to a grid of two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        // A stored user id and the authorisation flag let a goods tap open the item's http URL
        // instead of the login.
        PrefUtils.putString(a, "user_id", "1");
        a.getSharedPreferences("dortetec_prefs", 0).edit().putBoolean("taobao_authorized", true).commit();
        rv.scrollToPosition(0);
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(0) != null));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent item = next();
        assertFalse(item == null);
        assertTrue(item.getDataString().startsWith("http"));
        click(a.findViewById(R.id.section_back));
        // The back button finishes the section page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPullForMoreBeforeTheHomeGoodsArriveWaitsForTheFirstPage() throws Exception {
        ActivityController<MainActivity> c;
        // The server holds its replies while the user pulls for more.
        synchronized (StubServer.shared().store) {
            c = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.smartLayout_recyclerview)).autoLoadmore());
            Wait.until(() -> true);
        }
        final RecyclerView rv = c.get().findViewById(R.id.recycler_view);
        final SmartRefreshLayout more = c.get().findViewById(R.id.smartLayout_recyclerview);
        // Once the lock is released the first page arrives as ten goods and a later load-more adds
        // page 2 to reach 12, without the early pull breaking the order.
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 12 || more.autoLoadmore() && false));
        c.pause().stop();
    }

    @Test
    public void aSessionReplyThatLandsAfterTheHomePageIsGoneIsDropped() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final TextView session = c.get().findViewById(R.id.home_time_chang);
        // Waits for the session label and for every request to end, so only the requests started
        // below are in flight.
        assertTrue(Wait.until(() -> session.length() > 0) && Wait.settled());
        synchronized (StubServer.shared().store) {
            // With the lock held, resuming asks again and the activity is destroyed before any
            // reply; settled() then runs the late callbacks, which must not throw on the destroyed
            // page.
            c.pause().resume(); // the resumed home page asks for its 必抢 goods again
            c.pause().stop().destroy();
        }
        assertTrue(Wait.settled());
    }

    @Test
    public void aTabChosenAfterASortLoadsItsNextPageInItsOwnOrder() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        final TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertTrue(Wait.until(() -> tabs.getTabCount() == 4 && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        tabs.getTabAt(1).select();
        // The second tab has three goods; sorting it by price up puts 牛仔裤 好物15 at position 1.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 3));
        click(a.findViewById(R.id.jiage)); // 价格 up on this tab
        assertTrue(Wait.until(() -> text(rv, 1, R.id.linear_title).contains("牛仔裤 好物15")));
        tabs.getTabAt(0).select();
        final SmartRefreshLayout more = a.findViewById(R.id.smartLayout_recyclerview);
        // Going back to the first tab reloads its ten goods, and its load-more must use the first
        // tab's own order, not the price sort chosen on the other tab.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 12 || more.autoLoadmore() && false));
        rv.scrollToPosition(11);
        assertTrue(Wait.until(() -> text(rv, 11, R.id.linear_title).contains("香薰 好物12")));
        // In that order position 10 is 衣架 好物11 and position 11 is 香薰 好物12, unlike the sales order
        // of the home page test.
        assertTrue(text(rv, 10, R.id.linear_title).contains("衣架 好物11"));
    }
}
