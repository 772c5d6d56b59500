/*
 * Makes face-swap videos end to end. makeFromGallery signs in, opens TemplateActivity for a
 * template id, taps make, and answers the face-picker request with the template's own faces,
 * leaving FaceMakingFragment shown. Tests then wait with waitFor, which moves the main looper's
 * clock forward while the server answers on other threads. They check the result on screen, in
 * ListStore's making map and LiveData, in posted notifications, and in the commands the server
 * recorded. post calls the API as the signed-in user, for instance to cancel a task without the
 * app knowing.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.Account;
import app.dialog.BottomPromptDialog;
import app.dialog.ShareDialog;
import app.galberio.ListStore;
import app.model.FaceInfo;
import app.util.Accounts;
import app.util.GsonProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Face-swap making from the template screen, against the stand-in (which moves a task one step per poll). */
@RunWith(RobolectricTestRunner.class)
public class MakingTest {
    /**
     * Gets the shared TestServer once for the class, before any test sends a request.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    @After
    public void noBackgroundWork() {
        ListStore.INSTANCE.cancelQueryWork();
        ListStore.INSTANCE.getMakingMap().clear();
    }

    @Test
    public void aTaskMadeFromTheGalleryReachesSuccessAndOpensTheFinishedWorkWhichShares() throws Exception {
        AccountScreens.cacheFoldersOfThisApp(); // the shared video goes to this test's app folders
        FragmentActivity activity = makeFromGallery("101");
        FaceMakingFragment making = (FaceMakingFragment) shown(activity);
        // Allows up to 12 seconds, enough for the task to be polled through to success.
        waitFor(() -> shown(activity) instanceof FaceCompleteFragment, 12);
        FaceCompleteFragment complete = (FaceCompleteFragment) shown(activity);
        // The finished video's address is built from the server's base URL and the template id.
        assertEquals(TestServer.get().baseUrl() + "/faceVideo/vid-101", complete.videoUrl());
        // Share sends the finished task as the work, and the system's share chooser opens.
        shadowOf(activity).clearNextStartedActivities();
        complete.requireView().findViewById(R.id.share_btn).performClick();
        waitFor(() -> complete.getChildFragmentManager().findFragmentByTag("share") != null);
        ((ShareDialog) complete.getChildFragmentManager().findFragmentByTag("share")).getBinding().table.getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The share request must carry the id of the task this screen made.
        assertEquals(making.reportRecord.getTransactionId(), TestServer.get().lastFields("RaldeRa.getShareDataV2").get("transcationId"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelTellsTheServerAndGoesBack() throws Exception {
        FragmentActivity activity = makeFromGallery("105");
        FaceMakingFragment making = (FaceMakingFragment) shown(activity);
        // Cancel needs the task id, which exists only once the server has accepted the task.
        waitFor(() -> making.reportRecord != null);
        making.requireView().findViewById(R.id.cancel_btn).performClick();
        waitFor(() -> dialog(making) != null);
        dialog(making).requireView().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> shown(activity) instanceof TemplateGalleryFragment);
        assertEquals(TemplateGalleryFragment.class, shown(activity).getClass());
        // The server answering NotFound for this id shows that the cancel reached it.
        assertEquals("err.input.NotFound", post("cmd", "RaldeRa.getResult", "transcationId", making.reportRecord.getTransactionId())
                .get("err").getAsString());
    }

    @Test
    public void theFourthFailedPollFailsTheMakingPollingStopsAndRetryMakesItAgain() throws Exception {
        FragmentActivity activity = makeFromGallery("103");
        FaceMakingFragment making = (FaceMakingFragment) shown(activity);
        waitFor(() -> making.reportRecord != null);
        // Counts the polls made so far, so only the polls after the loss are counted.
        int before = Collections.frequency(TestServer.get().commands(), "RaldeRa.getResult");
        // The server loses the task: every poll from now on answers err.input.NotFound.
        post("cmd", "RaldeRa.cancelTask", "transcationId", making.reportRecord.getTransactionId());
        waitFor(() -> dialog(making) != null, 14);
        // Exactly four more polls: the fourth failure brings up the error dialog.
        assertEquals(4, Collections.frequency(TestServer.get().commands(), "RaldeRa.getResult") - before);
        TextView content = dialog(making).requireView().findViewById(R.id.dialog_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("No such task"));
        // Runs the looper for three seconds with no exit condition, to show that no more polls
        // follow.
        waitFor(() -> false, 3);
        assertEquals(4, Collections.frequency(TestServer.get().commands(), "RaldeRa.getResult") - before);
        // Retry makes the video again: a new task at the stand-in.
        int tasks = Collections.frequency(TestServer.get().commands(), "RaldeRa.addTaskV2");
        // The dialog's positive button retries, which makes a new task.
        dialog(making).requireView().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> Collections.frequency(TestServer.get().commands(), "RaldeRa.addTaskV2") > tasks);
        assertEquals(tasks + 1, Collections.frequency(TestServer.get().commands(), "RaldeRa.addTaskV2"));
        // Stops the retried task's polling, so it does not keep running into later tests.
        making.getTemplateViewModel().cancelJob();
    }

    @Test
    public void closedMakingIsPolledInTheBackgroundUntilDoneAndNotified() throws Exception {
        FragmentActivity activity = makeFromGallery("101");
        FaceMakingFragment making = (FaceMakingFragment) shown(activity);
        waitFor(() -> making.reportRecord != null);
        // Closing the making screen leaves the task in ListStore, where it is polled in the
        // background.
        making.requireView().findViewById(R.id.ic_close).performClick();
        waitFor(() -> shown(activity) instanceof TemplateGalleryFragment);
        assertEquals(Integer.valueOf(1), ListStore.INSTANCE.getCountLiveData().getValue());
        // Waits for the task to leave the making map and for notification 51 to be posted, which
        // happens on success.
        waitFor(() -> ListStore.INSTANCE.getMakingMap().isEmpty() && notified(51), 12);
        assertEquals(Integer.valueOf(0), ListStore.INSTANCE.getCountLiveData().getValue());
        // The finished task is the first entry of the list, now with status "success".
        assertEquals("success", ListStore.INSTANCE.getListLiveData().getValue().get(0).getStatus());
        assertTrue(notified(51));
    }

    @Test
    public void backgroundPollingDropsATaskTheServerNoLongerKnows() throws Exception {
        FragmentActivity activity = makeFromGallery("105");
        FaceMakingFragment making = (FaceMakingFragment) shown(activity);
        waitFor(() -> making.reportRecord != null);
        making.requireView().findViewById(R.id.ic_close).performClick();
        // The server drops the task after the screen is closed, so only the background polling can
        // notice.
        post("cmd", "RaldeRa.cancelTask", "transcationId", making.reportRecord.getTransactionId());
        waitFor(() -> ListStore.INSTANCE.getMakingMap().isEmpty() && notified(52), 8);
        assertTrue(ListStore.INSTANCE.getMakingMap().isEmpty());
        // The dropped task leaves the making map but stays first in the list.
        assertEquals(making.reportRecord.getTransactionId(),
                ListStore.INSTANCE.getListLiveData().getValue().get(0).getTransactionId());
        assertTrue(notified(52));
    }

    private static boolean notified(int id) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Checks the notification with this id among those posted through the system manager.
        return shadowOf(manager).getNotification(id) != null;
    }

    private static BottomPromptDialog dialog(Fragment owner) {
        return (BottomPromptDialog) owner.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName());
    }

    static Fragment shown(FragmentActivity activity) {
        return AppStartTest.shownFragment(activity);
    }

    /** Opens the template screen as the template/detail link does, taps make and picks the template's own faces. */
    static FragmentActivity makeFromGallery(String templateId) throws Exception {
        signIn("maker@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("extra.id", templateId);
        FragmentActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.make_btn) != null && activity.findViewById(R.id.make_btn).isShown());
        activity.findViewById(R.id.make_btn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<FaceInfo> faces = asked.intent.getParcelableArrayListExtra("extra.data");
        for (FaceInfo face : faces) {
            // Gives each face its own image's sign as face sign, as if the user had picked the
            // template's own faces.
            face.setFaceSign(face.getImageSign());
        }
        // Delivers the faces as the picker's OK result, which starts the making.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra.data", faces));
        waitFor(() -> shown(activity) instanceof FaceMakingFragment);
        assertEquals(FaceMakingFragment.class, shown(activity).getClass());
        return activity;
    }

