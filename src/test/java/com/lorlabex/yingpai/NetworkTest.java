/*
 * Checks request-level rules through the app's own classes against the shared test server: clock
 * skew is synced and the call retried, a token the server does not know logs the user out at
 * start, a download goes through a .bak file then is renamed, and a report from the report screen
 * is stored. serverClockBack runs after each test and resets the server's clock offset and the
 * stored clock prefs, so one test's sync never carries into the next.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.account.Account;
import app.instant.ApiUtils;
import app.net.ApiFactory;
import app.net.TimeStampHolder;
import app.raldera.DisrobeViewModel;
import app.util.Accounts;
import app.util.GsonProvider;
import app.util.Prefs;

import com.google.gson.JsonObject;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import kotlin.Unit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

/** The network rules every job rests on, through the app's own request code and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static ApiServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    @After
    public void serverClockBack() {
        // Removing "timestamp" and "uptime" drops the synced clock, so the next test starts from
        // the device clock.
        server.setClockOffset(0);
        Prefs.INSTANCE.getStore().remove("timestamp");
        Prefs.INSTANCE.getStore().remove("uptime");
    }

    @Test
    public void skewedClockIsSyncedAndTheCallRetried() throws Exception {
        // With a 3600 s offset the first call fails on time, so a good result proves sync and
        // retry.
        server.setClockOffset(3600); // the device clock is an hour behind the server's
        DisrobeViewModel home = new DisrobeViewModel();
        home.requestCategoryList();
        Idle.until(() -> home.getCategoryDataLiveData().getValue() != null);
        assertNull(home.getCategoryDataLiveData().getValue().error);
        assertEquals(3, home.getCategoryDataLiveData().getValue().list.size());
        // Expected server time is device seconds plus 3600; a gap under 5 s allows for the time
        // the test takes.
        long serverNow = System.currentTimeMillis() / 1000 + 3600;
        assertTrue(Math.abs(TimeStampHolder.companion.elapsedSeconds() - serverNow) < 5);
    }

    @Test
    public void sessionTheServerDoesNotKnowIsLoggedOutAtStart() throws Exception {
        // Someone else signs in on the server, so only the app's own token (sent by the signing
        // interceptor) can make the server refuse the app's request.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/s/api").post(new FormBody.Builder()
                .add("cmd", "Secret.login").add("thirdType", "GOOGLE").add("thirdId", "g-other")
                .add("email", "other@example.com").build()).build()).execute().close();
        // A signed-in account whose token "gone" the server does not hold, stored as if left from
        // an earlier run.
        Account stale = GsonProvider.gson.fromJson("{\"userId\":8,\"nickName\":\"Bo\",\"token\":\"gone\"}", Account.class);
        Accounts.INSTANCE.login(stale);
        assertTrue(Accounts.isLoggedIn());
        // Only starting MainActivity is done here; the logout seen next follows from that start.
        Robolectric.buildActivity(MainActivity.class).setup();
        Idle.until(() -> !Accounts.isLoggedIn());
        assertSame(Account.EMPTY, Accounts.getUserLiveData().getValue());
        // Logging out also removes the stored account, not just the live value.
        assertNull(Prefs.INSTANCE.getStore().getString("local_account_key", null));
    }

    @Test
    public void downloadIsWrittenThroughBakThenRenamed() throws Exception {
        File dest = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vid-101.mp4");
        File bak = new File(dest.getPath() + ".bak");
        // A leftover .bak must be replaced by the download, not appended to or kept.
        Files.write(bak.toPath(), "left from a broken download".getBytes());
        // One slot takes the success file or the error, so the equality check below also fails
        // when the download errors.
        Object[] got = new Object[1];
        ApiUtils.downloadFile(ApiFactory.INSTANCE, call -> {
            call.url(ApiFactory.INSTANCE.toVideoUrl("vid-101"));
            call.file(dest);
            call.onSuccess(file -> got[0] = file);
            call.onError(error -> got[0] = error);
            return Unit.INSTANCE;
        });
        Idle.until(() -> got[0] != null);
        assertEquals(dest, got[0]);
        assertFalse(bak.exists());
        // The file's bytes must match the server's media file for vid-101 exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get(ApiServer.dataDir().toString(), "media", "vid-101")),
                Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void reportSentByTheReportScreenIsStoredByTheServer() throws Exception {
        // Report for id 102 with the boolean extra true; the server is expected to store it with
        // kind "template".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("extra.id", "102").putExtra("extra.boolean", true);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((EditText) report.getBinding().searchInput).setText("  not mine  ");
        // Counting first means reports from earlier tests do not change what is checked.
        int before = server.reports().size();
        report.getBinding().actionButton.performClick();
        Idle.until(report::isFinishing);
        assertTrue(report.isFinishing());
        assertEquals(before + 1, server.reports().size());
        JsonObject stored = server.reports().get(before);
        assertEquals("template", stored.get("kind").getAsString());
        assertEquals("102", stored.get("targetId").getAsString());
        assertEquals(report.getResources().getStringArray(R.array.report_reason)[0], stored.get("reason").getAsString());
        // The padded input is stored trimmed, and the reason is the first entry of report_reason,
        // as nothing else was picked.
        assertEquals("not mine", stored.get("desc").getAsString());
    }
}
