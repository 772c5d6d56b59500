/*
 * Robolectric tests of the signed-in profile screen, run against the test server that each class
 * brings up once. Every test starts as a guest. profile() then signs a fresh address in, opens the
 * Mine tab and taps the account row until PersonalFragment is shown. It stores the MainActivity in
 * the main field, which the Mine lookups read later. The tests rename the user, set an album photo
 * as avatar, sign out and delete the account. Each change is checked in the UI, in stored
 * preferences, in WebView cookies and on the server, by signing in again or by fetching the stored
 * image.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.confirm;
import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.signIn;
import static com.lorlabex.yingpai.AccountScreens.signedInMine;
import static com.lorlabex.yingpai.AccountScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import app.action.MediaResult;
import app.action.PickerMode;
import app.dialog.BottomInputDialog;
import app.dialog.PhotoDialog;
import app.net.ApiFactory;
import app.util.Accounts;
import app.util.Prefs;

import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void server() {
        // Called only for its side effect of having the shared server up before any test in the
        // class runs.
        TestServer.get();
    }

    @Before
    public void guest() {
        // Signing out before each test keeps a sign-in left by an earlier test in this class from
        // leaking into the next.
        Accounts.logout();
    }

    /**
     * Written by profile() and read by mineOnScreen(), so profile() must have run before either
     * Mine lookup.
     */
    private MainActivity main;

    /** Signed in, then Mine -> the account row -> the profile. */
    private PersonalFragment profile(String email) throws Exception {
        // Each call builds a new MainActivity and overwrites the field.
        main = main();
        signedInMine(main, email).getBinding().accountLayout.performClick();
        // The click only schedules the navigation, so this waits for the profile to be shown; the
        // cast below depends on that wait.
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof PersonalFragment);
        return (PersonalFragment) AppStartTest.shownFragment(main);
    }

    @Test
    public void aNewNicknameReachesTheServerAndShows() throws Exception {
        // The test expects a new account's nickname to be the part of its address before the @,
        // which gives eve here.
        PersonalFragment profile = profile("eve@example.com");
        assertEquals("eve", profile.getBinding().nickname.getText().toString());

        profile.getBinding().nickname.performClick();
        // The dialog is a child fragment of the profile, looked up by its class name as tag once
        // it has been added.
        Idle.until(() -> profile.getChildFragmentManager().findFragmentByTag(BottomInputDialog.class.getName()) != null);
        BottomInputDialog dialog = (BottomInputDialog) profile.getChildFragmentManager()
                .findFragmentByTag(BottomInputDialog.class.getName());
        assertEquals("eve", dialog.getBinding().dialogInput.getText().toString());
        // A one-letter name is refused locally with the rule tip, and the same dialog stays open
        // for the next try.
        dialog.getBinding().dialogInput.setText("E");
        dialog.getBinding().positiveBtn.performClick();
        assertEquals(profile.getString(R.string.nickname_rule_tip), ShadowToast.getTextOfLatestToast());

        // The surrounding spaces are expected to be trimmed, so the label must read the bare name.
        dialog.getBinding().dialogInput.setText("  Evening Star ");
        dialog.getBinding().positiveBtn.performClick();
        // The label only changes after the server answers, so the test waits for it.
        Idle.until(() -> "Evening Star".contentEquals(profile.getBinding().nickname.getText()));

        assertEquals("Evening Star", profile.getBinding().nickname.getText().toString());
        // Leaving the profile rebuilds the tabs, so the Mine fragment is looked up again instead
        // of reusing an earlier one.
        profile.getBinding().icBack.performClick();
        Idle.until(() -> mineOnScreen() != null);
        assertEquals("Evening Star", shownMine().getBinding().accountName.getText().toString());
        // The server keeps it: a later sign-in gets the new nickname back.
        Accounts.logout();
        // The sign-in screen is driven from a fresh intent built on the current activity.
        signIn(new Intent(main, com.lorlabex.yingpai.ui.activity.SignInActivity.class), "eve@example.com");
        assertEquals("Evening Star", Accounts.INSTANCE.getDisplayName());
    }

    @Test
    public void anAlbumPhotoBecomesTheAvatarOnTheServer() throws Exception {
        PersonalFragment profile = profile("fay@example.com");
        // The permission is granted before the tap, so the album choice does not depend on a
        // runtime permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        profile.getBinding().avatarLayout.performClick();
        // The avatar row shows a plain dialog, so it is taken as the latest dialog rather than
        // from a fragment manager.
        PhotoDialog photos = (PhotoDialog) ShadowDialog.getLatestDialog();
        photos.getBinding().title.performClick(); // "From album"
        AccountScreens.settle();

        // The album picker is started for a result; its action and mode extra are checked before a
        // result is fed back.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.lorlabex.yingpai.album", pick.intent.getAction());
        assertEquals(PickerMode.CONTENT, pick.intent.getSerializableExtra("extra.type"));
        // The path is relative to the working directory, so the test must run from the project
        // root.
        Path photo = Paths.get("stubs/server/media/face-101-1");
        // -1 is Activity.RESULT_OK; the picked file comes back as a MediaResult under the
        // extra.data key.
        shadowOf(main).receiveResult(pick.intent, -1,
                new Intent().putExtra("extra.data", new MediaResult(Uri.fromFile(photo.toFile()), "image/png", null)));
        // The avatar sign stays empty until the upload answer arrives.
        Idle.until(() -> !Accounts.INSTANCE.getAvatar().isEmpty());

        String sign = Accounts.INSTANCE.getAvatar();
        // The sign is turned into an image URL and fetched; equal bytes show the server stored
        // exactly the uploaded file.
        try (InputStream served = new URL(ApiFactory.INSTANCE.toImageUrl(sign)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo), served.readAllBytes());
        }
        // The account stored in preferences must carry the same image sign as the in-memory
        // account.
        assertEquals(sign, Prefs.INSTANCE.get("local_account_key", app.account.Account.class).getImageSign());
    }

    @Test
    public void signingOutAfterTheConfirmLeavesAGuest() throws Exception {
        PersonalFragment profile = profile("gus@example.com");
        // The account is kept before signing out so its session id can be looked for in the
        // cookies afterwards.
        app.account.Account signedOut = Accounts.getUserLiveData().getValue();
        profile.getBinding().infoLayout.performClick(); // the sign-out row
        // The sign-out only happens once the confirmation is answered.
        confirm(profile);

        assertFalse(Accounts.isLoggedIn());
        // The stored account key is removed outright, not just emptied.
        assertNull(Prefs.INSTANCE.getStore().getString("local_account_key", null));
        // Cookies change asynchronously, so the test waits for the old session id to disappear
        // before checking for an empty userId cookie.
        Idle.until(() -> !CookieManager.getInstance().getCookie("https://app.example").contains("SPSSID=" + signedOut.getSessionId()));
        assertTrue(CookieManager.getInstance().getCookie("https://app.example").contains("userId=;"));
        assertEquals("Tap to sign in", shownMine().getBinding().accountName.getText().toString());

        // Opened again, the app asks nothing about a user (the stand-in would answer for the last one).
        int asked = TestServer.get().commands().size();
        // A freshly built main screen, as after the app is opened again.
        MineFragment again = AccountScreens.mine(main());
        AccountScreens.settle();
        assertFalse(TestServer.get().commands().subList(asked, TestServer.get().commands().size()).contains("UserQQ.getLoginInfo"));
        assertEquals("Tap to sign in", again.getBinding().accountName.getText().toString());
    }

    @Test
    public void deletingTheAccountAfterTheConfirmLeavesAGuestTheServerForgot() throws Exception {
        PersonalFragment profile = profile("hal@example.com");
        // The old id is kept so a later sign-in with the same address can be shown to get a
        // different account.
        int deletedId = Accounts.INSTANCE.getUserId();
        profile.getBinding().destroyUser.performClick();
        confirm(profile);
        // Deleting waits for the server, so the logged-out state is awaited rather than checked at
        // once.
        Idle.until(() -> !Accounts.isLoggedIn());

        assertEquals("Account deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Tap to sign in", shownMine().getBinding().accountName.getText().toString());
        signIn(new Intent(main, com.lorlabex.yingpai.ui.activity.SignInActivity.class), "hal@example.com");
        // A new id shows the server forgot the deleted account and created another for the
        // address.
        assertNotEquals(deletedId, Accounts.INSTANCE.getUserId());
    }

    /** The Mine tab, back on screen (the tabs were rebuilt when the profile was left). */
    private MineFragment shownMine() throws InterruptedException {
        Idle.until(() -> mineOnScreen() != null);
        return mineOnScreen();
    }

    /**
     * Returns null while the tabs are being rebuilt or while no Mine tab is resumed; shownMine()
     * waits on this.
     */
    private MineFragment mineOnScreen() {
        Fragment shown = AppStartTest.shownFragment(main);
        // Only a resumed MineFragment counts, so a child instance that is not on screen is
        // skipped.
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isResumed()) {
                return (MineFragment) f;
            }
        }
        return null;
    }
}