    /** Signs in by e-mail code at the stand-in and stores the account as the app's login does. */
    static Account signIn(String email) throws Exception {
        post("cmd", "Secret.getEmailVerifyCode", "email", email, "type", "login");
        JsonObject answer = post("cmd", "Secret.loginByEmailCode", "email", email, "vcode", TestServer.get().codeSentTo(email));
        // This login answer carries the user under "ext", not under "res".
        Account account = GsonProvider.gson.fromJson(answer.getAsJsonObject("ext").get("user"), Account.class);
        Accounts.INSTANCE.login(account);
        return account;
    }

    /** One API request to the stand-in, as the signed-in user. */
    static JsonObject post(String... fields) throws Exception {
        // Keys are sent as written and only values are URL-encoded, so keys must already be safe.
        StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(Accounts.INSTANCE.getToken(), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "/s/api").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws on an HTTP error status, so such a call fails
        // the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Runs the main looper, its clock moving on (layout, animations, posted work), until the condition
     * holds or the seconds have passed; the polls run on real time.
     */
    static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline is in real time. Each turn moves the looper's clock 50 ms but sleeps only
        // 20 ms of real time, so posted delays run ahead of the server's real-time polling.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // One more turn after the condition holds, so work posted at that moment gets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Five seconds is the default timeout.
        waitFor(condition, 5);
    }
}
