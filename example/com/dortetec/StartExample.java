package com.dortetec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dortetec.activity.QiDongActivity;
import com.dortetec.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stub server and, under Robolectric (the app's host here),
 * the launcher activity as the launcher intent would. The first run goes through the guide into the
 * main window, a second run (guide done) through the start screen; each main window is saved as a
 * screenshot in target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        StubServer.shared();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ViewPager pages = guide.findViewById(R.id.welcome_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        guide.findViewById(R.id.welcome_text).performClick();
        show("first run: guide ->", next(), "main-first-run.png");

        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        Intent start = next();
        System.out.println("second run: guide done -> " + start.getComponent().getShortClassName());
        Robolectric.buildActivity(QiDongActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        show("second run: start screen ->", next(), "main-second-run.png");
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the main window the intent names, lets the server's replies arrive, saves what shows. */
    private static void show(String how, Intent intent, String file) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final long settled = System.currentTimeMillis() + 3000;
        Wait.until(() -> System.currentTimeMillis() > settled);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + file);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(how + " " + intent.getComponent().getShortClassName() + ", screenshot " + out.getAbsolutePath());
    }
}
