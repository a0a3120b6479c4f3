package com.dortetec;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.ViewTarget;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application the tests run (robolectric.properties names it): MyApplication itself, after
 * Glide's statics are cleared (the tag id it allows to be set only once per JVM, and the instances
 * bound to an earlier test's Application), since Robolectric creates the Application anew for every
 * test, and ButterKnife's click debouncing is open again (an earlier test's last click may have
 * left it shut), and EventBus has no subscribers of earlier tests' screens, which are never
 * destroyed. Each test also starts from the stub server's seed data.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            set(ViewTarget.class, null, "tagId", null);
            set(ViewTarget.class, null, "isTagUsedAtLeastOnce", Boolean.FALSE);
            set(Glide.class, null, "glide", null);
            set(RequestManagerRetriever.class, RequestManagerRetriever.get(), "applicationManager", null);
            set(DebouncingOnClickListener.class, null, "enabled", Boolean.TRUE);
            set(EventBus.class, null, "defaultInstance", null);
            StubServer.resetShared();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Robolectric ends each test with this, while its environment is still up. */
    @Override
    public void onTerminate() {
        try {
            settleRequests();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }

    /**
     * Lets the requests the test left in flight finish and runs their callbacks now, since Robolectric
     * idles the main looper while it sets up the next test, and they would land in that; what they
     * throw on their finished screens is theirs.
     */
    private static void settleRequests() throws ReflectiveOperationException, InterruptedException {
        Field field = OkHttpUtils.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        OkHttpUtils utils = (OkHttpUtils) field.get(null);
        if (utils == null) {
            return;
        }
        Dispatcher dispatcher = utils.getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                Thread.sleep(10);
            } else if (main.isIdle()) {
                return;
            } else {
                try {
                    main.runOneTask();
                } catch (RuntimeException e) {
                    // a callback of a screen that the test has finished with
                }
            }
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
