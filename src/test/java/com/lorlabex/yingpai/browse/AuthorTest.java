/*
 * Robolectric tests that reach the author page the way a user does: through a template's author
 * row, through an intent that carries an author object or an id, and through a deep link. Each
 * test starts the shared server, then drives the app through Screens. The app starts an activity,
 * and Screens.next opens the activity the app started last, because Robolectric only records
 * started activities. Screens.until polls until a fragment's list or view reaches the awaited
 * state before anything is asserted.
 */
package com.lorlabex.yingpai.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ShareDialog;
import app.model.Author;
import app.selvadex.DeepLinkRouter;
import app.util.GsonProvider;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.AuthorActivity;
import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateDetailFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorTest {
    /**
     * The server must run before any test makes a request.
     */
    @BeforeClass
    public static void server() {
        // Besides starting the server once per JVM, get() sets the yingpai.server property to its
        // base URL, so every request the app makes in this class goes to it.
        TestServer.get();
    }

    @Test
    public void authorRowOfATemplateOpensTheAuthorsPage() throws Exception {
        FragmentActivity main = Screens.main();
        // The router only records the start of the gallery, and Screens.next then builds and
        // resumes that activity.
        DeepLinkRouter.instance.request(main).withUri("//template/detail?id=102").navigate();
        FragmentActivity gallery = Screens.next();
        // The pager may resume another page first, so page() waits until the resumed detail page
        // carries this title.
        TemplateDetailFragment page = GalleryTest.page(gallery, "Space hero");
        assertEquals("Otto Reels", page.getBinding().authorName.getText().toString());
        // The click only records the start of AuthorActivity; the activity runs once Screens.next
        // opens it.
        page.getBinding().authorLayout.performClick();

        FragmentActivity author = Screens.next();
        assertEquals(AuthorActivity.class, author.getClass());
        AuthorFragment list = Screens.shown(author, AuthorFragment.class);
        // The count is polled for up to 250 passes of 100 ms looper time, then the test times out;
        // exactly two templates are expected for this author.
        Screens.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Otto Reels", list.getBinding().authorNickname.getText().toString());
        assertEquals(List.of("Space hero", "Western showdown"), CategoryTest.titles(list.getAdapter()));
    }

    @Test
    public void collapsedHeaderShowsTheNameInTheBarAndMoreSharesThePage() throws Exception {
        // Starts the page with an Author object built by the app's Gson from JSON with only userId
        // and nickName, instead of the extra.id string used in the last test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class)
                .putExtra("extra.data", GsonProvider.gson.fromJson("{\"userId\":\"1003\",\"nickName\":\"Studio Yun\"}", Author.class));
        FragmentActivity page = Screens.start(intent);
        AuthorFragment author = Screens.shown(page, AuthorFragment.class);
        Screens.until(() -> author.getAdapter().getItemCount() == 2);
        // While expanded, the collapsed view is fully transparent; 0.01 is the allowed float
        // error.
        assertEquals(0f, author.getBinding().collapsedView.getAlpha(), 0.01f);
        // Collapses with no animation (second argument false); settle lets the offset change reach
        // both views, which swap opacity.
        author.getBinding().appBar.setExpanded(false, false);
        Screens.settle();
        assertEquals(1f, author.getBinding().collapsedView.getAlpha(), 0.01f);
        assertEquals(0f, author.getBinding().expandedView.getAlpha(), 0.01f);

        author.getBinding().moreBtn.performClick();
        // The sheet is added under the tag "share" to the fragment's child manager, not the
        // activity's, so it is looked up there.
        Screens.until(() -> author.getChildFragmentManager().findFragmentByTag("share") instanceof ShareDialog);
        ShareDialog sheet = (ShareDialog) author.getChildFragmentManager().findFragmentByTag("share");
        // The sheet fills its table of targets after it is shown, so the scan waits for at least
        // one row.
        Screens.until(() -> sheet.getBinding().table.getChildCount() > 0);
        // Each target is a TextView, and the one labelled R.string.more is clicked; the app
        // answers that with a system chooser.
        for (int i = 0; i < sheet.getBinding().table.getChildCount(); i++) {
            TextView target = (TextView) sheet.getBinding().table.getChildAt(i);
            if (target.getText().toString().equals(page.getString(R.string.more))) {
                target.performClick();
            }
        }
        // peekIntent does not consume the intent, so polling here leaves it for nextIntent to
        // take.
        Screens.until(() -> Screens.peekIntent() != null);
        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the shared text must begin
        // with the page's share message.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Put your face into a movie scene"));
    }

    @Test
    public void authorWithALinkOpensTheLink() throws Exception {
        FragmentActivity main = Screens.main();
        // The first home tab's row 0 is the template whose author has a link, as the title awaited
        // below confirms.
        TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
        Screens.until(() -> tab.getAdapter().getItemCount() == 2);
        Screens.tap(tab.getRecyclerView(), 0);
        FragmentActivity gallery = Screens.next();
        TemplateDetailFragment page = GalleryTest.page(gallery, "Birthday cake surprise");
        // For an author with a link the click starts a link-opening intent instead of
        // AuthorActivity, so that intent is read directly and never opened.
        page.getBinding().authorLayout.performClick();

        Screens.settle();
        Intent link = Screens.nextIntent();
        // The URL is accepted from the intent data or, if that is null, from the extra.url extra.
        assertEquals("https://example.org/mila", link.getDataString() != null ? link.getDataString() : link.getStringExtra("extra.url"));
    }

    @Test
    public void authorsListLoadsMoreFromOffset20UntilNoMoreData() throws Exception {
        // The test expects this author to have 24 templates: a first page of 20 and a second page
        // of 4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("extra.id", "1004");
        AuthorFragment list = Screens.shown(Screens.start(intent), AuthorFragment.class);
        Screens.until(() -> list.getAdapter().getItemCount() >= 20);
        assertEquals("Street loop 20", list.getAdapter().getItems().get(19).getTitle());

        // The loading controller is a SmartRefreshLayout, and autoLoadMore starts the same load as
        // a pull-up at the list end.
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getLoadingController();
        list.getRecyclerView().scrollToPosition(19);
        pull.autoLoadMore(); // the user pulls up at the end of the list
        // 24 = the 20 first-page rows plus the 4 rows requested from offset 20, so index 20 holds
        // the 21st title.
        Screens.until(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("Street loop 21", list.getAdapter().getItems().get(20).getTitle());
        Screens.settle();
        // The second page held fewer than 20 rows, which leaves the layout with no more data, so
        // autoLoadMore returns false and starts no load.
        assertFalse("no more data: pulling up loads nothing", pull.autoLoadMore());
    }
}
