/*
 * Robolectric tests of the VIP page against the TestServer. Without the PaidBilling shadows,
 * BillingClient answers every purchase as pending, so nothing is paid. Helpers sign in through the
 * server's API (call), start each page from the intent the app last sent (next, open), and poll
 * with Idle.until for asynchronous loads, toasts and dialogs. Effects are checked on the server's
 * own account record as well as in the app's state.
 */
package com.lorlabex.yingpai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.account.Account;
import app.action.VipContract;
import app.dialog.BottomPromptDialog;
import app.util.Accounts;
import app.util.GsonProvider;
import app.util.Prefs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.lorlabex.yingpai.Idle;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.widget.VipProductLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentRegistry;

/** The VIP page: products, purchase through the billing stand-in, VIP gating of templates. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void guest() {
        // Both lines reset state that outlives a test: the stored sign-in and the static map of
        // purchases that PaidBilling keeps.
        Accounts.logout();
        PaidBilling.owned.clear();
    }

    @Test
    public void secondLaunchOpensTheVipPageWithTheServersProductsAndTheDefaultSelected() throws Exception {
        // A stored showGuide of 1 marks this as a later launch, which the launcher answers with
        // the VIP page; open checks this by the intent's action.
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        VipActivity vip = open(next(launcher));
        assertEquals(List.of("Weekly VIP", "Yearly VIP", "Lifetime VIP"), shownTitles(vip, false));
        // Of the three rows, only Yearly VIP is selected at first, which matches the current
        // product vip_year.
        assertEquals(List.of("Yearly VIP"), shownTitles(vip, true));
        assertEquals("vip_year", vip.getBinding().vipConfLayout.getCurrentProduct().getId());
        // A subscription shows its renewal price; a one-off purchase hides that line.
        assertEquals(View.VISIBLE, vip.getBinding().subscribeDesc.getVisibility());
        assertTrue(vip.getBinding().subscribeDesc.getText().toString().contains("$29.99"));
        pick(vip, "Lifetime VIP");
        assertEquals(View.GONE, vip.getBinding().subscribeDesc.getVisibility());
    }

    @Test
    public void aGuestWhoBuysIsSentToSignInFirst() throws Exception {
        VipActivity vip = open(new VipContract().createIntent(RuntimeEnvironment.getApplication(), null));
        vip.getBinding().purchaseNow.performClick();
        assertEquals(SignInActivity.class.getName(), next(vip).getComponent().getClassName());
    }

    @Test
    public void homeVipIconThenBuyAnswersUnpaidAndNothingUnlocks() throws Exception {
        String token = signIn("ann@example.com");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home VIP icon may not exist right after setup, so the test waits for it before
        // clicking.
        Idle.until(() -> main.findViewById(R.id.icon_vip) != null);
        main.findViewById(R.id.icon_vip).performClick();
        VipActivity vip = open(next(main));

        vip.getBinding().purchaseNow.performClick();
        // Without the paid shadows the purchase comes back pending. The page reports this in a
        // bottom prompt and stays open.
        Idle.until(() -> prompt(vip) != null);
        assertEquals("Payment failed", prompt(vip).getBinding().dialogContent.getText().toString());
        assertFalse(vip.isFinishing());
        // hasValidSession stays false after sign-in alone; the paid test sees it turn true only
        // after the server verifies a purchase.
        assertFalse(Accounts.hasValidSession());
        // Checked on the server's record, so the unpaid purchase left no VIP status there either.
        assertFalse(serverAccount(token).get("isVip").getAsBoolean());

        // Restore purchases finds nothing paid either.
        assertEquals("Not VIP", restore(vip));
    }

    @Test
    @Config(shadows = {PaidBilling.class, PaidBilling.Owned.class})
    public void paidPurchaseIsVerifiedByTheServerAndTheAccountBecomesVip() throws Exception {
        String token = signIn("bea@example.com");
        VipActivity vip = open(new VipContract().createIntent(RuntimeEnvironment.getApplication(), null));
        pick(vip, "Weekly VIP");
        assertTrue(vip.getBinding().vipConfLayout.getChildAt(0).isSelected());
        vip.getBinding().purchaseNow.performClick();
        // On success the page finishes itself with RESULT_OK, and the wait ends there.
        Idle.until(vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        JsonObject account = serverAccount(token);
        assertTrue(account.get("isVip").getAsBoolean());
        // vipExpireTime is in seconds. The distance from now, in days and rounded, must be 7 for
        // the weekly product: 604,790 s ahead gives 6.9999, which rounds to 7, so seconds spent
        // between grant and check don't matter.
        assertEquals(7, Math.round((account.get("vipExpireTime").getAsLong() - System.currentTimeMillis() / 1000) / 86400.0));
        assertTrue(Accounts.hasValidSession());
        // Now the VIP template goes on to making (face picking), not to the VIP page.
        assertNotEquals("com.lorlabex.yingpai.vip", makeVipTemplate().getAction());
    }

    @Test
    @Config(shadows = {PaidBilling.class, PaidBilling.Owned.class})
    public void restoreReportsAPaidPurchaseTheAppNeverReportedAndFailsOnOneTheServerRefuses() throws Exception {
        String token = signIn("dan@example.com");
        VipActivity vip = open(new VipContract().createIntent(RuntimeEnvironment.getApplication(), null));
        assertEquals("Become VIP", vip.getBinding().titleText.getText().toString());
        // This purchase is made directly through a new BillingClient, so the app never reports it
        // to the server; only restore can.
        storePurchase(vip);
        assertEquals("VIP status updated", restore(vip));
        assertTrue(serverAccount(token).get("isVip").getAsBoolean());
        // The page now tells the account is VIP, and until when.
        assertEquals("You are VIP", vip.getBinding().titleText.getText().toString());
        // getExpireTime is in seconds, hence the multiplication by 1000 for Date. The expected
        // text is formatted in the JVM's default time zone.
        assertEquals("VIP until " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Accounts.getExpireTime() * 1000)),
                vip.getBinding().descText.getText().toString());

        String used = storePurchase(vip);
        // The server is handed this token directly first, so when restore sends it again the
        // server refuses it and the page reports failure.
        call("cmd", "UserVip.payGoogle", "token", token, "purchaseToken", used, "skus", "yingpai.subscribe.week");
        assertEquals("Could not restore purchases", restore(vip));
    }

    /** A paid subscription bought in the store (paid shadow) behind the app's back; returns its token. */
    private static String storePurchase(Activity activity) throws InterruptedException {
        // This list collects what the new client's listener receives. The shadowed
        // launchBillingFlow posts that answer to the main looper, so the list stays empty until
        // the callback runs, hence the wait below.
        List<Purchase> bought = new ArrayList<>();
        // SkuType.SUBS makes PaidBilling file the purchase under "subs", where a query for
        // subscriptions finds it.
        BillingClient.newBuilder(activity).setListener((result, purchases) -> bought.addAll(purchases)).build()
                .launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setSkuDetails(new SkuDetails("yingpai.subscribe.week", "", "", BillingClient.SkuType.SUBS)).build());
        Idle.until(() -> !bought.isEmpty());
        return bought.get(0).getPurchaseToken();
    }

    private static String restore(VipActivity vip) throws InterruptedException {
        // Clearing toasts first keeps a toast from an earlier step from being read as restore's
        // answer.
        ShadowToast.reset();
        vip.getBinding().menuBtn.performClick();
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void vipTemplateMakeOpensTheVipPageForANonVipAccount() throws Exception {
        signIn("cid@example.com");
        Intent next = makeVipTemplate();
        // The intent is resolved through the package manager, as the system would resolve it, to
        // prove that VipActivity is the page that answers it.
        assertEquals("com.lorlabex.yingpai.vip", next.getAction());
        assertEquals(VipActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
    }

    /** The gallery of VIP template 104 as the app opens it (deep link //template/detail), then "make". */
    private static Intent makeVipTemplate() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("extra.id", "104");
        FragmentActivity gallery = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        // Make is clicked only once the pager exists and has at least one page, so the click acts
        // on the loaded template.
        Idle.until(() -> gallery.findViewById(R.id.view_pager) != null
                && ((ViewPager2) gallery.findViewById(R.id.view_pager)).getAdapter().getItemCount() > 0);
        gallery.findViewById(R.id.make_btn).performClick();
        return next(gallery);
    }

    private static Intent next(Activity from) throws InterruptedException {
        // peek leaves the intent queued while polling; get then removes it, so a later call to
        // next sees only activities started after this one.
        Idle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the VIP page from the intent the app sent and waits for its products and pay channel. */
    private static VipActivity open(Intent intent) throws InterruptedException {
        assertEquals("com.lorlabex.yingpai.vip", intent.getAction());
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        // Product rows and payment providers load asynchronously, and tests click purchase right
        // after open, so both must be present first.
        Idle.until(() -> vip.getBinding().vipConfLayout.getChildCount() > 0 && !PaymentRegistry.Companion.getInstance().getProviders().isEmpty());
        return vip;
    }

    /**
     * Reads each row's conf_title in child order. With selectedOnly set, unselected rows are
     * skipped, so the default page gives [Yearly VIP].
     */
    private static List<String> shownTitles(VipActivity vip, boolean selectedOnly) {
        VipProductLayout list = vip.getBinding().vipConfLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!selectedOnly || row.isSelected()) titles.add(((TextView) row.findViewById(R.id.conf_title)).getText().toString());
        }
        return titles;
    }

    private static void pick(VipActivity vip, String title) {
        VipProductLayout list = vip.getBinding().vipConfLayout;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.conf_title)).getText().toString().equals(title)) row.performClick();
        }
        // Idling the main looper runs the work the click posted before the test asserts on the
        // selection.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static BottomPromptDialog prompt(FragmentActivity activity) {
        // Returns null until the dialog is shown with its class name as tag, hence the polling in
        // the tests.
        return (BottomPromptDialog) activity.getSupportFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName());
    }

    /** Signs in on the stand-in server by e-mail code and stores the account as the app's sign-in does. */
    private static String signIn(String email) throws Exception {
        // Asks the server to send a code, then reads that code from TestServer rather than from an
        // inbox.
        call("cmd", "Secret.getEmailVerifyCode", "email", email);
        JsonObject res = call("cmd", "Secret.loginByEmailCode", "email", email, "vcode", TestServer.get().codeSentTo(email));
        // The res object of the login answer is the account the app stores. Its token is used
        // later to ask the server about this account.
        Account account = GsonProvider.gson.fromJson(res.get("res"), Account.class);
        Accounts.INSTANCE.login(account);
        return account.getToken();
    }

    private static JsonObject serverAccount(String token) throws Exception {
        return call("cmd", "UserQQ.getLoginInfo", "token", token).getAsJsonObject("res");
    }

    private static JsonObject call(String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields alternate name and value, so call("cmd", "UserQQ.getLoginInfo", "token", t) sends
        // two form parts; an odd count would index past the end.
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + "/s/api").post(body.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return GsonProvider.gson.fromJson(response.body().string(), JsonObject.class);
        }
    }
}
