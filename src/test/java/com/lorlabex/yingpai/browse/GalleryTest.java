/*
 * Robolectric tests of the template gallery, a pager of detail pages opened from a list, from a
 * deep link, or from an intent with a list key. page() waits for the resumed detail page with a
 * given title and is also used by the author and search tests. The tests check that the gallery
 * opens at the tapped row, loads more when swiped past its end and gives the longer list back,
 * closes when its key is unknown, opens the share sheet, and opens the face picker for a signed-in
 * user. Logout in finally leaves later tests signed out.
 */
package com.lorlabex.yingpai.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.ShareDialog;
import app.jalrarix.SingleFaceFragment;
import app.selvadex.DeepLinkRouter;
import app.util.Accounts;

import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.AuthorActivity;
import com.lorlabex.yingpai.ui.activity.FaceDialogActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateDetailFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Screens.now returns null until some detail page is resumed, and the title check waits past a
     * neighbouring page that resumes first. Once the condition holds, shown() returns the page at
     * once.
     */
    static TemplateDetailFragment page(FragmentActivity gallery, String title) throws InterruptedException {
        Screens.until(() -> Screens.now(gallery, TemplateDetailFragment.class) != null
                && title.equals(Screens.now(gallery, TemplateDetailFragment.class).templateData.getTitle()));
        return Screens.shown(gallery, TemplateDetailFragment.class);
    }

    @Test
    public void templateTappedInAListOpensTheGalleryAtItAndPlaysItsVideo() throws Exception {
        FragmentActivity main = Screens.main();
        TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
        Screens.until(() -> tab.getAdapter().getItemCount() == 2);
        // Taps row 1, the second template, so the pager must open at index 1, not 0.
        Screens.tap(tab.getRecyclerView(), 1);

        FragmentActivity gallery = Screens.next();
        assertEquals(TemplateActivity.class, gallery.getClass());
        TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
        assertEquals(1, pager.getBinding().viewPager.getCurrentItem());
        TemplateDetailFragment page = page(gallery, "Cat whisperer");
        // The player's URI is the server's base URL plus /faceVideo/ and the template's video id;
        // the base comes from TestServer because the port is picked anew each run.
        assertEquals(TestServer.get().baseUrl() + "/faceVideo/vid-105",
                page.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // Opened from a list, the thumbnail strip is shown with one thumbnail per list row, 2
        // here.
        assertEquals(View.VISIBLE, pager.getBinding().thumbnailRecyclerView.getVisibility());
        assertEquals(2, pager.getBinding().thumbnailRecyclerView.getAdapter().getItemCount());
        // For this template the page's first face thumbnail stays hidden.
        assertEquals(View.GONE, page.getBinding().faceThumbnail1.getVisibility());

        // A tap on the first thumbnail goes back to that template.
        Screens.tap(pager.getBinding().thumbnailRecyclerView, 0);
        // Thumbnail 0 moves the pager back to index 0, the first template.
        page(gallery, "Birthday cake surprise");
    }

    @Test
    public void galleryFromAListLoadsTheNextPageNearItsEndAndTheListFollows() throws Exception {
        // The test expects this author's first page to hold 20 templates, so row 19 is that page's
        // last.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("extra.id", "1004");
        FragmentActivity author = Screens.start(intent);
        AuthorFragment list = Screens.shown(author, AuthorFragment.class);
        Screens.until(() -> list.getAdapter().getItemCount() == 20);
        Screens.tap(list.getRecyclerView(), 19);

        FragmentActivity gallery = Screens.next();
        TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
        // The pager opens at index 19, the tapped row.
        assertEquals(19, pager.getBinding().viewPager.getCurrentItem());
        // The user swipes on past the last template.
        ViewPager2 swipe = pager.getBinding().viewPager;
        // A drag of -200 px pulls toward the next page while the pager is at its last page.
        swipe.beginFakeDrag();
        swipe.fakeDragBy(-200);
        swipe.endFakeDrag();
        // 24 = the 20 first-page rows plus 4 loaded from offset 20.
        Screens.until(() -> pager.getPagerAdapter().getItemCount() == 24);
        // Index 23 is the last of the 24 pages.
        pager.getBinding().viewPager.setCurrentItem(23);
        page(gallery, "Street loop 24");

        // Back on the list: the pages loaded in the gallery are there, scrolled to the last one shown.
        Screens.back();
        // After back, the author list holds the 24 loaded in the gallery without loading them
        // itself.
        Screens.until(() -> list.getAdapter().getItemCount() == 24);
        GridLayoutManager grid = (GridLayoutManager) list.getRecyclerView().getLayoutManager();
        // The grid is scrolled so that index 23, the last page shown in the gallery, is its last
        // visible row.
        Screens.until(() -> grid.findLastVisibleItemPosition() == 23);
    }

    @Test
    public void templateLinkFetchesTheTemplate() throws Exception {
        FragmentActivity main = Screens.main();
        // No list holds template 103 here, so the gallery fetches it by id and shows it alone.
        DeepLinkRouter.instance.request(main).withUri("//template/detail?id=103").navigate();

        FragmentActivity gallery = Screens.next();
        TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
        TemplateDetailFragment page = page(gallery, "Dance battle duo");
        assertEquals(View.GONE, pager.getBinding().vipIcon.getVisibility());
        // With no list behind the gallery, the thumbnail strip is hidden; this template also shows
        // no VIP icon.
        assertEquals(View.GONE, pager.getBinding().thumbnailRecyclerView.getVisibility());
        // Two faces: both are shown on the page.
        assertEquals(View.VISIBLE, page.getBinding().faceThumbnail1.getVisibility());
        // Both face thumbnails on the page become visible.
        assertEquals(View.VISIBLE, page.getBinding().faceThumbnail2.getVisibility());
    }

    @Test
    public void galleryWhoseListIsNoLongerStoredCloses() throws Exception {
        // No stored list is found under this key, so the gallery has nothing to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("extra.key", "gone");
        FragmentActivity gallery = Screens.start(intent);
        // Screens.start has already settled, so the activity has finished by the time this check
        // runs.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void dotsOfATemplateOpenTheShareSheet() throws Exception {
        FragmentActivity main = Screens.main();
        TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
        Screens.until(() -> tab.getAdapter().getItemCount() == 2);
        Screens.tap(tab.getRecyclerView(), 0);
        TemplateGalleryFragment pager = Screens.shown(Screens.next(), TemplateGalleryFragment.class);
        pager.getBinding().icDots.performClick();
        // The dots add the sheet under the tag "share" to the pager's child manager.
        Screens.until(() -> pager.getChildFragmentManager().findFragmentByTag("share") instanceof ShareDialog);
        ShareDialog sheet = (ShareDialog) pager.getChildFragmentManager().findFragmentByTag("share");
        // The test passes once the sheet has filled its table with at least one target.
        Screens.until(() -> sheet.getBinding().table.getChildCount() > 0);
    }

    @Test
    public void makeOnAFreeTemplateOpensTheFacePicker() throws Exception {
        // Signs in through the server's e-mail code flow and stores the account as the app's own
        // login does, so Make is not held up at sign-in.
        Screens.signIn("browser@example.com");
        try {
            FragmentActivity main = Screens.main();
            TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
            Screens.until(() -> tab.getAdapter().getItemCount() == 2);
            Screens.tap(tab.getRecyclerView(), 0);
            FragmentActivity gallery = Screens.next();
            TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
            page(gallery, "Birthday cake surprise");
            // A free template shows no VIP icon.
            assertFalse(pager.getBinding().vipIcon.getVisibility() == View.VISIBLE);

            pager.getBinding().makeBtn.performClick();
            // Make on a free template starts FaceDialogActivity, which must show the single-face
            // picker.
            FragmentActivity dialog = Screens.next();
            assertEquals(FaceDialogActivity.class, dialog.getClass());
            Screens.shown(dialog, SingleFaceFragment.class);
        } finally {
            // Logging out in finally keeps a failure here from leaving later tests signed in.
            Accounts.logout();
        }
    }
}
