/*
 * Drives the category goods list, the whole-web search screen and the product page under
 * Robolectric against the shared stub server. Each test clicks views, then polls with Wait.until
 * until the asynchronous replies reach the RecyclerViews, toasts, dialogs and started intents. The
 * class setup points the JVM's http proxy properties at the stub server's port, so requests to
 * outside hosts are answered locally; the teardown clears them again. Every test first runs
 * SearchScreensTest's reset, and the helpers row and lastDialog read a bound list row and the
 * newest BaseNiceDialog fragment. Some tests edit the server's store mid-test to change what it
 * answers.
 */
package com.dortetec.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.bean.QuanWangSearchBeanTbk;
import com.dortetec.utils.ApiConstants;
import com.google.gson.JsonObject;
import com.othershe.nicedialog.BaseNiceDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.dortetec.activity.SearchScreensTest.click;
import static com.dortetec.activity.SearchScreensTest.loggedIn;
import static com.dortetec.activity.SearchScreensTest.next;
import static com.dortetec.activity.SearchScreensTest.title;
import static com.dortetec.profile.ProfileScreensTest.ERROR_PAGE;
import static com.dortetec.profile.ProfileScreensTest.withReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Category goods, the whole-web search results and the product page against the stub server; the
 * outside item hosts are reached through the http proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagesTest {
    /**
     * Shared stub server instance, taken once for the class; tests read and edit its store to seed
     * or break replies.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = StubServer.shared();
        // These are JVM-wide system properties, so every plain-http connection that uses the
        // default proxy selection goes to the stub server until noProxy clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(StubServer.PORT));
    }

    @AfterClass
    public static void noProxy() {
        // Cleared so that later test classes in the same JVM connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Before
    public void setUp() {
        // Runs the search tests' setUp on a throwaway instance, so each test here starts from the
        // same reset state those tests use.
        new SearchScreensTest().setUp();
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // throws here, so callers scroll or wait until the holder exists.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans the support fragments from last to first and returns the first BaseNiceDialog it
     * meets, which is the most recently added one still held by the manager; with fragments [A,
     * Sheet1, B, Sheet2] it returns Sheet2, and with none it returns null.
     */
    static BaseNiceDialog lastDialog(android.support.v4.app.FragmentActivity a) {
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseNiceDialog) {
                return (BaseNiceDialog) fragments.get(i);
            }
        }
        return null;
    }

    @Test
    public void categorySortsLoadsMoreAndOpensItems() throws Exception {
        // setup() runs create through resume, so the first page request for category 2 starts
        // before the test goes on.
        final CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("categoryid", 2).putExtra("categorytitle", "数码")).setup().get();
        assertEquals("数码", ((TextView) a.findViewById(R.id.category_title_name)).getText().toString());
        final RecyclerView rv = a.findViewById(R.id.category_rv);
        // The first page holds 5 rows; the wait polls until the reply is bound into the adapter.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 5));
        // Switching to price order reloads the list, and the wait checks the new first row's
        // title.
        click(a, R.id.category_jiage);
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(0) != null
                && title(rv, 0, R.id.linear_title).contains("苹果手机壳")));
        // Showing the last of the 5 rows triggers the next page, which brings the count to 8.
        rv.scrollToPosition(4);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 8));
        rv.scrollToPosition(7);
        // Reaching row 7 asks for a further page; the server has none, so the end-of-data toast is
        // shown.
        assertTrue(Wait.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));
        // The back-to-top button must bring the first visible position back to 0.
        click(a, R.id.new_homecategory_zhiding);
        assertTrue(Wait.until(() -> ((android.support.v7.widget.LinearLayoutManager) rv.getLayoutManager())
                .findFirstVisibleItemPosition() == 0));
        // Pull to refresh reloads the first page in the chosen order.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartLayout)).autoRefresh();
        // Refresh keeps only the first page, so the count drops from 8 to 5 while the price order
        // stays.
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 5 && rv.findViewHolderForAdapterPosition(0) != null
                && title(rv, 0, R.id.linear_title).contains("苹果手机壳")));

        // Logged out, opening a row shows the login toast and starts LoginActivity instead of the
        // product page.
        click(row(rv, 0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        loggedIn(true);
        // Once logged in, the same row passes its item id, after-coupon price and commission type
        // as string extras.
        click(row(rv, 0));
        Intent page = next();
        assertEquals(ShopContentLayoutActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("600008", page.getStringExtra("numiid"));
        assertEquals("14.90", page.getStringExtra("quanhou"));
        assertEquals("1", page.getStringExtra("commission_type"));

        // An item whose offer has ended opens its Taobao page instead.
        click(a, R.id.category_xiaoliang);
        // Sales order; the wait needs both the first and third rows bound before it checks their
        // titles.
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(2) != null
                && title(rv, 0, R.id.linear_title).contains("苹果手机壳防摔透明")
                && title(rv, 2, R.id.linear_title).contains("20000毫安")));
        rv.scrollToPosition(4);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 8));
        // Scrolling is repeated inside the wait because row 7 may not be laid out on the first
        // attempt.
        assertTrue(Wait.until(() -> {
            rv.scrollToPosition(7);
            return rv.findViewHolderForAdapterPosition(7) != null;
        }));
        // Row 7 carries an ended offer, so the click starts a view intent whose data is the item
        // page URL for id 600013.
        click(row(rv, 7));
        assertEquals("https://item.taobao.com/item.htm?id=600013", next().getDataString());
        // An item without links passes none, not the link of the item opened before.
        assertTrue(Wait.until(() -> {
            rv.scrollToPosition(4);
            return rv.findViewHolderForAdapterPosition(4) != null;
        }));
        click(row(rv, 4));
        Intent plain = next();
        assertEquals("600009", plain.getStringExtra("numiid"));
        assertNull(plain.getStringExtra("isurl"));
        // The search button opens AllSearchActivity with checkState 1; the default of 0 makes a
        // missing extra fail the check.
        click(a, R.id.category_search);
        Intent search = next();
        assertEquals(AllSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("checkState", 0));
    }

    @Test
    public void categoryLoadMoreAfterAFailedPageAsksForThatPageAgain() throws Exception {
        final CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("categoryid", 2).putExtra("categorytitle", "数码")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.category_rv);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 5));
        // Page 2 is answered with a code other than 200, then the server fails it (it cannot work
        // out the share money), then answers again.
        withReply(ApiConstants.CATEGORY_GOODS_URL, "{\"result_code\":500}", () -> rv.scrollToPosition(4));
        // Removing goods_config makes the server fail the next page request; the element is kept
        // so it can be put back.
        com.google.gson.JsonElement config = server.store.data.remove("goods_config");
        // Rebinding row 4 asks for page 2 again while the config is missing.
        rv.getAdapter().notifyItemChanged(4);
        // Waits a fixed second by polling a clock condition; the result of Wait.until is ignored,
        // and the count must still be 5 afterwards.
        final long end = System.currentTimeMillis() + 1000;
        Wait.until(() -> System.currentTimeMillis() > end);
        assertEquals(5, rv.getAdapter().getItemCount());
        // With the config restored, the count reaching 8 (5 plus the 3 rows of page 2) shows that
        // the failed page was requested again rather than skipped.
        server.store.data.add("goods_config", config);
        // The stand-in's retry: the last row binds again and asks for the next page.
        rv.getAdapter().notifyItemChanged(4);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 8));
    }

    @Test
    public void wholeWebSearchSortsFiltersOpensAndShares() throws Exception {
        // Whole-web search for the shopName keyword; the first page holds 4 rows.
        final ZhanNeiSearchActivity a = Robolectric.buildActivity(ZhanNeiSearchActivity.class,
                new Intent().putExtra("shopName", "鞋")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.quanwang_rv);
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 4 && rv.findViewHolderForAdapterPosition(0) != null));
        click(a, R.id.quanwang_jiage);
        // After the price sort, the first row shows the after-coupon label and the coupon amount
        // text.
        assertTrue(Wait.until(() -> title(rv, 0, R.id.linear_title).contains("透气网面运动鞋女")));
        assertEquals("券后价", ((TextView) row(rv, 0).findViewById(R.id.linear_price_state)).getText().toString());
        assertEquals("20元券", ((TextView) row(rv, 0).findViewById(R.id.linear_quane)).getText().toString());
        click(a, R.id.quanwang_shaixuan);
        // The filter opens a popup window, whose content view is reached through the application
        // shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the quanwang_tianmao option and confirming narrows the results to a single row.
        click(popup.findViewById(R.id.quanwang_tianmao));
        click(popup.findViewById(R.id.quanwang_ok));
        assertTrue(Wait.until(() -> rv.getAdapter().getItemCount() == 1
                && title(rv, 0, R.id.linear_title).contains("阿迪达斯")));

        // Opening an item needs login; it passes the item and records the browse history.
        click(row(rv, 0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Consumes the LoginActivity intent, so the next call to next() returns the product page.
        next();
        loggedIn(true);
        click(row(rv, 0));
        Intent page = next();
        assertEquals(ShopContentLayoutActivity.class.getName(), page.getComponent().getClassName());
        // Whole-web items set commission_rate to zhanwai and pass the whole result bean as the
        // TBKShop serializable extra.
        assertEquals("zhanwai", page.getStringExtra("commission_rate"));
        assertEquals(600014L, ((QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean
                .MapDataBean) page.getSerializableExtra("TBKShop")).getNum_iid());
        // The history record is written asynchronously, so the test waits for a non-empty list and
        // then reads its last entry.
        assertTrue(Wait.until(() -> server.store.list("browse_history").size() > 0));
        JsonObject seen = server.store.list("browse_history").get(server.store.list("browse_history").size() - 1).getAsJsonObject();
        assertEquals("600014", seen.get("auctionId").getAsString());
        // The product page takes the price block from the passed item.
        final ShopContentLayoutActivity item = Robolectric.buildActivity(ShopContentLayoutActivity.class, page).setup().get();
        assertTrue(Wait.until(() -> ((TextView) item.findViewById(R.id.shop_content_quanhoujia)).length() > 0));
        assertEquals("￥399.00", ((TextView) item.findViewById(R.id.shop_content_quanhoujia)).getText().toString());
        assertEquals("天猫价  ￥499.00", ((TextView) item.findViewById(R.id.shop_content_shop_yuanjia)).getText().toString());
        assertEquals("100元优惠券", ((TextView) item.findViewById(R.id.shop_content_youhuiquan)).getText().toString());

        // Share to earn (user 1's media position is open): the sheet, the share code (copied), the poster.
        final ZhanNeiSearchActivity b = Robolectric.buildActivity(ZhanNeiSearchActivity.class,
                new Intent().putExtra("shopName", "阿迪达斯")).setup().get();
        final RecyclerView rv2 = b.findViewById(R.id.quanwang_rv);
        // Waits until row 0 is bound and holds its share button.
        assertTrue(Wait.until(() -> rv2.findViewHolderForAdapterPosition(0) != null
                && row(rv2, 0).findViewById(R.id.linear_sharezhuan) != null));
        click(row(rv2, 0).findViewById(R.id.linear_sharezhuan));
        // The share sheet is a BaseNiceDialog fragment, so it is found through the fragment
        // manager rather than the dialog shadows.
        BaseNiceDialog sheet = lastDialog(b);
        assertNotNull(sheet);
        assertTrue(((TextView) sheet.getView().findViewById(R.id.shop_share_text_jifen)).getText().toString().contains("奖励"));
        click(sheet.getView().findViewById(R.id.shop_share_taokouling));
        // The share code opens another dialog fragment; the wait checks for its copy button
        // because the fragment's view exists only after its transaction runs.
        assertTrue(Wait.until(() -> lastDialog(b) != null && lastDialog(b).getView() != null
                && lastDialog(b).getView().findViewById(R.id.share_zhuan_copy) != null));
        BaseNiceDialog code = lastDialog(b);
        String text = ((TextView) code.getView().findViewById(R.id.share_zhuan_taokouling)).getText().toString();
        // The share text starts with the item title followed by a newline.
        assertTrue(text.startsWith("阿迪达斯男子跑步运动鞋\n"));
        click(code.getView().findViewById(R.id.share_zhuan_copy));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the shown share text on the primary clip.
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(lastDialog(b).getView().findViewById(R.id.weixin));

        // Opening the sheet again and choosing the poster shows an AlertDialog whose view is an
        // ImageView.
        click(row(rv2, 0).findViewById(R.id.linear_sharezhuan));
        click(lastDialog(b).getView().findViewById(R.id.shop_share_haibao));
        // The poster draws the goods' picture, once loaded from the server, in its picture area
        // (Robolectric's legacy canvas records each bitmap drawn on the poster, and where).
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        ImageView poster = (ImageView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The bitmap shadow's description records its draw calls; a 400 by 400 draw at (160,40)
        // shows that the loaded picture landed in the poster's picture area.
        assertTrue(shadowOf(((BitmapDrawable) poster.getDrawable()).getBitmap()).getDescription()
                .contains(" at (160,40) with height=400 and width=400"));
    }

    @Test
    public void wholeWebSearchWithoutResultsOrShareRight() throws Exception {
        ZhanNeiSearchActivity a = Robolectric.buildActivity(ZhanNeiSearchActivity.class,
                new Intent().putExtra("shopName", "火箭")).setup().get();
        // A keyword with no server results ends in the no-goods toast.
        assertTrue(Wait.until(() -> "没有该类商品".equals(ShadowToast.getTextOfLatestToast())));
        // An error page still takes the loading dialog down; a first page without a result list
        // empties the list shown before it.
        final ZhanNeiSearchActivity shoes = Robolectric.buildActivity(ZhanNeiSearchActivity.class,
                new Intent().putExtra("shopName", "鞋")).setup().get();
        final RecyclerView found = shoes.findViewById(R.id.quanwang_rv);
        assertTrue(Wait.until(() -> found.getAdapter().getItemCount() == 4));
        // ERROR_PAGE is served as the reply to the price sort; afterwards the latest dialog must
        // no longer be showing.
        withReply(ApiConstants.QUANWANG_SEARCH_URL, ERROR_PAGE, () -> click(shoes, R.id.quanwang_jiage));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A 200 reply whose response object lacks a result list is served for the sales sort, and
        // the adapter's data must then be empty.
        withReply(ApiConstants.QUANWANG_SEARCH_URL, "{\"result_code\":200,\"result_data\":{\"tbk_dg_material_optional_response\":{}}}",
                () -> click(shoes, R.id.quanwang_xiaoliang));
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData().isEmpty());

        // User 2 has no media position: no share to earn.
        com.dortetec.utils.PrefUtils.putString(RuntimeEnvironment.getApplication(), "user_id", "2");
        a = Robolectric.buildActivity(ZhanNeiSearchActivity.class, new Intent().putExtra("shopName", "面膜")).setup().get();
        final RecyclerView rv = a.findViewById(R.id.quanwang_rv);
        // Waiting for row 1 makes sure row 0 is also bound before its share button is clicked.
        assertTrue(Wait.until(() -> rv.findViewHolderForAdapterPosition(1) != null));
        click(row(rv, 0).findViewById(R.id.linear_sharezhuan));
        assertEquals("您现在无分享赚资格~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productPageShowsTheItemAndBuysShares() throws Exception {
        // Extras as a list screen passes them, including a coupon link and an item URL.
        Intent intent = new Intent().putExtra("numiid", "600006").putExtra("section_id", "2")
                .putExtra("commission_rate", "1500").putExtra("usertype", 1).putExtra("shoptitle", "20000毫安超薄充电宝")
                .putExtra("shareprice", "5.18").putExtra("yuanjia", "79.00").putExtra("quanhou", "69.00")
                .putExtra("quane", "10").putExtra("commission_type", "1")
                .putExtra("quan_link", "https://uland.taobao.com/quan/detail?itemId=600006&pid=mm_00000000_0000000_00000000")
                .putExtra("isurl", "https://uland.taobao.com/coupon/edetail?itemId=600006");
        final ShopContentLayoutActivity a = Robolectric.buildActivity(ShopContentLayoutActivity.class, intent).setup().get();
        final TextView seller = a.findViewById(R.id.shop_content_shopname);
        final RecyclerView images = a.findViewById(R.id.shop_content_rv);
        // Seller, image adapter and price are all filled in asynchronously, so the wait needs all
        // three.
        assertTrue(Wait.until(() -> "数码优品".equals(seller.getText().toString()) && images.getAdapter() != null
                && ((TextView) a.findViewById(R.id.shop_content_quanhoujia)).length() > 0));
        // The sales line shows 15200 although no volume extra was passed, so that value comes from
        // the item lookup, as do the 3 images.
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals("宝贝描述：4.8", ((TextView) a.findViewById(R.id.cpShopDec)).getText().toString());
        assertEquals("天猫价  ￥79.00", ((TextView) a.findViewById(R.id.shop_content_shop_yuanjia)).getText().toString());
        assertEquals("￥69.00", ((TextView) a.findViewById(R.id.shop_content_quanhoujia)).getText().toString());
        assertEquals("10元优惠券", ((TextView) a.findViewById(R.id.shop_content_youhuiquan)).getText().toString());
        assertEquals("月销量：15200", ((TextView) a.findViewById(R.id.shop_content_xiaoliang)).getText().toString());

        // Buying while logged out is refused with the login toast.
        click(a, R.id.shop_content_gobuy);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        loggedIn(true);
        // Logged in, the coupon row opens the quan_link extra as the intent's data.
        click(a, R.id.shop_content_lingquan_rl);
        assertEquals("https://uland.taobao.com/quan/detail?itemId=600006&pid=mm_00000000_0000000_00000000", next().getDataString());

        // Share: the share code needs WeChat; then the code dialog, copy and the WeChat picker.
        click(a, R.id.shop_content_share);
        BaseNiceDialog sheet = lastDialog(a);
        assertEquals("￥5.18", ((TextView) sheet.getView().findViewById(R.id.shop_share_jifen)).getText().toString());
        // Without the messaging package installed, the share code is refused with a toast;
        // installing a PackageInfo with that package name through the package manager shadow lets
        // the second click go on.
        click(sheet.getView().findViewById(R.id.shop_share_taokouling));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(weixin);
        click(sheet.getView().findViewById(R.id.shop_share_taokouling));
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) code.findViewById(R.id.share_zhuan_taokouling)).getText().toString();
        // The share text includes the after-coupon price 69.00 taken from the extras.
        assertTrue(text.contains("【券后价】￥69.00"));
        click(code.findViewById(R.id.share_zhuan_copy));
        assertEquals(text, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());
        // After copying, the newest BaseNiceDialog offers the pengyouquan target.
        assertNotNull(lastDialog(a).getView().findViewById(R.id.pengyouquan));

        click(a, R.id.shop_content_share);
        click(lastDialog(a).getView().findViewById(R.id.shop_share_haibao));
        // The poster is a new AlertDialog, told apart from the share code dialog by reference.
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != code
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
    }

    @Test
    public void productPageWithoutSearchDataShowsAndSharesThePassedItem() throws Exception {
        // The item lookup fails (the server cannot answer it): the page shows the passed extras, and
        // the share code and the poster take the passed item.
        server.store.data.remove("goods_config");
        // No section_id is passed, but voluem and the coupon dates are, so the page has data to
        // show without the lookup.
        Intent intent = new Intent().putExtra("numiid", "600006").putExtra("commission_rate", "1500")
                .putExtra("shoptitle", "20000毫安超薄充电宝").putExtra("shareprice", "5.18").putExtra("yuanjia", "79.00")
                .putExtra("quanhou", "69.00").putExtra("quane", "10").putExtra("voluem", "15200").putExtra("commission_type", "1")
                .putExtra("couponstarttime", "2018-01-01").putExtra("couponendtime", "2030-12-31");
        final ShopContentLayoutActivity a = Robolectric.buildActivity(ShopContentLayoutActivity.class, intent).setup().get();
        assertTrue(Wait.until(() -> ((TextView) a.findViewById(R.id.shop_content_quanhoujia)).length() > 0));
        assertEquals("￥69.00", ((TextView) a.findViewById(R.id.shop_content_quanhoujia)).getText().toString());
        // The validity line joins the start and end dates with a double dash.
        assertEquals("使用期限： 2018-01-01--2030-12-31", ((TextView) a.findViewById(R.id.shop_content_qixian)).getText().toString());
        loggedIn(true);
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(weixin);
        click(a, R.id.shop_content_share);
        click(lastDialog(a).getView().findViewById(R.id.shop_share_taokouling));
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) code.findViewById(R.id.share_zhuan_taokouling)).getText().toString().startsWith("20000毫安超薄充电宝\n"));
        click(a, R.id.shop_content_share);
        click(lastDialog(a).getView().findViewById(R.id.shop_share_haibao));
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != code
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));

        // The lookup answers with an empty page list for an item it does not know: the passed extras show.
        final ShopContentLayoutActivity b = Robolectric.buildActivity(ShopContentLayoutActivity.class,
                new Intent(intent).putExtra("numiid", "699999")).setup().get();
        // new Intent(intent) copies every extra and changes only numiid, so the sales line shows
        // the passed voluem of 15200.
        assertTrue(Wait.until(() -> ((TextView) b.findViewById(R.id.shop_content_quanhoujia)).length() > 0));
        assertEquals("月销量：15200", ((TextView) b.findViewById(R.id.shop_content_xiaoliang)).getText().toString());
    }

    @Test
    public void productPageWithoutCouponOpensTheItemPage() throws Exception {
        // No coupon extras are passed, so the coupon row is expected to be hidden.
        final ShopContentLayoutActivity a = Robolectric.buildActivity(ShopContentLayoutActivity.class,
                new Intent().putExtra("numiid", "600007").putExtra("commission_rate", "1200").putExtra("shareprice", "0.00")
                        .putExtra("commission_type", "0")).setup().get();
        assertTrue(Wait.until(() -> ((TextView) a.findViewById(R.id.shop_content_quanhoujia)).length() > 0));
        assertEquals(View.GONE, a.findViewById(R.id.shop_content_lingquan_rl).getVisibility());
        assertEquals("淘宝价  ￥79.00", ((TextView) a.findViewById(R.id.shop_content_shop_yuanjia)).getText().toString());
        // Back to top: the button shows past 600 px of scroll and takes the page back to 0.
        android.support.v4.widget.NestedScrollView page = a.findViewById(R.id.shop_content_nested);
        // 700 is past the 600 px threshold, so the back-to-top button becomes visible.
        page.scrollTo(0, 700);
        assertEquals(View.VISIBLE, a.findViewById(R.id.shop_content_zhiding).getVisibility());
        click(a, R.id.shop_content_zhiding);
        assertEquals(0, page.getScrollY());
        loggedIn(true);
        // With no coupon, buying opens the item page URL built from numiid 600007.
        click(a, R.id.shop_content_gobuy);
        assertEquals("https://item.taobao.com/item.htm?id=600007", next().getDataString());
    }
}
