package com.dortetec;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.ViewTarget;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The application the tests run (robolectric.properties names it): MyApplication itself, after
 * Glide's statics are cleared (the tag id it allows to be set only once per JVM, and the instances
 * bound to an earlier test's Application), since Robolectric creates the Application anew for every
 * test, and ButterKnife's click debouncing is open again (an earlier test's last click may have
 * left it shut). Each test also starts from the stub server's seed data.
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
            StubServer.resetShared();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
