/*
 * Drives the My works screen end to end under Robolectric against the shared test server.
 * makeWorks signs a new user in and creates tasks through the API, polling each until it reaches
 * the wanted status. openMyWorks then goes Main, Mine tab, My works card, and builds the
 * MyWorksActivity from the intent that click started. Tests read the adapter's items, force a
 * layout through cell to reach item views, and drive load more and refresh with drag. makeWorks
 * must run before openMyWorks so the first page already holds that user's works.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.MakingTest.post;
import static com.lorlabex.yingpai.MakingTest.shown;
import static com.lorlabex.yingpai.MakingTest.signIn;
import static com.lorlabex.yingpai.MakingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BottomPromptDialog;
import app.dialog.ShareDialog;
import app.galberio.ListStore;
import app.model.WorkResponse;
import app.util.StorageDirs;

import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonElement;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** My works, opened from Mine, against the stand-in's task list. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /**
     * Calls TestServer.get() once before any test, so the server it returns exists before the
     * first request.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Runs both before and after each test: ListStore.INSTANCE outlives a test, so query work or
     * making-map entries left behind would leak into the next test, for example into the
     * containsKey check below.
     */
    @Before
    @After
    public void noBackgroundWork() {
        ListStore.INSTANCE.cancelQueryWork();
        ListStore.INSTANCE.getMakingMap().clear();
    }

    /**
     * Robolectric gives each test a new app data folder while the JVM keeps the app's statics: the
     * folders StorageDirs and FileProvider resolved once are set up again for this test, as a new
     * process would.
     */
    @Before
    public void freshFolders() throws Exception {
        AccountScreens.cacheFoldersOfThisApp();
    }

    @Test
    public void myWorksFromMineListsTheWorksNewestFirstWithProgressForRunningOnes() throws Exception {
        // Two finished works, then one running; made keeps creation order, so made.get(2) is the
        // newest and the running one.
        List<String> made = makeWorks("lister@example.com", 2, "success");
        made.addAll(makeWorks("lister@example.com", 1, "doing"));
        MyWorksFragment works = openMyWorks();
        // Newest first means the reverse of creation order: indexes 2, 1, 0.
        assertEquals(List.of(made.get(2), made.get(1), made.get(0)), ids(works));
        // The map was emptied by noBackgroundWork, so this entry for the running work appears only
        // once the screen is open.
        assertTrue(ListStore.INSTANCE.getMakingMap().containsKey(made.get(2)));
        ViewGroup running = (ViewGroup) cell(works.getBinding().refreshContainerLayout.recyclerView, 0);
        ViewGroup done = (ViewGroup) cell(works.getBinding().refreshContainerLayout.recyclerView, 1);
        // shownText gives the first visible text that is not a checkbox: "50%" in the running
        // cell, and null in the finished cell, which shows no such text.
        assertEquals("50%", shownText(running));
        assertEquals(null, shownText(done));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplacesTheList() throws Exception {
        // 22 works against a first page of 20, so one load more adds exactly 2 and a refresh drops
        // back to 20.
        makeWorks("pager@example.com", 22, "success");
        MyWorksFragment works = openMyWorks();
        assertEquals(20, works.getAdapter().getItems().size());
        drag(works, true);
        waitFor(() -> works.getAdapter().getItems().size() > 20);
        assertEquals(22, works.getAdapter().getItems().size());
        // Dragging from the top refreshes; the wait ends on any size change, and the HashSet check
        // then proves the 20 items hold no duplicates.
        drag(works, false);
        waitFor(() -> works.getAdapter().getItems().size() != 22);
        assertEquals(20, works.getAdapter().getItems().size());
        assertEquals(20, new HashSet<>(ids(works)).size());
    }

    @Test
    public void deleteInEditModeRemovesTheSelectedWorksOnTheServer() throws Exception {
        List<String> made = makeWorks("deleter@example.com", 3, "success");
        MyWorksFragment works = openMyWorks();
        // The first menu click enters selection mode; after a cell is selected the same button
        // reads Delete, and its second click asks for confirmation.
        works.getBinding().menuBtn.performClick();
        waitFor(() -> true);
        RecyclerView list = works.getBinding().refreshContainerLayout.recyclerView;
        cell(list, 0).performClick();
        waitFor(() -> true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete), works.getBinding().menuBtn.getText().toString());
        works.getBinding().menuBtn.performClick();
        // The confirm dialog is looked up by its class name in the fragment's child manager before
        // its positive button is clicked.
        waitFor(() -> works.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName()) != null);
        ((BottomPromptDialog) works.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName()))
                .requireView().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> works.getAdapter().getItems().size() == 2);
        // Deleting the newest work leaves made.get(1) and made.get(0), and serverWorks shows the
        // server holds the same two.
        assertEquals(List.of(made.get(1), made.get(0)), ids(works));
        assertFalse(works.inSelectionMode);
        assertEquals(List.of(made.get(1), made.get(0)), serverWorks());
    }

    @Test
    public void aFinishedWorkOpensFromMyWorksSavesToTheGalleryAndShares() throws Exception {
        makeWorks("saver@example.com", 1, "success");
        MyWorksFragment works = openMyWorks();
        FragmentActivity activity = works.requireActivity();
        cell(works.getBinding().refreshContainerLayout.recyclerView, 0).performClick();
        waitFor(() -> shown(activity) instanceof FaceCompleteFragment);
        FaceCompleteFragment complete = (FaceCompleteFragment) shown(activity);
        // The opened result is expected to point at the server's faceVideo address for vid-101.
        assertEquals(TestServer.get().baseUrl() + "/faceVideo/vid-101", complete.videoUrl());
        // Granted before save is clicked, so the save is not held back by the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Cleared so the toast awaited next can only come from this save.
        ShadowToast.reset();
        complete.requireView().findViewById(R.id.save_btn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());
        // Folders are fresh for each test, so exactly one file is expected: the saved, non-empty
        // .mp4.
        File[] files = ((File) StorageDirs.videoDir.getValue()).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().endsWith(".mp4") && files[0].length() > 0);

        complete.requireView().findViewById(R.id.share_btn).performClick();
        waitFor(() -> complete.getChildFragmentManager().findFragmentByTag("share") != null);
        ShareDialog share = (ShareDialog) complete.getChildFragmentManager().findFragmentByTag("share");
        // Picks the first entry of the share table; the started chooser must wrap an ACTION_SEND
        // intent.
        share.getBinding().table.getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The latest toast text is the failure message, so a missing chooser shows any error the
        // screen reported.
        assertNotNull(ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** Signs in as a new user and makes works at the stand-in, each polled to the given status. */
    private static List<String> makeWorks(String email, int count, String status) throws Exception {
        signIn(email);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Creates one task for template 101 with a single face merge; the id is read from the
            // "transcationId" field as the server spells it.
            String id = post("cmd", "RaldeRa.addTaskV2", "templateId", "101", "sourceType", "source",
                    "mergeInfos", "[{\"faceId\":\"f101a\",\"imageSign\":\"face-101-1\"}]")
                    .getAsJsonObject("res").get("transcationId").getAsString();
            // Polls getResult until the task's status equals the wanted one; the loop body is
            // empty because every poll moves the task one step.
            while (!post("cmd", "RaldeRa.getResult", "transcationId", id).getAsJsonObject("res").get("status").getAsString().equals(status)) {
                // each poll moves the task one step
            }
            ids.add(id);
        }
        return ids;
    }

    private static List<String> serverWorks() throws Exception {
        List<String> ids = new ArrayList<>();
        // Reads the first 20 of the signed-in user's works of every status, enough for the three
        // made in the delete test.
        JsonArray datas = post("cmd", "RaldeRa.getTaskListV2", "status", "all", "offset", "0", "limit", "20")
                .getAsJsonObject("res").getAsJsonArray("datas");
        for (JsonElement work : datas) {
            ids.add(work.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** Main, the Mine tab, the My works card: the activity the card starts, with its intent. */
    private static MyWorksFragment openMyWorks() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor(() -> shown(main) instanceof MainFragment);
        ((MainFragment) shown(main)).getBinding().tabLayout.getTabAt(2).select();
        waitFor(() -> main.findViewById(R.id.card_my_works) != null && main.findViewById(R.id.card_my_works).isShown());
        main.findViewById(R.id.card_my_works).performClick();
        // The card's start request is only recorded on the application's shadow, so the test
        // builds MyWorksActivity itself from that intent after checking its target class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWorksActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(MyWorksActivity.class, next).setup().get();
        MyWorksFragment works = (MyWorksFragment) shown(activity);
        // Returns only after the first page has reached the adapter, so callers can count items at
        // once.
        waitFor(() -> !works.getAdapter().getItems().isEmpty());
        return works;
    }

    /** Drags the list past its end (load more) or past its top (refresh), as a user does. */
    private static void drag(MyWorksFragment works, boolean atEnd) throws InterruptedException {
        SmartRefreshLayout refresh = works.getBinding().refreshContainerLayout.refreshLayout;
        // Waits for an idle refresh layout, so a gesture never lands during an earlier load or
        // refresh.
        waitFor(() -> refresh.getState() == RefreshState.None);
        works.getBinding().refreshContainerLayout.recyclerView.scrollToPosition(atEnd ? works.getAdapter().getItemCount() - 1 : 0);
        // A never-true condition, so the call ends only through its limit argument of 1, letting
        // the scroll apply before the touches arrive.
        waitFor(() -> false, 1);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // Load more starts at y=380 and moves up 18 per step; 20 steps end at 380 - 360 = 20.
        // Refresh runs the other way, from 20 down to 380.
        int from = atEnd ? 380 : 20;
        int step = atEnd ? -18 : 18;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        // Moves are 10 ms apart, so the finger lifts at t+210, just after the last move at t+200.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, from + 20 * step, 0));
    }

    private static List<String> ids(MyWorksFragment works) {
        List<String> ids = new ArrayList<>();
        for (WorkResponse work : works.getAdapter().getItems()) {
            ids.add(work.getId());
        }
        return ids;
    }

    /**
     * CheckBox is itself a TextView, so it is excluded by name; hidden views are skipped too.
     */
    private static String shownText(ViewGroup cell) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            View child = cell.getChildAt(i);
            if (child instanceof TextView && !(child instanceof CheckBox) && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /**
     * Measures and lays out the list at 720 by 1280 so view holders get bound; a position that
     * does not fit in that height has no holder and fails here.
     */
    private static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
