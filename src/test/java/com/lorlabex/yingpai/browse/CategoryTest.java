/*
 * Robolectric tests of template lists by category: the home tabs, a tab that fails to load and
 * reloads when tapped, the category page opened by a deep link, and an unknown category id.
 * titles() reads an adapter's titles in order and is also used by the author and gallery tests.
 * movies() finds Home's resumed list for category c2. The server's down switch is on only around
 * the tab switch and is turned off in finally, so the other tests find it answering.
 */
package com.lorlabex.yingpai.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.jalrarix.TemplateListAdapter;
import app.jalrarix.HomeFragment;
import app.model.Template;
import app.selvadex.DeepLinkRouter;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.TemplateListActivity;
import com.lorlabex.yingpai.ui.fragment.TemplateListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Titles come back in adapter order, so comparing them with List.of checks both the content
     * and the order; an empty adapter gives an empty list.
     */
    static List<String> titles(TemplateListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Template t : adapter.getItems()) {
            titles.add(t.getTitle());
        }
        return titles;
    }

    @Test
    public void homeTabListsItsCategorysTemplates() throws Exception {
        FragmentActivity main = Screens.main();
        TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
        // Waits for any rows, and the exact list below then checks that the first page arrived
        // whole.
        Screens.until(() -> tab.getAdapter().getItemCount() > 0);
        assertEquals("c1", tab.category.getCategoryId());
        assertEquals(List.of("Birthday cake surprise", "Cat whisperer"), titles(tab.getAdapter()));
    }

    @Test
    public void listShowsALoadErrorAndReloadsWhenTapped() throws Exception {
        FragmentActivity main = Screens.main();
        HomeFragment home = Screens.shown(main, HomeFragment.class);
        Screens.shown(main, TemplateListFragment.class);
        // The server goes down only after the first tab has loaded, so only the movies tab's first
        // request fails.
        TestServer.get().setDown(true);
        try {
            // The list at tab index 1 makes its first request when it is first selected, which
            // here happens while the server is down.
            home.getBinding().tabLayout.getTabAt(1).select(); // "Movies", first shown now
            // movies() returns null until that tab is resumed, so the null check must come first
            // or the condition would throw.
            Screens.until(() -> movies(home) != null && movies(home).getEmptyLayout().getVisibility() == View.VISIBLE);
        } finally {
            // Restoring the server in finally means a timeout here cannot leave it down for the
            // tests that follow.
            TestServer.get().setDown(false);
        }
        TemplateListFragment movies = movies(home);
        assertEquals(0, movies.getAdapter().getItemCount());
        assertEquals(movies.getString(R.string.load_failed_tip),
                ((TextView) movies.getEmptyLayout().findViewById(R.id.no_content_text)).getText().toString());
        // Tapping the error layout reloads the list; with the server back up it fills with two
        // templates.
        movies.getEmptyLayout().performClick();
        Screens.until(() -> movies.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Space hero", "Western showdown"), titles(movies.getAdapter()));
    }

    private static TemplateListFragment movies(HomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Only Home's direct children are scanned, and the isResumed check skips lists that
            // exist but are not on screen.
            if (f instanceof TemplateListFragment && f.isResumed() && "c2".equals(((TemplateListFragment) f).category.getCategoryId())) {
                return (TemplateListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void categoryLinkOpensTheCategoryPage() throws Exception {
        // The link of Home's "Summer of dance" banner, dispatched the way its click does.
        FragmentActivity main = Screens.main();
        // The same route form as the template link, but with the category path and id c3; the
        // router starts TemplateListActivity.
        DeepLinkRouter.instance.request(main).withUri("//template/category?id=c3").navigate();

        FragmentActivity page = Screens.next();
        assertEquals(TemplateListActivity.class, page.getClass());
        TemplateListFragment list = Screens.shown(page, TemplateListFragment.class);
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        // The title bar shows the category's name, not the c3 id from the link.
        assertEquals("Dance", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals(List.of("Dance battle duo", "Ballet spin"), titles(list.getAdapter()));
    }

    @Test
    public void unknownCategoryShowsTheServerMessage() throws Exception {
        // extra.id names the category to load, and here it is one the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("extra.id", "c404");
        FragmentActivity page = Screens.start(intent);
        // The failure appears as a toast, and its text must carry the unknown id.
        Screens.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("c404"));
        // The nav host container is absent, so no list content was set up for the unknown
        // category.
        assertEquals(null, page.findViewById(R.id.nav_host_container));
    }
}
