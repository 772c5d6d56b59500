/*
 * Listens to a RecyclerView adapter and, after each change, insert or removal notice, shows the
 * NoContentLayout when the layout's adapter has no items and hides it otherwise. Moves are not
 * handled, because a move leaves the item count the same.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.ui.widget.NoContentLayout;

import app.util.collect.CommonUtils;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final NoContentLayout layout;

    public EmptyStateObserver(NoContentLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public  void onChanged() {
        this.updateEmptyState();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.updateEmptyState();
    }

    // Hides the layout while the adapter has items, shows it otherwise.
    public final void updateEmptyState() {
        RecyclerView.Adapter mAdapter = this.layout.adapter;
        // A layout with no adapter counts as having zero items, so the empty layout is shown.
        int itemCount = 0;
        if (mAdapter != null) {
            itemCount = mAdapter.getItemCount();
        }
        if (itemCount > 0) {
            CommonUtils.hideView(this.layout);
        } else {
            CommonUtils.showView(this.layout);
        }
    }
}
