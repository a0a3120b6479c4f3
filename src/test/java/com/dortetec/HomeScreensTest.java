/*
 * Robolectric tests that start the main window, tap its views and check which fragment shows,
 * which screen an intent starts, which toast appears and what the lists hold. They run against a
 * stub server whose store the tests read and edit. Static helpers start the window and check its
 * permission request, store a logged-in user, wait for the server's click records, find fragments,
 * and scroll list rows into being. Before each test, setUp clears the preferences and drains
 * started intents, so login state and intents from one test do not carry into the next.
 */
package com.dortetec;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dortetec.activity.H5ShopWebAcitivity;
import com.dortetec.activity.JinRiShangXinActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.NineActivity;
import com.dortetec.activity.SuperHuiXuanActivity;
import com.dortetec.activity.ZHJTActivity;
import com.dortetec.activity.ZongHeSearchAcitivity;
import com.dortetec.fragment.FindFragment;
import com.dortetec.fragment.MyFragment;
import com.dortetec.fragment.WalletFragment;
import com.dortetec.fragment.superbackfragment.SuperBackFragment;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.jude.rollviewpager.RollPagerView;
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

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

import static com.dortetec.MainWindowTest.assertShown;
import static com.dortetec.MainWindowTest.click;
import static com.dortetec.MainWindowTest.next;
import static com.dortetec.MainWindowTest.nextClass;
import static com.dortetec.Wait.settled;
import static com.dortetec.MainWindowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main window's commands and Back, the home page's parts, the super-rebate, section and discover pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * One stub server serves every test in the class; tests read its store for sections and click
     * records and edit it to change the goods.
     */
    static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void setUp() {
        // Emptying "dortetec_prefs" removes any user stored by an earlier test; commit writes at
        // once, so the window reads the cleared state.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // Calls next() until it gives null, so the first next() in a test sees only intents that
        // test causes.
        while (next() != null) {
            continue;
        }
    }

    /** Starts the main window, which asks for its four permissions through AndPermission's screen. */
    static ActivityController<MainActivity> main() {
        // setup() takes the activity through create, start and resume before the first intent is
        // read.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Intent ask = next();
        assertEquals("com.yanzhenjie.permission.PermissionActivity", ask.getComponent().getClassName());
        String asked = "";
        // Joins every String[] extra and lets other extras add nothing, so one extra of four
        // permissions yields exactly the list checked below.
        for (String key : ask.getExtras().keySet()) {
            Object value = ask.getExtras().get(key);
            asked += value instanceof String[] ? java.util.Arrays.toString((String[]) value) : "";
        }
        assertEquals("[android.permission.CAMERA, android.permission.CALL_PHONE, "
                + "android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE]", asked);
        return c;
    }

    /**
     * Stores user 1. With authorised false, item taps ask for authorisation first; with true, they
     * open the item.
     */
    static void login(boolean authorised) {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "user_id", "1");
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit()
                .putBoolean("taobao_authorized", authorised).commit();
    }

    /** Waits for the server's click record of user 1 for the item (the record is sent without waiting). */
    static boolean clicked(final String numIid) throws InterruptedException {
        // True once a goods_clicks record on the server names both this item and user "1".
        java.util.function.BooleanSupplier recorded = () -> {
            // Loops over a deep copy, so records the server adds meanwhile do not disturb the
            // iteration.
            for (JsonElement e : server.store.list("goods_clicks").deepCopy()) {
                if (e.getAsJsonObject().get("num_iid").getAsString().equals(numIid)
                        && e.getAsJsonObject().get("user_id").getAsString().equals("1")) {
                    return true;
                }
            }
            return false;
        };
        // A second wait after a failed first one doubles the time allowed before giving up.
        return Wait.until(recorded) || Wait.until(recorded);
    }

    /**
     * Returns the link_url of the home data's section with this id, or null when no section has
     * it.
     */
    static String sectionLink(int id) {
        for (JsonElement e : server.store.obj("home").getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("link_url").getAsString();
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given class in the support fragment manager, or null.
     */
    static Fragment fragment(MainActivity a, Class<?> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    static RecyclerView.ViewHolder row(final RecyclerView rv, final int position) throws InterruptedException {
        // Scrolling first lets a row that is off screen get a view holder; the wait fails the test
        // if the row is never bound.
        rv.scrollToPosition(position);
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theCommandsShowTheirTabsAndBackTwiceLeavesTheApp() throws Exception {
        ActivityController<MainActivity> c = main();
        MainActivity a = c.get();
        // Posted strings act as commands: "superback" and "1" show the super-rebate tab, and
        // "myfragment" shows the My tab.
        EventBus.getDefault().post("superback");
        assertShown(a, SuperBackFragment.class);
        EventBus.getDefault().post("myfragment");
        assertShown(a, MyFragment.class);
        click(a.findViewById(R.id.wd_bt_superquan)); // the My tab's 超级券 posts "superquan"
        assertShown(a, WalletFragment.class);
        EventBus.getDefault().post("1");
        assertShown(a, SuperBackFragment.class);

        // A second screen is opened so the last assertion can check that leaving the app finishes
        // it too.
        NineActivity other = Robolectric.buildActivity(NineActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only warns with a toast; the second, sent right after,
        // finishes the main window.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void theHomeBannerGridAndSectionImagesOpenTheirPages() throws Exception {
        ActivityController<MainActivity> c = main();
        MainActivity a = c.get();
        final RollPagerView banner = a.findViewById(R.id.roll_view_pager);
        assertTrue(Wait.until(() -> banner.getViewPager().getAdapter() != null
                && banner.getViewPager().getChildCount() > 0));
        // Pausing stops the banner rolling on its own, so the pages set below stay put while they
        // are clicked.
        banner.pause();
        // Type 1 opens the web page, type 2 is a command of the main window, type 3 an item page.
        int first = banner.getViewPager().getCurrentItem();
        click(banner.getViewPager().getChildAt(0));
        Intent web = next();
        assertEquals(ZHJTActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人专享券", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("zhjturl").endsWith("/h5/zhuanxiang.html"));
        // setCurrentItem without animation jumps straight to the next banner page.
        banner.getViewPager().setCurrentItem(first + 1, false);
        click(banner.getViewPager().getChildAt(0));
        assertShown(a, SuperBackFragment.class);
        // Returns to the home tab because the previous banner tap switched tabs.
        click(a.findViewById(R.id.home_home));
        banner.getViewPager().setCurrentItem(first + 2, false);
        click(banner.getViewPager().getChildAt(0));
        Intent item = next();
        assertEquals(H5ShopWebAcitivity.class.getName(), item.getComponent().getClassName());
        assertEquals("600014", item.getStringExtra("isshopid"));

        // The grid: ten entries; tabs by command, screens, the section links' pages, and two not yet open.
        final RecyclerView grid = a.findViewById(R.id.grid_body);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Rows 0 and 1 switch tabs, so each is followed by a tap on the home tab.
        click(row(grid, 0).itemView);
        assertShown(a, SuperBackFragment.class);
        click(a.findViewById(R.id.home_home));
        click(row(grid, 1).itemView);
        assertShown(a, WalletFragment.class);
        click(a.findViewById(R.id.home_home));
        click(row(grid, 2).itemView);
        assertEquals(NineActivity.class.getName(), nextClass());
        click(row(grid, 3).itemView);
        // Row 3 starts nothing.
        assertNull(next());
        click(row(grid, 4).itemView);
        web = next();
        assertEquals("海淘", web.getStringExtra("title"));
        assertEquals("https://www.tmall.hk/", web.getStringExtra("zhjturl"));
        click(row(grid, 6).itemView);
        assertEquals(SuperHuiXuanActivity.class.getName(), nextClass());
        click(row(grid, 7).itemView);
        assertEquals("shangcheng", next().getStringExtra("upstate"));
        click(row(grid, 8).itemView);
        assertEquals("https://union-click.jd.com/", next().getStringExtra("zhjturl"));
        click(row(grid, 9).itemView);
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
        // Row 5 switches to the discover page, so the home tab is tapped again afterwards.
        click(row(grid, 5).itemView);
        assertShown(a, FindFragment.class);
        click(a.findViewById(R.id.home_home));

        // Section images: 淘抢购 opens its section's page; 今日专享 and 红包 are not open yet.
        click(a.findViewById(R.id.taoqianggou));
        web = next();
        assertEquals("淘抢购", web.getStringExtra("title"));
        // The page opened is the link of the server's section with id 14.
        assertEquals(sectionLink(14), web.getStringExtra("zhjturl"));
        click(a.findViewById(R.id.hongbao));
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGoodsAndTheBiQiangStripOpenItemsAfterLoginAndAuthorisation() throws Exception {
        ActivityController<MainActivity> c = main();
        MainActivity a = c.get();
        final RecyclerView strip = a.findViewById(R.id.hengxiang_body);
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Waits until the strip has rows and the goods list holds its first page of 10.
        assertTrue(Wait.until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0
                && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        click(row(strip, 0).itemView);
        // With no stored user, a tap warns and starts the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        // Not yet authorised: the tap asks for the Taobao sign-in; once it succeeds the next tap opens the item.
        login(false);
        click(row(strip, 0).itemView);
        // showedToast finds the authorisation warning among all toasts shown, since the latest
        // toast is already the success message.
        assertTrue(ShadowToast.showedToast("请先授权淘宝账号"));
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        // This tap starts no intent.
        assertNull(next());
        click(row(strip, 0).itemView);
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=5600000001", next().getDataString());
        // The tap also sends the server a click record for this item and user 1.
        assertTrue(clicked("5600000001"));
        click(row(rv, 1).itemView);
        assertTrue(next().getDataString().startsWith("https://uland.taobao.com/coupon/edetail?itemId="));

        // 价格, 返利 and 券额: the first tap sorts up, the next down.
        int[] sorts = {R.id.jiage, R.id.fanli, R.id.quane};
        // For each of 价格, 返利 and 券额, these are the expected first-row titles after the first and
        // the second tap.
        final String[][] firsts = {{"保温杯 好物1", "香薰 好物12"}, {"数据线 好物3", "衣架 好物11"}, {"收纳盒 好物4", "数据线 好物3"}};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                final String first = firsts[i][j];
                // the list's own order also starts with 好物1: 价格 up is told apart by its second row
                final String second = i == 0 && j == 0 ? "数据线 好物3" : "";
                click(a.findViewById(sorts[i]));
                // Row 1 must be bound too. For every case but the first, second is "" and
                // contains("") always holds, so only row 0 is checked. On the first 价格 tap, row 0
                // must hold 保温杯 好物1 and row 1 must hold 数据线 好物3.
                assertTrue(first, Wait.until(() -> rv.findViewHolderForAdapterPosition(1) != null
                        && text(rv, 0, R.id.linear_title).contains(first) && text(rv, 1, R.id.linear_title).contains(second)));
            }
        }

        // 更多: the popup's grid of tab names selects a tab.
        final android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tabLayout);
        click(a.findViewById(R.id.tab_more));
        // The latest popup window holds the grid of tab names.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row((RecyclerView) popup.findViewById(R.id.recycler_grid), 2).itemView);
        assertEquals(2, tabs.getSelectedTabPosition());
        // Tab 2's list holds 3 rows.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 3));
        final SmartRefreshLayout more = a.findViewById(R.id.smartLayout_recyclerview);
        // Each poll calls autoLoadmore() to ask for more rows; the && false keeps that call from
        // ending the wait, so only the "没有更多数据了" toast does.
        assertTrue(Wait.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()) || more.autoLoadmore() && false));

        // List/grid, the scroll indicator while dragging and back to top when idle, pull to refresh.
        click(a.findViewById(R.id.list_change));
        // The toggle switches the grid between 2 columns and 1.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        click(a.findViewById(R.id.list_change));
        assertEquals(1, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        long t0 = android.os.SystemClock.uptimeMillis();
        // A drag from y 300 up to y 100 scrolls the list while the finger is still down.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, 50, 300, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 50, android.view.MotionEvent.ACTION_MOVE, 50, 100, 0));
        // While dragging, the position counter shows and the back-to-top button hides.
        assertEquals(View.VISIBLE, a.findViewById(R.id.gundong_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.zhiding).getVisibility());
        int last = ((GridLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        // The counter reads the last visible position plus one, over the total row count.
        assertEquals(last + 1 + "", ((TextView) a.findViewById(R.id.home_text_gundong)).getText().toString());
        assertEquals(rv.getAdapter().getItemCount() + "", ((TextView) a.findViewById(R.id.home_text_zongliang)).getText().toString());
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 5000, android.view.MotionEvent.ACTION_UP, 50, 100, 0));
        // stopScroll brings the list to rest; after that the counter hides and the back-to-top
        // button shows.
        rv.stopScroll();
        assertEquals(View.GONE, a.findViewById(R.id.gundong_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.zhiding).getVisibility());
        click(a.findViewById(R.id.zhiding));
        // Back-to-top brings row 0 into view.
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(0) != null));
        ((SmartRefreshLayout) a.findViewById(R.id.smartLayout)).autoRefresh();
        // A refresh rebuilds the 4 tabs, selects the first and reloads its 10 rows.
        assertTrue(Wait.until(() -> tabs.getTabCount() == 4 && tabs.getSelectedTabPosition() == 0
                && rv.getAdapter().getItemCount() == 10));

        // The search bar, the marquee, and a retry without and with a network.
        click(a.findViewById(R.id.home_search));
        Intent search = next();
        assertEquals(ZongHeSearchAcitivity.class.getName(), search.getComponent().getClassName());
        assertEquals("taobao", search.getStringExtra("upstate"));
        View marquee = a.findViewById(R.id.marqueeview);
        assertTrue(((TextView) ((android.view.ViewGroup) marquee).getChildAt(0)).getText().toString().startsWith("心中有阳光"));
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Without an active network, a retry tap warns and keeps the error view shown; once the
        // network is restored, the retry hides the view and reloads the 10 rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a.findViewById(R.id.network_error));
        assertEquals("请联网", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.network_error).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(a.findViewById(R.id.network_error));
        assertEquals(View.GONE, a.findViewById(R.id.network_error).getVisibility());
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10));
    }

    @Test
    public void theSignInPageNeedsALoginAndSignsTheUserInForToday() throws Exception {
        MainActivity a = main().get();
        click(a.findViewById(R.id.home_img_qiandao));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The sign-in entry behaves like item taps: with no user stored, it starts the login
        // screen.
        assertEquals(LoginActivity.class.getName(), nextClass());
        login(false);
        click(a.findViewById(R.id.home_img_qiandao));
        Intent page = next();
        assertEquals(ZHJTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("签到", page.getStringExtra("title"));
        String url = page.getStringExtra("zhjturl");
        // The page URL carries user 1 and the stub server's local address as its domain.
        assertTrue(url.contains("/h5/qiandao.html?userId=1&domain_Name=http://127.0.0.1:"));
        // Fetches that page from the stub server and checks its HTML for two character-reference
        // strings.
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("&#23567;&#22810;") && html.contains("&#24050;&#31614;&#21040;"));
        }
    }

    @Test
    public void theSuperRebatePageAndTheSectionScreensShowTheirSectionsGoods() throws Exception {
        MainActivity a = main().get();
        click(a.findViewById(R.id.home_superback));
        Fragment page = fragment(a, SuperBackFragment.class);
        final RecyclerView rv = page.getView().findViewById(R.id.superback_rv);
        final View advert = page.getView().findViewById(R.id.superback_advert);
        // Waits for the 4 section rows and the advert to show.
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4
                && advert.getVisibility() == View.VISIBLE));
        assertTrue(text(rv, 0, R.id.linear_title).contains("真皮单肩斜挎女包"));
        click(page.getView().findViewById(R.id.superback_list_change));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Without a login, the tap starts the login screen; after login(true), the same tap opens
        // a web link and records a click of item 600018.
        click(row(rv, 3).itemView);
        assertEquals(LoginActivity.class.getName(), nextClass());
        login(true);
        click(row(rv, 3).itemView);
        assertTrue(next().getDataString().startsWith("http"));
        assertTrue(clicked("600018"));

        // Each section screen, as the main window's commands open it, shows its own section.
        String[][] sections = {{"9块9", "苹果手机壳防摔透明"}, {"超级惠选", "夏季碎花雪纺连衣裙女"}, {"今日上新", "韩版帆布托特女包"}};
        Class<?>[] screens = {NineActivity.class, SuperHuiXuanActivity.class, JinRiShangXinActivity.class};
        for (int i = 0; i < 3; i++) {
            // Each section screen is built directly rather than through the main window.
            android.app.Activity s = Robolectric.buildActivity((Class<android.app.Activity>) screens[i]).setup().get();
            assertEquals(sections[i][0], ((TextView) s.findViewById(R.id.section_title)).getText().toString());
            final RecyclerView list = s.findViewById(R.id.superback_rv);
            assertTrue(Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
            assertTrue(text(list, 0, R.id.linear_title).contains(sections[i][1]));
        }
    }

    @Test
    public void theDiscoverPageLinksEntriesGoodsAndSearch() throws Exception {
        MainActivity a = main().get();
        click(a.findViewById(R.id.home_find));
        Fragment page = fragment(a, FindFragment.class);
        final View v = page.getView();
        final RecyclerView rv = v.findViewById(R.id.find_recy_vertical);
        // The discover list first holds 5 rows.
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5));
        int[] links = {R.id.find_bt_taoqg, R.id.find_bt_juhs, R.id.find_bt_taobtm};
        String[] titles = {"淘抢购", "聚划算", "淘宝特卖"};
        String[] paths = {"/h5/taoqianggou.html", "/h5/juhuasuan.html", "/h5/temai.html"};
        // Each link button starts a web screen with its own title and page path.
        for (int i = 0; i < 3; i++) {
            click(v.findViewById(links[i]));
            Intent web = next();
            assertEquals(titles[i], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("zhjturl").endsWith(paths[i]));
        }
        RecyclerView strip = v.findViewById(R.id.find_recy_horizaontal);
        // Strip entries 0 and 1 open section screens; entry 2 only warns.
        click(row(strip, 0).itemView);
        assertEquals(SuperHuiXuanActivity.class.getName(), nextClass());
        click(row(strip, 1).itemView);
        assertEquals(NineActivity.class.getName(), nextClass());
        click(row(strip, 2).itemView);
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.find_bttext_search));
        assertEquals(ZongHeSearchAcitivity.class.getName(), nextClass());

        final SmartRefreshLayout more = v.findViewById(R.id.smartLayout_recyclerview);
        // Asking for more grows the list to 10; the refresh below brings it back to the first 5.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10 || more.autoLoadmore() && false));
        ((SmartRefreshLayout) v.findViewById(R.id.smartLayout)).autoRefresh();
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 5));
        click(row(rv, 2).itemView);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        login(true);
        // The item now opens a web link, and the server gets a click record for 600004.
        click(row(rv, 2).itemView);
        assertTrue(next().getDataString().startsWith("http"));
        assertTrue(clicked("600004"));
    }

    @Test
    public void aSuperRebateRowWhoseCouponsAreAllGoneShowsAnEmptyBar() throws Exception {
        // Adding section 1 to item 600003 puts it on the super-rebate list, which then holds 5
        // rows instead of 4.
        server.store.find("goods", "num_iid", "600003").getAsJsonArray("sections").add(1); // coupon_total_count 0
        MainActivity a = main().get();
        click(a.findViewById(R.id.home_superback));
        final RecyclerView rv = fragment(a, SuperBackFragment.class).getView().findViewById(R.id.superback_rv);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5));
        int shown = 0;
        // Exactly one of the 5 rows must carry that title, and its bar must read 0.
        for (int i = 0; i < 5; i++) {
            View item = row(rv, i).itemView;
            if (((TextView) item.findViewById(R.id.linear_title)).getText().toString().contains("宽松纯棉短袖T恤女")) {
                assertEquals(0, ((android.widget.ProgressBar) item.findViewById(R.id.progressBar)).getProgress());
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void aPullForMoreBeforeTheDiscoverGoodsArriveWaitsForTheFirstPage() throws Exception {
        MainActivity a = main().get();
        final View v;
        // The server holds its replies while the user opens the page and pulls for more.
        synchronized (server.store) {
            click(a.findViewById(R.id.home_find));
            v = fragment(a, FindFragment.class).getView();
            // autoLoadmore returns true, so the pull is accepted before the first page arrives.
            assertTrue(((SmartRefreshLayout) v.findViewById(R.id.smartLayout_recyclerview)).autoLoadmore());
            Wait.until(() -> true);
        }
        // After the lock is released, the first page of 5 must still arrive, and a further load
        // brings the list to 10.
        final RecyclerView rv = v.findViewById(R.id.find_recy_vertical);
        final SmartRefreshLayout more = v.findViewById(R.id.smartLayout_recyclerview);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 10 || more.autoLoadmore() && false));
    }

    @Test
    public void discoverGoodsThatLandAfterTheWindowIsGoneAreDropped() throws Exception {
        ActivityController<MainActivity> c = main();
        // The window must be settled before the page is opened.
        assertTrue(settled());
        synchronized (server.store) {
            click(c.get().findViewById(R.id.home_find)); // the page asks for its goods
            // The window is destroyed while the lock is still held, so the page's goods can only
            // come back after it is gone.
            c.pause().stop().destroy();
        }
        // settled() must still hold after that late reply.
        assertTrue(settled());
    }
}
