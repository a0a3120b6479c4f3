/*
 * Drives the search entry screen, the keyword shop results screen, the whole-site search screen
 * and the in-app web page through Robolectric against the shared stub server, checking what each
 * click starts, toasts or stores. Every test begins from empty preferences and an empty queue of
 * started intents, so `next()` only returns intents that the test itself caused. The shared
 * `click` helpers are used for every tap so that pending main-looper work runs before the next
 * assertion. Asynchronous list loads are checked with `Wait.until` conditions rather than fixed
 * delays.
 */
package com.dortetec.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search entry, the keyword results and the search history screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        // One server instance serves every test in the class; its `store` is read later to count
        // recorded clicks.
        server = StubServer.shared();
    }

    @Before
    public void setUp() {
        // Clearing the preferences file removes the login, the authorisation flag and the search
        // history, so history assertions start from an empty list.
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        // Each pass takes one intent in the condition and one in the body, so the loop runs until
        // the started-activity queue is empty.
        while (next() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Pops the oldest intent not yet read, or null when nothing was started since the last call.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks, then runs the main looper so the debounced bindings take the next click. */
    static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    static void click(View v) throws InterruptedException {
        v.performClick();
        Wait.until(() -> true);
    }

    /**
     * Only stores the user id and the authorisation flag; no token is written, so these tests only
     * depend on the screens reading these two values.
     */
    static void loggedIn(boolean authorised) {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "user_id", "1");
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit()
                .putBoolean("taobao_authorized", authorised).commit();
    }

    static String title(RecyclerView rv, int position, int titleId) {
        // Throws NullPointerException when the row at `position` is not bound yet, so callers test
        // the holder for null earlier in the same wait condition.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(titleId)).getText().toString();
    }

    @Test
    public void zongHeSearchesEachTargetKeepsHistoryAndOpensBanners() throws Exception {
        ZongHeSearchAcitivity a = Robolectric.buildActivity(ZongHeSearchAcitivity.class).setup().get();
        EditText box = a.findViewById(R.id.home_search);
        // Whitespace only counts as empty: the search is refused with a toast and nothing is
        // started.
        box.setText("   ");
        click(a, R.id.zonghe_fanli_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        box.setText("充电宝");
        click(a, R.id.zonghe_fanli_search);
        // The shop target passes the keyword under the extra `shopname`; the whole-site target
        // used below passes it under `shopName`, so the two keys differ only in case.
        Intent taobao = next();
        assertEquals(TaoBaoShopActivity.class.getName(), taobao.getComponent().getClassName());
        assertEquals("充电宝", taobao.getStringExtra("shopname"));

        // Switching the target makes the same search button open a web search page instead of the
        // in-app results screen.
        click(a, R.id.jingdong_fanli);
        box.setText("耳机");
        click(a, R.id.zonghe_fanli_search);
        assertTrue(next().getDataString().contains("so.m.jd.com"));

        click(a, R.id.super_search);
        LabelsView hot = a.findViewById(R.id.labels_shop);
        // Taps the first hot label from the server; with the whole-site target chosen it opens the
        // whole-site search screen instead of the shop results screen.
        click(hot.getChildAt(0));
        Intent whole = next();
        assertEquals(ZhanNeiSearchActivity.class.getName(), whole.getComponent().getClassName());
        assertEquals("连衣裙", whole.getStringExtra("shopName"));
        // The history is newest first: the three searches were 充电宝, 耳机, then 连衣裙, so the list
        // reads [连衣裙, 耳机, 充电宝].
        assertEquals("[连衣裙, 耳机, 充电宝]", PrefUtils.getSearchHistory().toString());

        // The history is kept across starts; a history label searches again.
        a = Robolectric.buildActivity(ZongHeSearchAcitivity.class).setup().get();
        LabelsView history = a.findViewById(R.id.zuijin_labels_shop);
        assertEquals(3, history.getChildCount());
        // The third label is the oldest entry, 充电宝; searching it again moves it to the front of
        // the stored history instead of adding a second copy.
        click(history.getChildAt(2));
        assertEquals("充电宝", next().getStringExtra("shopname"));
        assertEquals("充电宝", PrefUtils.getSearchHistory().get(0));
        // Deleting empties both the label view and the stored list.
        click(a, R.id.zonghe_search_delete);
        assertEquals(0, history.getChildCount());
        assertTrue(PrefUtils.getSearchHistory().isEmpty());

        // Banners of section 33: type 1 opens the web page, type 3 with an item id the item page.
        final RollPagerView banner = a.findViewById(R.id.zonghe_search_view_pager);
        // The banner adapter arrives only after the section request answers, so the test waits for
        // both an adapter and a first page view.
        assertTrue(Wait.until(() -> banner.getViewPager().getAdapter() != null
                && banner.getViewPager().getChildCount() > 0));
        click(banner.getViewPager().getChildAt(0));
        Intent web = next();
        assertEquals(ZHJTActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人专享", web.getStringExtra("title"));
        // Jumping without animation lets the second page be bound at once, before its child is
        // clicked.
        banner.getViewPager().setCurrentItem(1, false);
        Wait.until(() -> true);
        click(banner.getViewPager().getChildAt(1));
        // The second banner carries an item id, which is passed on as `isshopid`.
        assertEquals("600006", next().getStringExtra("isshopid"));
    }

    @Test
    public void taoBaoShopListsSortsAndFilters() throws Exception {
        final TaoBaoShopActivity a = Robolectric.buildActivity(TaoBaoShopActivity.class,
                new Intent().putExtra("shopname", "电脑")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.taobao_fanli_shop_recycle);
        // The stub answers 电脑 with two goods; the list is only ready once the adapter exists and
        // holds both.
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        // Sorting by rebate reloads the list, so the wait checks the title of row 0 rather than
        // the count, which stays at 2.
        click(a, R.id.taobao_fanli_fanli);
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(0) != null
                && title(rv, 0, R.id.taobao_fanli_linear_title).contains("游戏台式电脑主机")));
        TextView rebate = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.taobao_fanli_linear_fanlijia);
        // The rebate is shown with the prefix 返￥ and two decimals, for example 90 becomes 返￥90.00.
        assertEquals("返￥90.00", rebate.getText().toString());
        click(a, R.id.switch_layout);
        // The grid has two columns, and its rows use view type 1 instead of the list row type.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).getItemViewType() == 1));

        // The filter: half a price range is refused; a full one and Tmall only are applied.
        ((EditText) a.findViewById(R.id.home_search)).setText("鞋");
        click(a, R.id.taobao_fanli_search);
        // A new keyword reloads with the current layout and sort; 鞋 yields four goods.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 4));
        click(a, R.id.taobao_fanli_shaixuan);
        // The filter opens as a popup window, so its fields are found in the latest popup's
        // content view rather than in the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.fanli_bootom_price)).setText("100");
        click(popup.findViewById(R.id.fanli_ok));
        assertEquals("请输入最高价格", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.fanli_bootom_price)).setText("");
        ((EditText) popup.findViewById(R.id.fanli_top_price)).setText("200");
        click(popup.findViewById(R.id.fanli_ok));
        assertEquals("请输入最低价格", ShadowToast.getTextOfLatestToast());
        // Both fields empty again: the filter applies with no price range.
        ((EditText) popup.findViewById(R.id.fanli_top_price)).setText("");
        click(popup.findViewById(R.id.fanli_ok));
        // With neither price set the filter closes; the next steps refill the same content view,
        // which the screen can show again.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((EditText) popup.findViewById(R.id.fanli_top_price)).setText("200");
        ((EditText) popup.findViewById(R.id.fanli_bootom_price)).setText("100");
        click(popup.findViewById(R.id.fanli_ok));
        // The range 100 to 200 keeps two of the four goods.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 2));
        // The 综合 sort reloads with no filter, which brings back all four goods.
        click(a, R.id.taobao_fanli_zonghe);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 4));
        click(a, R.id.taobao_fanli_shaixuan);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The checkbox toggles on a plain performClick; only the confirm button needs the looper
        // run by `click`.
        popup.findViewById(R.id.fanli_shangjia_tianmao).performClick();
        click(popup.findViewById(R.id.fanli_ok));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1));

        // An empty result shows the empty picture.
        ((EditText) a.findViewById(R.id.home_search)).setText("火箭");
        click(a, R.id.taobao_fanli_search);
        // No goods at all hides the list and shows the `network_error` view, the same view used
        // for a failed load.
        assertTrue(Wait.until(() -> a.findViewById(R.id.network_error).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, rv.getVisibility());
        ((EditText) a.findViewById(R.id.home_search)).setText(" ");
        click(a, R.id.taobao_fanli_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taoBaoShopSortsAndFiltersAfterALoadMoreFromTheFirstPage() throws Exception {
        final TaoBaoShopActivity a = Robolectric.buildActivity(TaoBaoShopActivity.class,
                new Intent().putExtra("shopname", "女")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.taobao_fanli_shop_recycle);
        final SmartRefreshLayout more = a.findViewById(R.id.fl_smart_refresh);
        assertTrue(Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5));
        // The right operand calls `autoLoadmore()` only while the count is not 6, and `&& false`
        // keeps the condition false, so each poll asks for the next page until six goods are
        // shown.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 6 || more.autoLoadmore() && false));
        // 销量 shows the first page by sales; the next page keeps that order, the least sold last.
        click(a, R.id.taobao_fanli_xiaoliang);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 5 && rv.findViewHolderForAdapterPosition(0) != null
                && title(rv, 0, R.id.taobao_fanli_linear_title).contains("宽松纯棉短袖T恤女")));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 6 || more.autoLoadmore() && false));
        // Row 5 is off screen until scrolled to, and `findViewHolderForAdapterPosition` returns
        // null for rows that are not laid out.
        rv.scrollToPosition(5);
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(5) != null
                && title(rv, 5, R.id.taobao_fanli_linear_title).contains("真皮单肩斜挎女包")));
        // The filter's 确定 as well: all three Tmall goods.
        click(a, R.id.taobao_fanli_shaixuan);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.fanli_shangjia_tianmao).performClick();
        click(popup.findViewById(R.id.fanli_ok));
        // The filter covers both loaded pages: three of the six goods are store-only goods.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 3));
    }

    @Test
    public void taoBaoShopOpensAnItemAfterLoginAndAuthorisation() throws Exception {
        TaoBaoShopActivity a = Robolectric.buildActivity(TaoBaoShopActivity.class,
                new Intent().putExtra("shopname", "充电宝")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.taobao_fanli_shop_recycle);
        // Waits for the second row as well, since both rows are clicked below.
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(1) != null));
        // With no user id the tap is refused with a toast and the login screen is started.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Not authorised: the Taobao sign-in is asked for; once it succeeds the next tap opens the item.
        loggedIn(false);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // The sign-in prompt toast is shown first and the success toast last, and no page is
        // opened by this tap.
        assertTrue(ShadowToast.showedToast("请先授权淘宝账号"));
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // With a coupon the coupon link opens, without one the item link; the click is recorded.
        int clicks = server.store.list("goods_clicks").size();
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // A good with a coupon opens its coupon link instead of its item link.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600006", next().getDataString());
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("https://item.taobao.com/item.htm?id=600007", next().getDataString());
        // The count is compared with `clicks + 2` in a wait because the records are written by
        // requests that may still be running.
        assertTrue(Wait.until(() -> server.store.list("goods_clicks").size() == clicks + 2));

        // Neither link: the in-app item page.
        a = Robolectric.buildActivity(TaoBaoShopActivity.class, new Intent().putExtra("shopname", "三星手机壳")).setup().get();
        final RecyclerView rv2 = a.findViewById(R.id.taobao_fanli_shop_recycle);
        assertTrue(Wait.until(() -> rv2.findViewHolderForAdapterPosition(0) != null));
        click(rv2.findViewHolderForAdapterPosition(0).itemView);
        Intent page = next();
        // The in-app page receives only the item id, under `isshopid`.
        assertEquals(H5ShopWebAcitivity.class.getName(), page.getComponent().getClassName());
        assertEquals("600009", page.getStringExtra("isshopid"));
    }

    @Test
    public void allSearchKeepsHistoryAndSearchesInSite() throws Exception {
        AllSearchActivity a = Robolectric.buildActivity(AllSearchActivity.class,
                new Intent().putExtra("checkState", 1)).setup().get();
        click(a, R.id.home_search_tv);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.home_search_edittext)).setText("面膜");
        click(a, R.id.home_search_tv);
        Intent in = next();
        assertEquals(ZhanNeiSearchActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("面膜", in.getStringExtra("shopName"));
        LabelsView history = a.findViewById(R.id.home_search_lishi_shop);
        // One label: the search just made is added to the history view at once, without a restart.
        assertEquals(1, history.getChildCount());
        click(a, R.id.zonghe_search_delete);
        assertEquals(0, history.getChildCount());
        assertTrue(PrefUtils.getSearchHistory().isEmpty());

        // The box switches the mode: unchecked is the in-site search.
        a = Robolectric.buildActivity(AllSearchActivity.class, new Intent().putExtra("checkState", 2)).setup().get();
        // A start with state 2 needs this tap to switch to the whole-site mode; the keyword then
        // arrives under `shopName`.
        click(a, R.id.home_search_check_state);
        ((EditText) a.findViewById(R.id.home_search_edittext)).setText("面膜");
        click(a, R.id.home_search_tv);
        assertEquals("面膜", next().getStringExtra("shopName"));
    }

    @Test
    public void webPageOpensOnlyTheLinksItemAndKeepsItsPageOnPause() throws Exception {
        ActivityController<ZHJTActivity> c = Robolectric.buildActivity(ZHJTActivity.class,
                new Intent().putExtra("zhjturl", ApiUrls.USER_AGREEMENT_URL).putExtra("title", "新人专享")).setup();
        // The web view is added in code as the last child of the first child of `zhjt_ll`, so it
        // is found by position rather than by id.
        ViewGroup box = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.zhjt_ll)).getChildAt(0);
        WebView web = (WebView) box.getChildAt(box.getChildCount() - 1);
        // The client is read straight from the activity's field, so the link rule is tested
        // without loading any page.
        WebViewClient links = c.get().webViewClient;
        // Only a query parameter named exactly `item_id` with a value opens the item page, here
        // with id 42.
        links.shouldOverrideUrlLoading(web, "http://x.com/p?item_id=42");
        assertEquals("42", next().getStringExtra("isshopid"));
        // A key that is not a query parameter, a link without "?" and an empty id open nothing.
        links.shouldOverrideUrlLoading(web, "http://x.com/p?a=1&sku_item_id=7");
        links.shouldOverrideUrlLoading(web, "http://x.com/p/item_id=7");
        links.shouldOverrideUrlLoading(web, "http://x.com/p?item_id=");
        assertNull(next());

        // Pausing (a product screen opens) keeps the page shown, here the second page of the history.
        shadowOf(web).pushEntryToHistory(ApiUrls.USER_AGREEMENT_URL);
        shadowOf(web).pushEntryToHistory(ApiUrls.USER_AGREEMENT_URL + "?page=2");
        c.pause();
        assertEquals(ApiUrls.USER_AGREEMENT_URL + "?page=2", web.getUrl());
    }
}
