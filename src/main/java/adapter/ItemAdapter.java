package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out and binds one item class inside a {@link DefaultItem} list. A row is normally an
 * {@link ItemViewHolder} inflated from getLayoutId(); a binder that builds its row view in code
 * overrides createViewHolder instead.
 */
public abstract class ItemAdapter<T> {

    /** Layout inflated for each row of this item type (used by the default createViewHolder). */
    public int getLayoutId() {
        return 0;
    }

    /** Builds one row; by default an ItemViewHolder inflated from getLayoutId(). */
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return ItemViewHolder.create(parent, getLayoutId());
    }

    /** Fills the row from the item (a T); holder is the one createViewHolder built. */
    public abstract void bind(RecyclerView.ViewHolder holder, Object item);
}
