/*
 * Checks that the application sets up the server address and the shared HTTP client, and that a
 * JSON post to the stub server answers on the main thread through the callback library.
 */
package com.dortetec;

import android.os.Looper;

import com.dortetec.bean.DLBean;
import com.dortetec.utils.ApiUrls;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void startsWithTheServerAddressAndTheHttpClient() {
        // The test application is a MyApplication, and getInstance() returns that same object.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        // The base URL points at the local stub server on its fixed port.
        assertEquals("http://127.0.0.1:" + StubServer.PORT, MyApplication.getBaseUrl());
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Both the connect and the read timeout are 10000 ms.
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
    }

    @Test
    public void aPostReachesTheServerAndItsReplyArrivesOnTheMainThread() throws Exception {
        final AtomicReference<String> reply = new AtomicReference<>();
        final AtomicReference<Looper> looper = new AtomicReference<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.postString().url(ApiUrls.REBATE_CONFIG).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        reply.set("error " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        looper.set(Looper.myLooper());
                        reply.set(response);
                    }
                });
        // execute() only queues the call; the callback has not run when it returns.
        assertNull("the reply comes later, not during execute", reply.get());
        // Wait.until idles the main looper, where the reply's callback is posted.
        assertTrue(Wait.until(() -> reply.get() != null));
        // The callback ran on the main looper, not on the network thread.
        assertSame(Looper.getMainLooper(), looper.get());
        // The reply is turned back into raw bytes one character per byte with ISO-8859-1 and
        // decoded as UTF-8, which recovers the Chinese name when the string was built byte by
        // byte.
        DLBean bean = new Gson().fromJson(new String(reply.get().getBytes("ISO-8859-1"), "utf-8"), DLBean.class);
        assertEquals("集分宝", bean.getResult_data().getRebate_name());
    }
}
