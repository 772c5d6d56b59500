/*
 * Robolectric tests for reporting a template and contributing a video, checked against what the
 * shared test server recorded. templateChooser() walks from the home grid to a template's share
 * sheet and returns the system chooser intent; ShareTest reuses it. The report test opens the
 * report intent that the chooser offers first. The contribution tests drive ContributeActivity
 * from the Mine card of a signed-in user. last() reads the newest recorded request, so each test
 * checks what its own action sent.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.open;
import static com.lorlabex.yingpai.AccountScreens.signedInMine;
import static com.lorlabex.yingpai.AccountScreens.started;
import static com.lorlabex.yingpai.AccountScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;


import app.util.Accounts;

import com.google.gson.JsonObject;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportContributeTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void guest() {
        Accounts.logout();
    }

    /** Home -> the first template -> its share sheet -> the chooser: the intents the app offers there. */
    static Intent templateChooser(MainActivity main) throws Exception {
        AccountScreens.cacheFoldersOfThisApp();
        // Row 0 of the home grid is the first template, whose id the report test expects to be
        // 101.
        tapRow(AccountScreens.homeGrid(main), 0);
        TemplateActivity template = open(TemplateActivity.class, started());
        TemplateGalleryFragment gallery = (TemplateGalleryFragment) AppStartTest.shownFragment(template);
        gallery.getBinding().icDots.performClick();
        AccountScreens.shareSheet(gallery).getBinding().table.getChildAt(0).performClick(); // "More": the system chooser
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] chooser = new Intent[1];
        // There are at most four waits, ending at the first started intent; if none comes, null is
        // returned and the callers fail on it.
        for (int wait = 0; wait < 4 && chooser[0] == null; wait++) { // the video is downloaded first
            Idle.until(() -> (chooser[0] = started()) != null);
        }
        return chooser[0];
    }

    @Test
    public void aTemplateReportReachesTheServer() throws Exception {
        Intent chooser = templateChooser(main());
        // EXTRA_INITIAL_INTENTS holds the app's own targets, shown ahead of the system ones; for a
        // template the first is the report screen.
        Parcelable[] own = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Intent reportIntent = (Intent) own[0];
        assertEquals(ReportActivity.class.getName(), reportIntent.getComponent().getClassName());

        ReportActivity report = open(ReportActivity.class, reportIntent);
        assertEquals("Report", report.getBinding().host.titleText.getText().toString());
        // Row 2 picks the third reason, and the same index into report_reason must come back as
        // the sent reason text.
        tapRow(report.getBinding().recyclerView, 2);
        // The surrounding spaces are expected to be trimmed from the sent description.
        report.getBinding().searchInput.setText("  not mine ");
        report.getBinding().actionButton.performClick();
        // The screen finishes after sending, so waiting for that means the request was made.
        Idle.until(report::isFinishing);

        JsonObject sent = last(TestServer.get().reports());
        assertEquals("template", sent.get("kind").getAsString());
        // 101 is the first template's id, carried from the home grid through the share sheet into
        // the report intent.
        assertEquals("101", sent.get("targetId").getAsString());
        assertEquals(report.getResources().getStringArray(R.array.report_reason)[2], sent.get("reason").getAsString());
        assertEquals("not mine", sent.get("desc").getAsString());
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aContributionReachesTheServerAsTheSignedInUser() throws Exception {
        // Contributing needs a signed-in user, whose id is sent as contributor.
        MineFragment mine = signedInMine(main(), "ivy@example.com");
        mine.getBinding().cardContribute.performClick();
        ContributeActivity form = open(ContributeActivity.class, started());
        // The binding names differ from what the fields hold: phoneInput takes the link, nameInput
        // the contact and codeInput the remark, as the sent fields confirm.
        form.getBinding().phoneInput.setText("https://videos.example/v/7");
        form.getBinding().nameInput.setText("ivy@example.com");
        form.getBinding().codeInput.setText("a dance");
        form.getBinding().root.findViewById(R.id.source_original).performClick();
        form.getBinding().submitButton.performClick();
        // The thank-you toast follows the server's answer, so the request is recorded by then.
        Idle.until(() -> "Thank you, your contribution was sent".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = last(TestServer.get().contributions());
        assertEquals("https://videos.example/v/7", sent.get("link").getAsString());
        assertEquals("ivy@example.com", sent.get("email").getAsString());
        assertEquals("a dance", sent.get("remark").getAsString());
        assertEquals("original", sent.get("source").getAsString());
        // The contributor is the user id with a u prefix; user 42, for example, is sent as u42.
        assertEquals("u" + Accounts.INSTANCE.getUserId(), sent.get("contributor").getAsString());
    }

    /** The link and contact checks: nothing is sent until both pass. */
    @Test
    public void aContributionNeedsAVideoLinkAndAContact() throws Exception {
        MineFragment mine = signedInMine(main(), "jo@example.com");
        mine.getBinding().cardContribute.performClick();
        ContributeActivity form = open(ContributeActivity.class, started());
        // Only the count is compared, since earlier tests in the class may already have recorded
        // contributions.
        int before = TestServer.get().contributions().size();

        // With an empty link the link check fails first; the contact is checked only after a valid
        // link.
        form.getBinding().submitButton.performClick();
        assertEquals("Enter a valid video link", ShadowToast.getTextOfLatestToast());
        // A link without a scheme passes the link check, so the next message is about the contact.
        form.getBinding().phoneInput.setText("www.videos.example/9");
        form.getBinding().submitButton.performClick();
        assertEquals("Enter a valid phone number or e-mail", ShadowToast.getTextOfLatestToast());
        // An address without a top-level domain is refused as a contact.
        form.getBinding().nameInput.setText("jo@example");
        form.getBinding().submitButton.performClick();
        assertEquals("Enter a valid phone number or e-mail", ShadowToast.getTextOfLatestToast());
        // Queued work is run first, so a request, had one been sent, would be recorded before the
        // count is compared.
        AccountScreens.settle();
        assertEquals(before, TestServer.get().contributions().size());

        form.getBinding().phoneInput.setText("https://videos.example/v/9");
        // A phone number is accepted as a contact and is sent in the email field.
        form.getBinding().nameInput.setText("13800138000");
        form.getBinding().root.findViewById(R.id.source_reprint).performClick();
        form.getBinding().submitButton.performClick();
        Idle.until(() -> TestServer.get().contributions().size() > before);
        assertEquals("reprint", last(TestServer.get().contributions()).get("source").getAsString());
        assertEquals("13800138000", last(TestServer.get().contributions()).get("email").getAsString());
    }

    private static JsonObject last(List<JsonObject> sent) {
        // Fails the test with a plain assertion, rather than an index error, when nothing was
        // recorded.
        assertFalse(sent.isEmpty());
        return sent.get(sent.size() - 1);
    }
}
