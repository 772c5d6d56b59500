/*
 * Removes the face at the fragment's selected index from the adapter list and tells the
 * RecyclerView, as the success step after a face delete.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FacesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaceRemoveAction extends Lambda implements Function0 {
    public final FacesFragment fragment;

    public FaceRemoveAction(FacesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int defaultValue = FacesFragment.INITIAL_COUNT;
        FacesFragment.FacesAdapter adapter = this.fragment.getAdapter();
        int idx = this.fragment.selectedIndex;
        // The size check and the removal run under the list's lock so they stay together; an
        // out-of-range index changes nothing.
        synchronized (adapter.items) {
            boolean inRange = idx >= 0 && idx < adapter.items.size();
            if (inRange) {
                adapter.items.remove(idx);
                adapter.notifyItemRemoved(idx);
                // Rebinds the rows from the removed index to the end so their shown positions
                // update; e.g. removing index 2 of 6 leaves 5 items and refreshes 3 rows, 2 to 4.
                adapter.notifyItemRangeChanged(idx, adapter.getItemCount() - idx);
            }
        }
        return Unit.INSTANCE;
    }
}
