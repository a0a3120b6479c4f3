/*
 * Robolectric tests drive the wallet screens through their views. Each test builds a screen with
 * open(), taps or scrolls its widgets, lets the paused main looper run posted work with idle() or
 * idleFor(), and then checks toasts, started intents, chart data, popups and window state.
 * getNextStartedActivity removes each intent from the queue as it is read, so a later null means
 * nothing else was started.
 */
package com.dortetec.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.activity.AnnualizedDetailsActivity;
import com.dortetec.activity.AnnualizedShowActivity;
import com.dortetec.activity.CommisonDetailsActivity;
import com.dortetec.activity.ConsumeTotalActivity;
import com.dortetec.activity.DepositAmountActivity;
import com.dortetec.activity.KeYongYEActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.RebateHelpActivity;
import com.dortetec.activity.ShouZhiActivity;
import com.dortetec.activity.TodayEarningsActivity;
import com.dortetec.activity.ZhuanPanActivity;
import com.dortetec.fragment.WalletFragment;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.utils.TimeUtils2;
import com.dortetec.view.CircleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that span, so work posted with a delay gets to run; idle() alone runs only what is already
     * due.
     */
    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible with an
     * empty intent; the idle() after it runs what those callbacks posted before the test reads any
     * view.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void walletTabShowsTheGaugeAndEachRowOpensItsScreen() {
        AppCompatActivity host = open(AppCompatActivity.class);
        WalletFragment fragment = new WalletFragment();
        // commitNow attaches the fragment synchronously, so getView() below is not null; the plain
        // host holds the fragment as its only content.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(1500);
        View root = fragment.getView();
        CircleBar gauge = root.findViewById(R.id.pointcirc_bar);
        assertEquals(102f, gauge.getDrawnAngle(), 0.01f);
        // The description must be the score text, then the update label and a time made of
        // two-digit pairs in the shape dd-dd dd:dd.
        assertTrue(gauge.getContentDescription().toString().matches("8\\.5 更新时间：\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Signed out, the balance row asks for a sign-in instead of opening its screen.
        root.findViewById(R.id.wallet_btrl_kyye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The first queued start must be the login screen; the null check next proves the tap
        // started nothing else.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(host).getNextStartedActivity());

        // With a user id stored, the same balance row is clicked again in the loop and must now
        // open KeYongYEActivity.
        PrefUtils.putString(host, ApiUrls.USER_ID, "201");
        // ids[i] pairs with screens[i]; both hold eight entries, so a new row needs an entry in
        // each at the same index.
        int[] ids = {R.id.wallet_bttext_snhsyl, R.id.wallet_bttext_ljnhsyl, R.id.wallet_btrl_jrsy, R.id.wallet_btrl_xfzck,
                R.id.wallet_btrl_kyye, R.id.wallet_btrl_ljsy, R.id.wallet_btrl_ckbs, R.id.wallet_btimg_help};
        Class<?>[] screens = {AnnualizedShowActivity.class, AnnualizedDetailsActivity.class, TodayEarningsActivity.class,
                ConsumeTotalActivity.class, KeYongYEActivity.class, ShouZhiActivity.class, DepositAmountActivity.class,
                RebateHelpActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each click's intent is popped here, so a pass sees only its own start; if a click
            // started nothing, next is null and the line below throws.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (ids[i] == R.id.wallet_btrl_ljsy) {
                assertEquals("shouru", next.getStringExtra(ApiUrls.TYPE));
            }
        }
    }

    @Test
    public void todayEarningsChartsTheLastSevenDays() {
        TodayEarningsActivity activity = open(TodayEarningsActivity.class);
        ColumnChartData data = ((ColumnChartView) activity.findViewById(R.id.jrsy_chart_column)).getColumnChartData();
        List<Column> columns = data.getColumns();
        // Seven columns, one per day, each checked through its first value to lie in [0, 10).
        assertEquals(7, columns.size());
        for (Column column : columns) {
            float value = column.getValues().get(0).getValue();
            assertTrue(value >= 0 && value < 10);
        }
        // Labels run oldest first: label 0 must equal getDayAgo6 and label 6 getDayAgo0, compared
        // as text.
        assertEquals(TimeUtils2.getDayAgo6(), new String(data.getAxisXBottom().getValues().get(0).getLabelAsChars()));
        assertEquals(TimeUtils2.getDayAgo0(), new String(data.getAxisXBottom().getValues().get(6).getLabelAsChars()));
        assertNull(data.getAxisYLeft());
        activity.findViewById(R.id.jrsy_btimg_back).performClick();
        // ButterKnife's click debouncing is shared by all tests until the looper runs its re-enable.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAScoreDimsTheScreenAndShowsItsPicturesFirst() {
        AnnualizedDetailsActivity activity = open(AnnualizedDetailsActivity.class);
        assertEquals(activity.getResources().getColor(R.color.color_xinyong_youxiu), activity.getWindow().getStatusBarColor());
        View radar = activity.findViewById(R.id.details_cread_view);
        // The right-hand point of the radar is the second dimension, 分享率.
        long now = SystemClock.uptimeMillis();
        // The tap lands 2 px inside the right edge and one sixth of the width above the vertical
        // centre; for a 600 x 800 view that is x = 598, y = 400 - 100 = 300.
        float x = radar.getWidth() - 2, y = radar.getHeight() / 2f - radar.getWidth() / 6f;
        // A DOWN and an UP at the same time and point make a tap with no movement.
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The open popup dims the window to half alpha, and dismiss restores full alpha, both
        // checked with zero delta.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        // details_roll_pager is a RollPagerView, whose child 0 is the ViewPager it adds in its
        // constructor; a hint view would come after it.
        ViewPager pager = (ViewPager) ((ViewGroup) popup.getContentView().findViewById(R.id.details_roll_pager)).getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // Robolectric records the resource a drawable was made from, so the first page must show
        // syqb_lijnhsyl_pic_fenxianglv.
        assertEquals(R.mipmap.syqb_lijnhsyl_pic_fenxianglv, shadowOf(first.getDrawable()).getCreatedFromResId());
        popup.dismiss();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void consumeTotalHidesTheAmountAndLoadsMoreOnce() {
        ConsumeTotalActivity activity = open(ConsumeTotalActivity.class);
        TextView price = activity.findViewById(R.id.coto_text_price);
        activity.findViewById(R.id.coto_btimg_hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap masks the price with a password transformation; the second swaps it for
        // HideReturnsTransformationMethod, which shows the text again.
        assertTrue(price.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.coto_btimg_hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(price.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        RecyclerView list = activity.findViewById(R.id.coto_recycle_detail);
        // Scrolling 5000 px reaches the last row; binding it makes BaseQuickAdapter post
        // onLoadMoreRequested, and the 1.1 s idle lets that post and any delayed reply run.
        list.scrollBy(0, 5000);
        idleFor(1100);
        assertEquals("加载更多", ShadowToast.getTextOfLatestToast());
        // The screen reported no more rows, so reaching the end again asks for nothing.
        list.scrollBy(0, -5000);
        // Rebinding the last row requests nothing while the adapter's load-more-end flag is set;
        // only setNewData clears it.
        list.scrollBy(0, 5000);
        idleFor(1100);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void commissionDetailsListsItsRows() {
        CommisonDetailsActivity activity = open(CommisonDetailsActivity.class);
        RecyclerView list = activity.findViewById(R.id.commsiondetails_rv);
        // The adapter must hold ten rows, and the first laid-out row a TextView with id
        // commsiondetails_money.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.commsiondetails_money) instanceof TextView);
    }

    @Test
    public void theWheelStopsAtAPositionAndReportsIt() {
        ZhuanPanActivity activity = open(ZhuanPanActivity.class);
        activity.findViewById(R.id.go).performClick();
        // idle() runs only what is due now, so the wheel is still turning when go is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap while the wheel turns starts no second spin.
        activity.findViewById(R.id.go).performClick();
        idleFor(10000);
        // Exactly one toast after ten seconds of looper time means one spin ran and reported.
        assertEquals(1, ShadowToast.shownToastCount());
        // Group 1 is the index and group 2 all after the comma, so a toast Position = 3,abc passes
        // only if names[3] is abc.
        Matcher m = Pattern.compile("Position = (\\d+),(.*)").matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(m.matches());
        String[] names = activity.getResources().getStringArray(R.array.names);
        assertEquals(names[Integer.parseInt(m.group(1))], m.group(2));
    }
}
