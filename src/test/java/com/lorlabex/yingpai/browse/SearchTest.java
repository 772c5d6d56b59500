/*
 * Robolectric tests of search: hot words, results, search history kept in prefs, the clear icon
 * and the cancel button, empty and error states, and loading more. openSearch() goes to Home, taps
 * the search bar and returns the resumed SearchFragment. type() sets the text and sends the IME
 * search action, as the keyboard's search key does. words() reads the labels of the rows laid out
 * in a list. Tests that count history remove the saved key first, so words from earlier searches
 * do not show up.
 */
package com.lorlabex.yingpai.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrarix.HomeFragment;
import app.util.Prefs;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.SearchActivity;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Home's search bar, as a user taps it. */
    static SearchFragment openSearch() throws InterruptedException {
        // Screens.main clears the activity stack, so a second openSearch in one test starts a
        // fresh flow rather than stacking on the first.
        FragmentActivity main = Screens.main();
        Screens.shown(main, HomeFragment.class).getBinding().searchLayout.performClick();
        // Clicking Home's search layout only records the start of SearchActivity, and Screens.next
        // opens it.
        FragmentActivity search = Screens.next();
        assertEquals(SearchActivity.class, search.getClass());
        return Screens.shown(search, SearchFragment.class);
    }

    static void type(SearchFragment search, String words) throws InterruptedException {
        search.getBinding().searchView.setText(words);
        // Sending IME_ACTION_SEARCH reaches the box's editor action listener the same way the
        // keyboard's search key does.
        search.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
    }

    /**
     * Reads the laid-out child views rather than the adapter, so only rows on screen count; each
     * row's label is under R.id.text.
     */
    static List<String> words(RecyclerView list) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return words;
    }

    @Test
    public void searchFromHomeShowsHotWordsFindsTemplatesAndOpensOne() throws Exception {
        Prefs.INSTANCE.getPrefs().remove("key_history_keys");
        SearchFragment search = openSearch();
        RecyclerView hot = search.getBinding().hotWords;
        // Six hot words are expected, in the order asserted below.
        Screens.until(() -> hot.getChildCount() == 6);
        assertEquals(List.of("dance", "birthday", "space", "western", "cat", "ballet"), words(hot));

        type(search, "cat");
        Screens.until(() -> search.getAdapter().getItemCount() == 1);
        // The results container is shown once results arrive.
        assertEquals(View.VISIBLE, search.getBinding().refreshContainer.getVisibility());
        assertEquals("Cat whisperer", search.getAdapter().getItems().get(0).getTitle());

        Screens.tap(search.getRecyclerView(), 0);
        FragmentActivity gallery = Screens.next();
        TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
        GalleryTest.page(gallery, "Cat whisperer");
        // With a single result the gallery hides the thumbnail strip.
        assertEquals(View.GONE, pager.getBinding().thumbnailRecyclerView.getVisibility());
    }

    @Test
    public void searchedWordsAreKeptShownAndCleared() throws Exception {
        Prefs.INSTANCE.getPrefs().remove("key_history_keys");
        SearchFragment search = openSearch();
        RecyclerView hot = search.getBinding().hotWords;
        Screens.until(() -> hot.getChildCount() == 6);
        // Index 5 is the sixth hot word, and clicking it runs a search for that word.
        hot.getChildAt(5).performClick(); // "ballet"
        Screens.until(() -> search.getAdapter().getItemCount() == 1);
        // The view model's history holds the word as soon as it is searched.
        Screens.until(() -> List.of("ballet").equals(search.getViewModel().getHistoryWords().getValue()));
        type(search, "space");
        // History is saved as one comma-joined string with the newest word first: after the hot
        // word and then "space", it reads "space,ballet".
        Screens.until(() -> "space,ballet".equals(Prefs.INSTANCE.getPrefs().getString("key_history_keys", "")));

        // The reopened search reads the history back from prefs and shows two rows in the saved
        // order.
        SearchFragment again = openSearch();
        RecyclerView history = again.getBinding().historyWords;
        Screens.until(() -> history.getChildCount() == 2);
        assertEquals(List.of("space", "ballet"), words(history));
        assertEquals(View.VISIBLE, again.getBinding().historyTitle.getVisibility());

        again.getBinding().historyClear.performClick();
        Screens.until(() -> history.getChildCount() == 0);
        // Clearing empties the rows and the saved string; the "" default also counts a removed key
        // as empty.
        Screens.until(() -> Prefs.INSTANCE.getPrefs().getString("key_history_keys", "").isEmpty());
    }

    @Test
    public void clearingTheBoxGoesBackToTheWordsAndCancelCloses() throws Exception {
        SearchFragment search = openSearch();
        // While the box is empty, the button reads cancel.
        assertEquals(search.getString(R.string.cancel), search.getBinding().searchBtn.getText().toString());
        type(search, "cat");
        Screens.until(() -> search.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.getBinding().icClear.getVisibility());

        // The clear icon empties the box, drops the results and shows the word lists again.
        search.getBinding().icClear.performClick();
        Screens.settle();
        assertEquals("", search.getBinding().searchView.getText().toString());
        assertEquals(0, search.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.getBinding().wordsLayout.getVisibility());
        // With the box empty the button closes the activity; performClick runs at once, so
        // isFinishing can be checked right away.
        search.getBinding().searchBtn.performClick();
        assertTrue(search.requireActivity().isFinishing());

        // Typed but not yet searched, the button searches instead of closing.
        SearchFragment fresh = openSearch();
        // setText alone sends no search action, so the text stays unsearched.
        fresh.getBinding().searchView.setText("cat");
        fresh.getBinding().searchBtn.performClick();
        Screens.until(() -> fresh.getAdapter().getItemCount() == 1);
        assertFalse(fresh.requireActivity().isFinishing());
    }

    @Test
    public void searchWithoutResultsSaysSo() throws Exception {
        SearchFragment search = openSearch();
        // No template matches this word.
        type(search, "zebra");
        Screens.until(() -> search.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, search.getAdapter().getItemCount());
        // An empty result shows search_no_result in the empty layout.
        assertEquals(search.getString(R.string.search_no_result), ((TextView) search.getEmptyLayout().findViewById(R.id.no_content_text)).getText().toString());
    }

    @Test
    public void searchWhileTheServerIsDownShowsTheErrorAndTheSearchKeyRetries() throws Exception {
        // Home loads before the server goes down, so only the search page's requests fail.
        FragmentActivity main = Screens.main();
        TestServer.get().setDown(true);
        SearchFragment search;
        try {
            Screens.shown(main, HomeFragment.class).getBinding().searchLayout.performClick();
            search = Screens.shown(Screens.next(), SearchFragment.class);
            type(search, "cat");
            Screens.until(() -> search.getEmptyLayout().getVisibility() == View.VISIBLE);
            String shown = ((TextView) search.getEmptyLayout().findViewById(R.id.no_content_text)).getText().toString();
            // The expected prefix is no_content_holder formatted with "" and stripped of ")", so
            // any error text after it passes; the message is used as the assertion text on
            // failure.
            assertTrue(shown, shown.startsWith(search.getString(R.string.no_content_holder, "").replace(")", "")));
            // The hot words failed to load as well, so none are shown.
            assertEquals(0, search.getBinding().hotWords.getChildCount());
        } finally {
            TestServer.get().setDown(false);
        }
        // With the server back and "cat" still in the box, the button searches again instead of
        // closing.
        search.getBinding().searchBtn.performClick();
        Screens.until(() -> search.getAdapter().getItemCount() == 1);
        assertEquals("Cat whisperer", search.getAdapter().getItems().get(0).getTitle());
    }

    @Test
    public void aSearchAfterAOnePageSearchLoadsMoreFromOffset20() throws Exception {
        SearchFragment search = openSearch();
        // "cat" fits one page, which says there is no more; the next search starts over.
        type(search, "cat");
        Screens.until(() -> search.getAdapter().getItemCount() == 1);
        type(search, "loop");
        Screens.until(() -> search.getAdapter().getItemCount() >= 20);
        SmartRefreshLayout pull = (SmartRefreshLayout) search.getLoadingController();
        search.getRecyclerView().scrollToPosition(19);
        pull.autoLoadMore();
        // 24 = 20 rows from offset 0 plus 4 loaded from offset 20.
        Screens.until(() -> search.getAdapter().getItemCount() == 24);
        Screens.settle();
        // The short second page leaves no more data, so autoLoadMore starts nothing and returns
        // false.
        assertFalse(pull.autoLoadMore());
    }
}
