/*
 * Checks what happens when the app starts under Robolectric, which creates App before each test.
 * The user starts as a guest, the launch counter in Prefs rises on each App.onCreate, and a stored
 * account is read back. LauncherActivity then either shows the guide or hands over to
 * MainActivity, depending on two pref flags. launch() builds the launcher from the package's
 * launch intent and waits until it leaves LauncherFragment or finishes, while shownFragment()
 * reads the current destination of the navigation host; FacesTest reuses both helpers.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.Account;
import app.jalrarix.LauncherFragment;
import app.util.Accounts;
import app.util.GsonProvider;
import app.util.Prefs;

import com.lorlabex.yingpai.app.App;
import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        // Calls TestServer.get() once for the class, before any test, so the shared server exists
        // before the app under test starts.
        TestServer.get();
    }

    @Test
    public void firstStartIsAGuestAndCountsTheLaunch() {
        // assertSame, not equals: with nothing stored, the user LiveData holds the Account.EMPTY
        // instance itself.
        assertSame(Account.EMPTY, Accounts.getUserLiveData().getValue());
        assertFalse(Accounts.isLoggedIn());
        // The one automatic start made for this test counts as launch 1.
        assertEquals(1, Prefs.INSTANCE.getStore().getInt("counts.launch", 0));
    }

    @Test
    public void nextStartRestoresTheStoredAccount() {
        Account stored = GsonProvider.gson.fromJson("{\"userId\":7,\"nickName\":\"Ann\",\"token\":\"t7\"}", Account.class);
        // Stored under the key the app reads on start; the extra onCreate call below stands for a
        // second start, so the counter goes from 1 to 2.
        Prefs.INSTANCE.put("local_account_key", stored);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(7, Accounts.getUserLiveData().getValue().getUserId());
        assertEquals("Ann", Accounts.getUserLiveData().getValue().getNickname());
        assertEquals(2, Prefs.INSTANCE.getStore().getInt("counts.launch", 0));
    }

    @Test
    public void firstLaunchShowsTheGuide() throws Exception {
        FragmentActivity launcher = launch();
        // No "showGuide" value is stored yet, so the launcher's next destination is GuideFragment.
        assertEquals(GuideFragment.class, shownFragment(launcher).getClass());
    }

    @Test
    public void launchAfterGuideAndVipPromptGoesToMain() throws Exception {
        // Both flags at 1 stand for the guide and the VIP prompt already seen, so the launcher
        // starts MainActivity and finishes instead of showing another fragment.
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Prefs.INSTANCE.getStore().putInt("counts.showVip", 1);
        FragmentActivity launcher = launch();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, launcher.isFinishing());
    }

    static FragmentActivity launch() throws InterruptedException {
        // getLaunchIntentForPackage gives the MAIN/LAUNCHER intent a home screen would send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // The wait ends on either outcome: another fragment has replaced LauncherFragment in the
        // host, or the activity is finishing after starting MainActivity.
        Idle.until(() -> !(shownFragment(activity) instanceof LauncherFragment) || activity.isFinishing());
        return activity;
    }

    static Fragment shownFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // The primary navigation fragment is the current destination when set; otherwise the first
        // child is used, and get(0) throws if the host has no children yet.
        return host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getChildFragmentManager().getPrimaryNavigationFragment()
                : host.getChildFragmentManager().getFragments().get(0);
    }
}
