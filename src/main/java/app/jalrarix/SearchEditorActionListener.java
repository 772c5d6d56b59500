/*
 * Runs a search from the keyboard's search action, using the current text of the search box.
 */
package app.jalrarix;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFragment searchFragment = fragment;
        int i2 = SearchFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        boolean actionSearch = i == 3;
        if (actionSearch) {
            searchFragment.search(String.valueOf(searchFragment.getBinding().searchView.getText()));
        }
        // Returning true only for the search action marks it as handled; other actions return
        // false, so the default handling applies to them.
        return i == 3;
    }
}
