/*
 * Robolectric tests of e-mail code sign-in from the Mine tab, against the shared test server that
 * records the codes it sends. They cover a full sign-in with its Mine card, stored account and
 * WebView cookies, and a wrong code. They also cover the address and code checks with the resend
 * countdown, Google sign-in failing without a crash, and a contribute tap that waits for sign-in
 * and then goes on. Each test begins signed out; where a test needs only the result, signIn()
 * drives the whole screen.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.mine;
import static com.lorlabex.yingpai.AccountScreens.open;
import static com.lorlabex.yingpai.AccountScreens.signIn;
import static com.lorlabex.yingpai.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.activity.result.IntentSenderRequest;

import app.account.Account;
import app.util.Accounts;
import app.util.Prefs;

import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void guest() {
        Accounts.logout();
    }

    @Test
    public void emailCodeSignInShowsTheUserOnTheMineCard() throws Exception {
        MineFragment mine = mine(main());
        assertEquals("Tap to sign in", mine.getBinding().accountName.getText().toString());

        mine.getBinding().accountLayout.performClick();
        // signIn() drives the screen started by the tap and returns it once it is done.
        SignInActivity screen = signIn(started(), "ann@example.com");

        // RESULT_OK is what the screen hands back to its caller after a successful sign-in.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ann", mine.getBinding().accountName.getText().toString());
        Account stored = Prefs.INSTANCE.get("local_account_key", Account.class);
        // The id label is the stored user id after an ID: prefix; user 7, for example, reads ID:
        // 7.
        assertEquals("ID: " + stored.getUserId(), mine.getBinding().accountId.getText().toString());
        assertFalse(stored.getToken().isEmpty());
        // The web pages the app opens see the same session (CookieSyncTask).
        String site = "https://app.example";
        // Cookies are written some time after sign-in, so the test first waits for any cookie on
        // the site.
        Idle.until(() -> CookieManager.getInstance().getCookie(site) != null);
        assertTrue(CookieManager.getInstance().getCookie(site).contains("userId=" + stored.getUserId()));
        assertTrue(CookieManager.getInstance().getCookie(site).contains("SPSSID=" + stored.getSessionId()));
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndSignsNobodyIn() throws Exception {
        mine(main()).getBinding().accountLayout.performClick();
        SignInActivity screen = open(SignInActivity.class, started());
        screen.getBinding().emailInput.setText("bob@example.com");
        screen.getBinding().sendCodeButton.performClick();
        // The server records each code it sends, which lets the test read the real code.
        Idle.until(() -> TestServer.get().codeSentTo("bob@example.com") != null);

        String code = TestServer.get().codeSentTo("bob@example.com");
        // A different six-digit code is always typed: 654321 if the real one is 123456, otherwise
        // 123456.
        screen.getBinding().codeInput.setText(code.equals("123456") ? "654321" : "123456");
        screen.getBinding().loginButton.performClick();
        // The server's answer is shown as a toast, so the test waits for one.
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(Accounts.isLoggedIn());
        // The screen stays open after the error.
        assertFalse(screen.isFinishing());
    }

    /** The address and code checks before a request, and the resend countdown after one. */
    @Test
    public void codeRequestRulesAndResendCountdown() throws Exception {
        mine(main()).getBinding().accountLayout.performClick();
        SignInActivity screen = open(SignInActivity.class, started());
        // An address without a top-level domain is refused before any request, so nothing is
        // recorded and the button stays enabled.
        screen.getBinding().emailInput.setText("cy@example");
        screen.getBinding().sendCodeButton.performClick();
        assertEquals("Enter a valid e-mail address", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.getBinding().sendCodeButton.isEnabled());
        assertNull(TestServer.get().codeSentTo("cy@example"));

        // The login tap checks the address first, so a valid-looking code still gets the address
        // message.
        screen.getBinding().codeInput.setText("123456");
        screen.getBinding().loginButton.performClick();
        assertEquals("Enter a valid e-mail address", ShadowToast.getTextOfLatestToast());

        // The surrounding spaces are trimmed, so the code is recorded for the bare address.
        screen.getBinding().emailInput.setText(" cy@example.com ");
        screen.getBinding().sendCodeButton.performClick();
        Idle.until(() -> TestServer.get().codeSentTo("cy@example.com") != null);
        // Once a code has been sent, the countdown starts at 60 seconds and keeps the button
        // disabled while it runs.
        Idle.until(() -> "Resend in 60 s".contentEquals(screen.getBinding().sendCodeButton.getText()));
        assertEquals("Resend in 60 s", screen.getBinding().sendCodeButton.getText().toString());
        assertFalse(screen.getBinding().sendCodeButton.isEnabled());

        // Five digits are refused, because the code must have six.
        screen.getBinding().codeInput.setText("12345");
        screen.getBinding().loginButton.performClick();
        assertEquals("Enter the 6-digit code", ShadowToast.getTextOfLatestToast());

        // Moving the main looper's clock on 61 seconds runs the whole 60-second countdown plus
        // one, after which the button reads Get code and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Get code", screen.getBinding().sendCodeButton.getText().toString());
        assertTrue(screen.getBinding().sendCodeButton.isEnabled());
    }

    @Test
    public void googleSignInCannotBeHadHereAndSaysSo() throws Exception {
        mine(main()).getBinding().accountLayout.performClick();
        SignInActivity screen = open(SignInActivity.class, started());
        // Google sign-in cannot complete in this environment and must end in the failure toast.
        screen.getBinding().googleButton.performClick();
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        assertFalse(Accounts.isLoggedIn());

        // An OK answer that carries no credential says so too, instead of crashing.
        ShadowToast.reset();
        // A PendingIntent with an empty intent is enough to launch the launcher and get a request
        // code to answer.
        PendingIntent picker = PendingIntent.getActivity(screen, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        screen.signInLauncher.launch(new IntentSenderRequest.Builder(picker).build());
        int request = shadowOf(screen).getLastIntentSenderRequest().requestCode;
        // Answering OK with null data takes the path where no credential is present.
        screen.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, null);
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        assertFalse(Accounts.isLoggedIn());
    }

    @Test
    public void aLoginGatedActionGoesOnOnceSignedIn() throws Exception {
        MineFragment mine = mine(main());
        // Contributing needs an account, so a guest's tap starts the sign-in screen first.
        mine.getBinding().cardContribute.performClick();
        Intent signInIntent = started();
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());

        signIn(signInIntent, "dan@example.com");
        // After sign-in, the held action goes on by starting another activity, which is awaited
        // here.
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(ContributeActivity.class.getName(), started().getComponent().getClassName());
    }
}
