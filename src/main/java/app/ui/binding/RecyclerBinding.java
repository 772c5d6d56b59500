/*
 * Holds a root ConstraintLayout and its recycler view.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    /**
     * The recycler view is taken from grabRecyclerView, and tipText is not kept.
     */
    public RecyclerBinding(ConstraintLayout root, RecyclerView grabRecyclerView,
            TextView tipText) {
        this.root = root;
        this.recyclerView = grabRecyclerView;
    }
}
