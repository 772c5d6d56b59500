package com.lorlabex.yingpai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.ApiServer;

/**
 * Starts the app as Android would (the host's part only): the stand-in server, then the manifest's
 * launcher intent, again until the app is at its main screen; it follows every activity the app
 * starts, writes a PNG of each screen it reaches to target/screens/, then selects each other tab
 * of the main screen and writes its PNG. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("yingpai.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int shot;
    /** The screen that came up since the last PNG (an activity, or the fragment it shows). */
    private static String pending;
    private static Activity current;

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The host opens the app again until it is past the first launches (guide, then the VIP
        // screen) and at the main screen, as a returning user does.
        Activity activity = null;
        for (int open = 0; open < 3 && !(activity instanceof MainActivity); open++) {
            activity = show(LauncherActivity.class, launch);
            for (int step = 0; step < 5; step++) {
                settle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Class<? extends Activity> target = next == null ? null : resolve(next);
                if (target != null) {
                    activity = show(target, next);
                }
            }
        }
        // The one user action: each other tab of the main screen.
        TabLayout tabs = ((MainFragment) AppStartTest.shownFragment((FragmentActivity) activity)).getBinding().tabLayout;
        for (int tab = 1; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            settle();
        }
    }

    /** Starts an activity; its screen (or the first fragment that comes up) is saved once it settled. */
    private static Activity show(Class<? extends Activity> type, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        Activity activity = controller.get();
        pending = type.getSimpleName();
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentResumed(FragmentManager fm, Fragment f) {
                            // A screen: a page of a navigation graph, or a tab of the main screen.
                            if (f.getParentFragment() instanceof NavHostFragment || f.getParentFragment() instanceof MainFragment) {
                                pending = type.getSimpleName() + "-" + f.getClass().getSimpleName();
                            }
                        }

                        @Override
                        public void onFragmentPaused(FragmentManager fm, Fragment f) {
                            // A screen left before it settled (the launcher) is saved as it was.
                            if (pending != null && pending.endsWith("-" + f.getClass().getSimpleName())) {
                                save(activity, pending, false);
                                pending = null;
                            }
                        }
                    }, true);
        }
        controller.start().postCreate(null).resume().visible();
        current = activity;
        return activity;
    }

    private static void settle() throws InterruptedException {
        // The clock moves on with the wall clock, so frames are drawn (images load into laid out views).
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            Thread.sleep(40);
        }
        if (pending != null) {
            save(current, pending, true);
            pending = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void save(Activity activity, String screen, boolean settled) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Nothing draws between frames here: a first draw starts the images' fade-in, which has
        // ended at the second.
        decor.draw(new Canvas(bitmap));
        if (settled) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            decor.draw(new Canvas(bitmap));
        }
        File png = new File("target/screens", String.format("%02d-%s.png", ++shot, screen));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen: " + png);
    }
}
