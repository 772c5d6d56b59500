/*
 * Drives the app under Robolectric from the launcher into MainActivity, then checks its tabs,
 * taps, prompts, dialogs and deep-link routes against TestServer, which answers on other threads
 * over real HTTP. openMain marks the guide and VIP screen as already seen, runs LauncherActivity
 * until it finishes, and builds MainActivity from the intent the launcher started. Tests reach
 * pages with tab or page, and read the screens the app opened with nextStarted and screen. signIn
 * and call reach the server directly, as another client would. The @Before and @After hooks clear
 * the server's last sign-in, the app's account and ListStore's making work, because all of these
 * outlive a single test.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BottomPromptDialog;
import app.dialog.PromotionDialog;
import app.dialog.ShareDialog;
import app.jalrarix.DiscoveryFragment;
import app.jalrarix.HomeFragment;
import app.jalrarix.LauncherFragment;
import app.account.Account;
import app.galberio.ListStore;
import app.model.VideoTask;
import app.selvadex.DeepLinkRouter;
import app.util.Accounts;
import app.util.GsonProvider;
import app.util.Prefs;
import app.util.StorageDirs;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlabex.yingpai.ui.activity.AuthorActivity;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.SearchActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.activity.TemplateListActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.TopicFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stub.ApiServer;

/** The main screen as a returning user reaches it from the launcher: its tabs, taps, prompts and deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gets the shared TestServer once for the class, before any test sends a request.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Runs before every test, so each test starts as a guest on the server side. Tests that need a
     * user call signIn themselves.
     */
    @Before
    public void guest() {
        // The stand-in takes a request without a session as its last signed-in user's.
        TestServer.get().forgetLastSignIn();
    }

    /**
     * The account and ListStore are process-wide singletons. Without this reset, a signed-in user,
     * background query work or tasks still in making would carry over into the next test.
     */
    @After
    public void reset() throws Exception {
        Accounts.logout();
        ListStore.INSTANCE.cancelQueryWork();
        ListStore.INSTANCE.getMakingMap().clear();
    }

    @Test
    public void homeTabShowsTheServersCategoriesAndBanners() throws Exception {
        HomeFragment home = (HomeFragment) tab(openMain(null), 0);
        TabLayout categories = home.getBinding().tabLayout;
        // The expected counts and titles come from the server's data. Tab titles sit in each tab's
        // custom TextView, not in the tab's own text.
        assertEquals(3, categories.getTabCount());
        assertEquals("Funny", ((TextView) categories.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Dance", ((TextView) categories.getTabAt(2).getCustomView()).getText().toString());
        // getRealCount leaves out the extra pages that the looping banner adds, so this counts the
        // real banners only.
        assertEquals(2, home.bannerAdapter.getRealCount());
        // findViewById searches under the pager and returns the first RecyclerView it meets, which
        // belongs to the first category's page.
        RecyclerView firstCategory = (RecyclerView) home.getBinding().viewPager.findViewById(R.id.recyclerView);
        // Category items load asynchronously after the tabs appear, so the test waits for them
        // before counting.
        Idle.until(() -> firstCategory.getAdapter().getItemCount() == 2);
        assertEquals(2, firstCategory.getAdapter().getItemCount());
    }

    @Test
    public void bannersTurnByThemselvesAndTheSecondOpensItsOwnLink() throws Exception {
        HomeFragment home = (HomeFragment) tab(openMain(null), 0);
        // Autoplay moves on from the first banner to the second ("Go VIP", //user/vip): page 2 of the loop.
        Banner banner = home.getBinding().banner;
        // Advances the looper clock in 500 ms steps, up to 20 of them (10 simulated seconds),
        // until autoplay reaches item 2. In the looping adapter, item 1 is the first real banner
        // and item 2 is the second.
        for (int i = 0; i < 20 && banner.getCurrentItem() != 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2, banner.getCurrentItem());
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The page at item 2 may not be laid out yet when autoplay settles, so the test waits for
        // its view holder.
        Idle.until(() -> pages.findViewHolderForAdapterPosition(2) != null);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(VipActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void discoveryTabShowsTopicsAndOpensATopic() throws Exception {
        MainActivity main = openMain(null);
        DiscoveryFragment discovery = (DiscoveryFragment) tab(main, 1);
        RecyclerView topics = discovery.getBinding().refreshLayout.getRecyclerView();
        // Waits for both topic rows to be bound and for the second row's inner list to fill. The
        // inner lists load after the rows do.
        Idle.until(() -> topics.getChildCount() == 2 && rowTemplates(topics, 1) == 2);
        assertEquals("Trending this week", ((TextView) topics.getChildAt(0).findViewById(R.id.topic_name)).getText().toString());
        assertEquals(4, rowTemplates(topics, 0));
        assertEquals(2, rowTemplates(topics, 1));

        // Tapping a topic row replaces MainFragment with TopicFragment in the activity.
        topics.getChildAt(1).performClick();
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof TopicFragment);
        assertTrue(AppStartTest.shownFragment(main) instanceof TopicFragment);
        // Back on the tabs, they still switch pages, and a pull-to-refresh still ends.
        main.onBackPressed();
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof MainFragment);
        // Selecting tabs after returning from TopicFragment shows that the pager still works with
        // the restored MainFragment.
        assertTrue(tab(main, 2) instanceof MineFragment);
        assertTrue(tab(main, 1) instanceof DiscoveryFragment);
        RefreshLayout refresh = discovery.getBinding().refreshLayout.getRefreshLayout();
        // autoRefresh(0) starts the refresh with no delay.
        refresh.autoRefresh(0);
        // The first wait makes sure the refresh actually started. Otherwise the second wait could
        // pass before the refresh ever began.
        Idle.until(refresh::isRefreshing);
        Idle.until(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void mineTabSendsAGuestToSignInAndOpensItsOpenRows() throws Exception {
        MineFragment mine = (MineFragment) tab(openMain(null), 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.click_to_sign_in),
                mine.getBinding().accountName.getText().toString());
        // For a guest, My Works leads to the sign-in screen instead.
        mine.getBinding().cardMyWorks.performClick();
        assertEquals(SignInActivity.class.getName(), screen(nextStarted()));
        mine.getBinding().settingUsage.performClick();
        // The usage row opens BrowserActivity with its address in the "extra.url" extra.
        Intent usage = nextStarted();
        assertEquals(BrowserActivity.class.getName(), usage.getComponent().getClassName());
        assertNotNull(usage.getStringExtra("extra.url"));
        mine.getBinding().settingShare.performClick();
        // The share dialog is added to MineFragment's child fragment manager under the tag
        // "share".
        Idle.until(() -> mine.getChildFragmentManager().findFragmentByTag("share") != null);
        assertTrue(mine.getChildFragmentManager().findFragmentByTag("share") instanceof ShareDialog);
    }

    @Test
    public void homeReloadsAfterAFailedLoad() throws Exception {
        // Makes the next category-list call fail, so the home page opens empty. openMain then
        // waits out its full five seconds for templates, which never arrive, and returns anyway.
        TestServer.get().failNext("RaldeRaCategory.getCategoryList");
        MainActivity main = openMain(null);
        // page is used here instead of tab because home is already the current page.
        HomeFragment home = (HomeFragment) page(main, 0);
        assertEquals(0, home.getTemplates().size());
        assertEquals(View.VISIBLE, home.getBinding().noContentLayout.getVisibility());
        // Tapping the empty-content view asks for the categories again. This time the call
        // succeeds with three.
        home.getBinding().noContentLayout.performClick();
        Idle.until(() -> home.getTemplates().size() == 3);
        assertEquals(3, home.getBinding().tabLayout.getTabCount());
        assertEquals(View.GONE, home.getBinding().noContentLayout.getVisibility());
    }

    @Test
    public void homeSearchBarAndVipIconOpenTheirScreens() throws Exception {
        HomeFragment home = (HomeFragment) tab(openMain(null), 0);
        home.getBinding().searchLayout.performClick();
        assertEquals(SearchActivity.class.getName(), screen(nextStarted()));
        home.getBinding().iconVip.performClick();
        // For a guest, the VIP icon leads to sign-in.
        assertEquals(SignInActivity.class.getName(), screen(nextStarted()));
        signIn("vip-icon@example.com");
        // After signIn, the same icon opens the VIP screen, so the login state is read at tap
        // time.
        home.getBinding().iconVip.performClick();
        assertEquals(VipActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void makingPromptShowsRunningTasksAndOpensMyWorks() throws Exception {
        Account user = signIn("maker@example.com");
        HomeFragment home = (HomeFragment) tab(openMain(null), 0);
        assertEquals(View.GONE, home.getBinding().makingPromptLayout.getVisibility());
        // Creates a task on the server as this user. The task itself is in the response's "res".
        JsonObject task = call(user, "cmd", "RaldeRa.addTaskV2", "templateId", "101",
                "mergeInfos", "[{\"faceId\":\"f101a\",\"imageSign\":\"face-101-1\"}]").getAsJsonObject("res");
        // Feeds the task to ListStore as a task in making. The home page watches ListStore to show
        // its prompt.
        ListStore.INSTANCE.addMaking(GsonProvider.gson.fromJson(task, VideoTask.class));
        Idle.until(() -> home.getBinding().makingPromptLayout.getVisibility() == View.VISIBLE);
        // With one task in making, the prompt shows making_task_holder formatted with 1.
        assertEquals(home.getString(R.string.making_task_holder, 1), home.getBinding().makingPromptText.getText().toString());
        home.getBinding().makingPromptLayout.performClick();
        assertEquals(MyWorksActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void discoveryPullToRefreshLoadsTheTopicsAgain() throws Exception {
        // Makes the first topic-list call fail, so the Discovery page opens with no topics.
        TestServer.get().failNext("RaldeRaTopic.getTopicList");
        DiscoveryFragment discovery = (DiscoveryFragment) tab(openMain(null), 1);
        RefreshLayout refresh = discovery.getBinding().refreshLayout.getRefreshLayout();
        RecyclerView topics = discovery.getBinding().refreshLayout.getRecyclerView();
        // Waits until the view model has posted the failed result. This way the empty adapter
        // shows the failure, not a load still in progress.
        Idle.until(() -> discovery.getViewModel().getResultLiveData().getValue() != null);
        assertEquals(0, topics.getAdapter().getItemCount());
        refresh.autoRefresh(0);
        // Waits for the topics to arrive and for the refresh to end, both within the same wait.
        Idle.until(() -> topics.getAdapter().getItemCount() == 2 && !refresh.isRefreshing());
        assertEquals(2, topics.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void mineTabShowsTheSignedInUserAndOpensItsPages() throws Exception {
        signIn("mine@example.com");
        MainActivity main = openMain(null);
        MineFragment mine = (MineFragment) tab(main, 2);
        assertEquals("mine", mine.getBinding().accountName.getText().toString());
        mine.getBinding().cardMyWorks.performClick();
        assertEquals(MyWorksActivity.class.getName(), screen(nextStarted()));
        mine.getBinding().cardContribute.performClick();
        assertEquals(ContributeActivity.class.getName(), screen(nextStarted()));
        mine.getBinding().vipLayout.performClick();
        assertEquals(VipActivity.class.getName(), screen(nextStarted()));
        mine.getBinding().settingFaces.performClick();
        // The faces row opens FacesFragment in the activity in place of MainFragment.
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof FacesFragment);
        assertTrue(AppStartTest.shownFragment(main) instanceof FacesFragment);
    }

    @Test
    public void startReloadsTheSignedInUser() throws Exception {
        Account user = signIn("renamed@example.com");
        // Renames the user on the server after sign-in, so the account the app stored still
        // carries the old name.
        call(user, "cmd", "Secret.modifyUser", "nickName", "Renamed on the server");
        MineFragment mine = (MineFragment) tab(openMain(null), 2);
        // The new name can only appear if the main screen fetches the user again from the server
        // when it starts.
        Idle.until(() -> "Renamed on the server".equals(mine.getBinding().accountName.getText().toString()));
        assertEquals("Renamed on the server", mine.getBinding().accountName.getText().toString());
    }

    @Test
    public void mineShowsTheCacheSizeAndClearsTheCache() throws Exception {
        File cached = new File(StorageDirs.INSTANCE.getCacheDir(), "mine-test.bin");
        cached.getParentFile().mkdirs();
        // Writes 3 × 1024 × 1024 = 3,145,728 zero bytes. The row should then read
        // cache_size_holder formatted with 3f, as long as the cache folder held nothing else.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        MineFragment mine = (MineFragment) tab(openMain(null), 2);
        Idle.until(() -> mine.getString(R.string.cache_size_holder, 3f).equals(mine.getBinding().settingCacheSize.getText().toString()));
        assertEquals(mine.getString(R.string.cache_size_holder, 3f), mine.getBinding().settingCacheSize.getText().toString());
        mine.getBinding().settingCache.performClick();
        // Clearing the cache runs asynchronously, so the test waits both for the file to be
        // deleted and for the row to show 0.
        Idle.until(() -> !cached.exists() && mine.getString(R.string.cache_size_holder, 0f).equals(mine.getBinding().settingCacheSize.getText().toString()));
        assertFalse(cached.exists());
        assertEquals(mine.getString(R.string.cache_cleaned), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnTheTabsAsksBeforeLeaving() throws Exception {
        MainActivity main = openMain(null);
        main.onBackPressed();
        // The leave prompt is added to the shown fragment's child manager, not to the activity's,
        // so it is looked up with prompt(Fragment).
        Idle.until(() -> prompt(AppStartTest.shownFragment(main)) != null);
        BottomPromptDialog prompt = prompt(AppStartTest.shownFragment(main));
        assertEquals(main.getString(R.string.exit_app_tip), prompt.getBinding().dialogContent.getText().toString());
        assertFalse(main.isFinishing());
        prompt.getBinding().positiveBtn.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void upgradePromptShowsOncePerInterval() throws Exception {
        // Reads title, url and interval from the server's data.json, so the test follows whatever
        // that file holds.
        JsonObject upgrade = serverConfig().getAsJsonObject("upgrade");
        MainActivity main = openMain(null);
        BottomPromptDialog prompt = prompt(main);
        assertEquals(upgrade.get("title").getAsString(), prompt.getBinding().dialogTitle.getText().toString());
        prompt.getBinding().positiveBtn.performClick();
        Intent store = nextStarted();
        assertEquals(BrowserActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(upgrade.get("url").getAsString(), store.getStringExtra("extra.url"));

        // A second start within the interval shows no prompt. The time it was last shown persists
        // in Prefs across activities within one test.
        assertNull(prompt(openMain(null)));
        long shown = Prefs.INSTANCE.getPrefs().getLong("key_last_show_update_time", 0L);
        // Moves the stored time back by the interval plus one. For example, if the prompt was
        // shown at T with interval I, the stored time becomes T − I − 1, so the interval counts as
        // having passed.
        Prefs.INSTANCE.getPrefs().putLong("key_last_show_update_time", shown - upgrade.get("interval").getAsLong() - 1);
        assertNotNull(prompt(openMain(null)));
    }

    @Test
    public void promotionDialogOpensItsLink() throws Exception {
        openMain(null);
        // get() throws if no PromotionDialog was shown, which fails the test.
        PromotionDialog dialog = (PromotionDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof PromotionDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        dialog.getBinding().image.performClick();
        // Tapping the image dismisses the dialog before the app opens its link.
        assertFalse(dialog.isShowing());
        assertEquals(VipActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void aLinkTheAppIsOpenedWithReachesItsScreen() throws Exception {
        // The launcher gets a VIEW intent carrying the link and passes it on to MainActivity,
        // which routes it to the template screen.
        openMain(Uri.parse("ccfaceplay://template/detail?id=101"));
        Intent next = nextStarted();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra.id"));
    }

    @Test
    public void everyRouteOfTheRouterReachesItsScreen() throws Exception {
        Account user = signIn("routes@example.com");
        // Creates a real task so the artwork-detail route has a transaction id the server knows.
        String work = call(user, "cmd", "RaldeRa.addTaskV2", "templateId", "102",
                "mergeInfos", "[{\"faceId\":\"f102a\",\"imageSign\":\"face-102-1\"}]")
                .getAsJsonObject("res").get("transcationId").getAsString();
        MainActivity main = openMain(null);
        // Each row holds the link, the activity it should open, the extra to check (or null for
        // none), and that extra's expected value.
        String[][] routes = {
                {"https://example.com/page", BrowserActivity.class.getName(), "extra.url", "https://example.com/page"},
                {"ccfaceplay://template/search?keyword=dance", SearchActivity.class.getName(), "extra.keyword", "dance"},
                {"ccfaceplay://template/detail?id=103", TemplateActivity.class.getName(), "extra.id", "103"},
                {"ccfaceplay://template/category?id=c2", TemplateListActivity.class.getName(), "extra.id", "c2"},
                {"ccfaceplay://user/login", SignInActivity.class.getName(), null, null},
                {"ccfaceplay://user/profile?id=1001", AuthorActivity.class.getName(), "extra.id", "1001"},
                {"ccfaceplay://user/artwork", MyWorksActivity.class.getName(), null, null},
                {"ccfaceplay://user/artwork/detail?id=" + work, MyWorksActivity.class.getName(), "extra.startDestination", String.valueOf(R.id.completeFragment)},
                {"ccfaceplay://user/vip", VipActivity.class.getName(), null, null},
                {"ccfaceplay://home/tabbar", MainActivity.class.getName(), null, null},
                {"ccfaceplay://feature/contribute", ContributeActivity.class.getName(), null, null},
                {"ccfaceplay://feature/report?id=104&type=template", ReportActivity.class.getName(), "extra.id", "104"},
                {"ccfaceplay://webview/open?title=Help&url=https%3A%2F%2Fexample.com%2Fhelp", BrowserActivity.class.getName(), "extra.url", "https://example.com/help"},
        };
        for (String[] route : routes) {
            DeepLinkRouter.instance.request(main).withUri(route[0]).navigate();
            Intent next = nextStarted();
            // The link is used as the failure message, so a failing assertion names the route that
            // broke.
            assertEquals(route[0], route[1], screen(next));
            if (route[2] != null) {
                // String.valueOf lets extras that are not strings, such as the int start
                // destination, be compared as text.
                assertEquals(route[0], route[3], String.valueOf(next.getExtras().get(route[2])));
            }
            Class<? extends Activity> type = Class.forName(route[1]).asSubclass(Activity.class);
            // Builds each target screen from the routed intent, to check that it accepts its
            // extras and does not finish right away.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
            assertFalse(route[0], screen.get().isFinishing());
            // Tears each screen down so the activities do not pile up over the loop.
            screen.pause().stop().destroy();
        }
        // The topic route opens TopicFragment inside MainActivity instead of starting another
        // activity.
        DeepLinkRouter.instance.request(main).withUri("ccfaceplay://template/topic?id=p2").navigate();
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof TopicFragment);
        assertEquals("p2", AppStartTest.shownFragment(main).requireArguments().getString("extra.id"));
        // Whatever no route takes is handed to another app.
        DeepLinkRouter.instance.request(main).withUri("market://details?id=x").navigate();
        // A link that no route matches leaves the app as a plain ACTION_VIEW intent carrying the
        // same data.
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("market://details?id=x", outside.getDataString());
    }

    /** The launcher as a returning user starts it (past the guide and the VIP screen), then the main screen it opens. */
    static MainActivity openMain(Uri link) throws Exception {
        // These two entries let the launcher skip the guide and the VIP screen, as it would for a
        // returning user.
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Prefs.INSTANCE.getStore().putInt("counts.showVip", 1);
        // The launch intent is the one the home screen would send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (link != null) {
            // A link replaces the launch intent with a VIEW intent aimed at this package, as if
            // another app had opened the link.
            intent = new Intent(Intent.ACTION_VIEW, link).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        // setup() runs the activity through create, start and resume.
        FragmentActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // The launcher finishes itself once it has started the main screen.
        Idle.until(launcher::isFinishing);
        // MainActivity is built from the launcher's started intent, so any link extras reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Waits at most about five seconds and does not fail on timeout. A test with a failing
        // first load still gets its activity back.
        Idle.until(() -> ((HomeFragment) page(main, 0)).getTemplates().size() > 0);
        return main;
    }

    /** Selects a tab of the main screen and gives its page once it is up. */
    static Fragment tab(MainActivity main, int position) throws InterruptedException {
        ((MainFragment) AppStartTest.shownFragment(main)).getBinding().tabLayout.getTabAt(position).select();
        // Waits until the page is resumed, so its binding and observers are live before the test
        // uses them.
        Idle.until(() -> page(main, position) != null && page(main, position).isResumed());
        return page(main, position);
    }

    static Fragment page(MainActivity main, int position) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id. By default that id is
        // the position.
        return AppStartTest.shownFragment(main).getChildFragmentManager().findFragmentByTag("f" + position);
    }

    static Intent nextStarted() throws InterruptedException {
        // Peeking first means the wait does not take the intent off the queue. The intent is taken
        // only after it has arrived.
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The application-wide queue gives each call the next started intent in order, whichever
        // activity started it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity an intent the app started opens (an implicit one resolved as Android would). */
    static String screen(Intent intent) {
        // Intents without a component, such as links the app handles itself, are resolved through
        // the package manager to the activity that would open them.
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    static BottomPromptDialog prompt(FragmentActivity activity) {
        // Prompts that an activity shows are added to its own fragment manager, tagged with
        // BottomPromptDialog's class name.
        return (BottomPromptDialog) activity.getSupportFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName());
    }

    static BottomPromptDialog prompt(Fragment host) {
        // Prompts that a fragment shows are added to that fragment's child manager, under the same
        // tag.
        return (BottomPromptDialog) host.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName());
    }

    private static int rowTemplates(RecyclerView topics, int row) {
        RecyclerView templates = topics.getChildAt(row).findViewById(R.id.recycler_view);
        return templates.getAdapter() == null ? 0 : templates.getAdapter().getItemCount();
    }

    /** Signs in on the stand-in with an e-mail code, and the app takes the account (as its sign-in screen does). */
    static Account signIn(String email) throws Exception {
        call(null, "cmd", "Secret.getEmailVerifyCode", "email", email);
        JsonObject res = call(null, "cmd", "Secret.loginByEmailCode", "email", email, "vcode", TestServer.get().codeSentTo(email))
                .getAsJsonObject("res");
        Account account = GsonProvider.gson.fromJson(res, Account.class);
        // Storing the account in Accounts is what makes the app treat this user as signed in.
        Accounts.INSTANCE.login(account);
        return account;
    }

    /** A call to the stand-in's API from outside the app (as another client of the server). */
    static JsonObject call(Account user, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate key and value. An odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        if (user != null) {
            // With a user, the call sends that user's token. Without one, it goes out as a guest.
            form.add("token", user.getToken());
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(TestServer.get().baseUrl() + "/s/api").post(form.build()).build()).execute()) {
            // Returns the whole answer. Callers pick out "res" themselves. try-with-resources
            // closes the response.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The app config the stand-in serves (data.json). */
    private static JsonObject serverConfig() throws Exception {
        try (FileReader in = new FileReader(ApiServer.dataDir().resolve("data.json").toFile())) {
            // Only the "config" object of the file is returned.
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("config");
        }
    }
}
