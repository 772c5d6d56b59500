/*
 * Inflates or binds fragment_search and holds its ConstraintLayout root and nine required
 * children. They are the search field, the clear icon and the search button, the words panel with
 * the history title, the history clear icon and two RecyclerViews for history and hot words, and a
 * RefreshContainerLayout. bind finds each child by id in declaration order and throws
 * NullPointerException naming the first missing one. One field, searchInput, is not looked up but
 * copied from searchView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;

/**
 * View binding of layout fragment_search: template search (SearchFragment).
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText searchView;
    /** The same search field (the click dispatchers name it searchInput). */
    public final EditText searchInput;
    public final ImageView icClear;
    public final TextView searchBtn;
    /**
     * Plain View type, so the words panel may be any layout class; only its id is checked.
     */
    public final View wordsLayout;
    public final TextView historyTitle;
    public final ImageView historyClear;
    public final RecyclerView historyWords;
    public final RecyclerView hotWords;
    public final RefreshContainerLayout refreshContainer;

    /**
     * Takes nine views but sets ten fields, because searchInput is derived from the searchView
     * argument.
     */
    public FragmentSearchBinding(ConstraintLayout root, EditText searchView, ImageView icClear, TextView searchBtn, View wordsLayout, TextView historyTitle, ImageView historyClear, RecyclerView historyWords, RecyclerView hotWords, RefreshContainerLayout refreshContainer) {
        this.root = root;
        this.searchView = searchView;
        // Both fields therefore hold one EditText, and text, focus or listeners set through either
        // are seen through the other.
        this.searchInput = searchView;
        this.icClear = icClear;
        this.searchBtn = searchBtn;
        this.wordsLayout = wordsLayout;
        this.historyTitle = historyTitle;
        this.historyClear = historyClear;
        this.historyWords = historyWords;
        this.hotWords = hotWords;
        this.refreshContainer = refreshContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so it returns the layout root itself. With a
        // parent, it still applies the root's layout_ attributes before the optional addView
        // below.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentSearchBinding bind(View root) {
        // Overwritten before each lookup, so after a break it holds the id that failed, e.g.
        // R.id.hot_words when only that list is missing.
        int id = 0;
        missing: {
            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(root, id);
            if (searchView == null) break missing;
            id = R.id.ic_clear;
            ImageView icClear = ViewBindings.findChildViewById(root, id);
            if (icClear == null) break missing;
            id = R.id.search_btn;
            TextView searchBtn = ViewBindings.findChildViewById(root, id);
            if (searchBtn == null) break missing;
            id = R.id.words_layout;
            View wordsLayout = ViewBindings.findChildViewById(root, id);
            if (wordsLayout == null) break missing;
            id = R.id.history_title;
            TextView historyTitle = ViewBindings.findChildViewById(root, id);
            if (historyTitle == null) break missing;
            id = R.id.history_clear;
            ImageView historyClear = ViewBindings.findChildViewById(root, id);
            if (historyClear == null) break missing;
            id = R.id.history_words;
            RecyclerView historyWords = ViewBindings.findChildViewById(root, id);
            if (historyWords == null) break missing;
            id = R.id.hot_words;
            RecyclerView hotWords = ViewBindings.findChildViewById(root, id);
            if (hotWords == null) break missing;
            id = R.id.refresh_container;
            RefreshContainerLayout refreshContainer = ViewBindings.findChildViewById(root, id);
            if (refreshContainer == null) break missing;
            // Only reached once all nine lookups have succeeded; root must be a ConstraintLayout
            // or this cast throws.
            return new FragmentSearchBinding((ConstraintLayout) root, searchView, icClear, searchBtn, wordsLayout, historyTitle, historyClear, historyWords, hotWords, refreshContainer);
        }
        // The error message carries the resource name of the missing id rather than its number.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
