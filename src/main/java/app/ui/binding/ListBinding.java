/*
 * Holds the views of a list screen under a root ConstraintLayout: a search input, a recycler view,
 * an action button and a nested title binding.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.ui.widget.NoCopyEditText;

public final class ListBinding {
    public final ConstraintLayout root;

    public final NoCopyEditText searchInput;

    public final RecyclerView recyclerView;

    public final AppCompatButton actionButton;

    public final TitleBinding host;

    /**
     * recyclerView comes from grabRecyclerView and actionButton from backButton; listTitle and
     * emptyText are accepted but not kept.
     */
    public ListBinding(ConstraintLayout root, NoCopyEditText searchInput,
            TextView listTitle,
            RecyclerView grabRecyclerView, TextView emptyText,
            AppCompatButton backButton, TitleBinding host) {
        this.root = root;
        this.searchInput = searchInput;
        this.recyclerView = grabRecyclerView;
        this.actionButton = backButton;
        this.host = host;
    }
}
