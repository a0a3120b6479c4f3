package com.dortetec.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.Wait;
import com.dortetec.activity.ShouZhiActivity;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance screen, its records, the exchange for jifenbao and the withdrawal, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BalanceScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    /** Signed in as user 3 (Alipay bound, 1050 points, 50.00 yuan), its wallet as seeded. */
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dortetec_prefs", 0).edit().clear().commit();
        PrefUtils.save(RuntimeEnvironment.getApplication(), ApiUrls.KEY_USER_ID, "3");
        PrefUtils.save(RuntimeEnvironment.getApplication(), ApiUrls.KEY_PHONE, "13700000000");
        synchronized (server.store) {
            JsonObject user = user("3");
            user.addProperty("integral", 1050);
            user.addProperty("balance", "50.00");
            user.addProperty("user_alipay", "wallet@example.com");
            JsonArray records = server.store.list("wallet_records");
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).getAsJsonObject().get("type").getAsString().equals("zhichu")) {
                    records.remove(i);
                }
            }
        }
        ShadowToast.reset();
    }

    private static JsonObject user(String id) {
        return server.store.find("users", "user_id", id);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowTheIncomeOrSpendingOfTheUser() throws Exception {
        final ShouZhiActivity income = open(ShouZhiActivity.class,
                new Intent().putExtra(ApiUrls.TYPE, "shouru").putExtra("zdyname", "集分宝"));
        final RecyclerView list = (RecyclerView) income.findViewById(R.id.shouzhi_recycle);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("收入记录", text(income, R.id.shouzhi_text_title));
        assertEquals("+5.00", ((TextView) first.findViewById(R.id.available_list_price)).getText().toString());
        assertEquals("订单返利", ((TextView) first.findViewById(R.id.available_list_text)).getText().toString());

        final ShouZhiActivity spending = open(ShouZhiActivity.class, new Intent().putExtra(ApiUrls.TYPE, "zhichu"));
        assertTrue(Wait.until(() -> spending.findViewById(R.id.shouzhi_pro).getVisibility() == View.GONE));
        assertEquals("支出记录", text(spending, R.id.shouzhi_text_title));
        assertEquals(View.VISIBLE, spending.findViewById(R.id.shouzhi_text_empty).getVisibility());
    }
}
