package com.lorlabex.yingpai;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BottomPromptDialog;
import app.dialog.ShareDialog;
import app.util.Prefs;
import app.util.StorageDirs;

import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The way a returning user gets around: the main screen from the launcher, the Mine tab, sign-in. */
final class AccountScreens {
    private AccountScreens() {
    }

    /** The main screen as the launcher opens it for a user who has seen the guide and the VIP offer. */
    static MainActivity main() throws InterruptedException {
        while (started() != null) {
            // screens started earlier in this test are not the ones looked for from here on
        }
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Prefs.INSTANCE.getStore().putInt("counts.showVip", 1);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = started()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof MainFragment);
        return main;
    }

    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) throws InterruptedException {
        MainFragment tabs = (MainFragment) AppStartTest.shownFragment(main);
        tabs.getBinding().tabLayout.getTabAt(index).select();
        Fragment[] page = new Fragment[1];
        Idle.until(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        if (page[0] != null) {
            return type.cast(page[0]);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static MineFragment mine(MainActivity main) throws InterruptedException {
        return tab(main, 2, MineFragment.class);
    }

    /** The activity the app started last (null if none), taken off the list. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Asks for a code on the sign-in screen the app opened and types the one the server mailed. */
    static SignInActivity signIn(Intent signInIntent, String email) throws InterruptedException {
        SignInActivity screen = open(SignInActivity.class, signInIntent);
        String earlier = TestServer.get().codeSentTo(email);
        screen.getBinding().emailInput.setText(email);
        screen.getBinding().sendCodeButton.performClick();
        Idle.until(() -> TestServer.get().codeSentTo(email) != null && !TestServer.get().codeSentTo(email).equals(earlier));
        screen.getBinding().codeInput.setText(TestServer.get().codeSentTo(email));
        screen.getBinding().loginButton.performClick();
        Idle.until(screen::isFinishing);
        return screen;
    }

    /** A signed-in user on the Mine tab (signed in through its account row). */
    static MineFragment signedInMine(MainActivity main, String email) throws InterruptedException {
        MineFragment mine = mine(main);
        mine.getBinding().accountLayout.performClick();
        signIn(started(), email);
        Idle.until(() -> !"Tap to sign in".contentEquals(mine.getBinding().accountName.getText()));
        return mine;
    }

    /** The Home tab's template grid on screen, once it shows templates. */
    static RecyclerView homeGrid(MainActivity main) throws InterruptedException {
        app.jalrarix.HomeFragment home = tab(main, 0, app.jalrarix.HomeFragment.class);
        RecyclerView[] grid = new RecyclerView[1];
        Idle.until(() -> {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page.isResumed() && page.getView() != null) {
                    grid[0] = page.getView().findViewById(R.id.recyclerView);
                }
            }
            return grid[0] != null && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() > 0;
        });
        return grid[0];
    }

    /** A finger tap on a list row (the lists take taps through their touch listeners). */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The app finds its folders once per process (StorageDirs' lazies), while every test here gets a
     * new app with new folders: points the cache folders (and the FileProvider's roots) at this test's
     * app.
     */
    static void cacheFoldersOfThisApp() throws ReflectiveOperationException {
        Field value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value");
        value.setAccessible(true);
        value.set(StorageDirs.cacheDir, StorageDirs.ExternalCacheDirFactory.INSTANCE.invoke());
        value.set(StorageDirs.shareDataDir, StorageDirs.ShareDataDirFactory.INSTANCE.invoke());
        value.set(StorageDirs.videoDir, StorageDirs.VideoDirFactory.INSTANCE.invoke());
        Field roots = FileProvider.class.getDeclaredField("sCache"); // its roots, per process too
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Confirms the bottom prompt the fragment shows. */
    static void confirm(Fragment host) throws InterruptedException {
        Idle.until(() -> host.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName()) != null);
        ((BottomPromptDialog) host.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName()))
                .getBinding().positiveBtn.performClick();
        settle();
    }

    /** The share sheet the fragment shows, once its cells are there. */
    static ShareDialog shareSheet(Fragment host) throws InterruptedException {
        ShareDialog[] sheet = new ShareDialog[1];
        Idle.until(() -> (sheet[0] = (ShareDialog) host.getChildFragmentManager().findFragmentByTag("share")) != null
                && sheet[0].getView() != null && sheet[0].getBinding().table.getChildCount() > 0);
        return sheet[0];
    }

    /** Runs what the main thread has queued (a few frames), for steps with nothing to wait on. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
