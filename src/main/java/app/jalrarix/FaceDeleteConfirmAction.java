/*
 * Runs when a face delete is confirmed: it looks up the item at the fragment's selected index and
 * asks the view model to delete it, passing FaceRemoveAction to run afterwards.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FacesFragment;

import java.util.Objects;

import app.raldera.FacesViewModel;
import app.face.FaceItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaceDeleteConfirmAction extends Lambda implements Function0 {
    public final FacesFragment fragment;

    public FaceDeleteConfirmAction(FacesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int defaultValue = FacesFragment.INITIAL_COUNT;
        FacesFragment.FacesAdapter adapter = this.fragment.getAdapter();
        int idx = this.fragment.selectedIndex;
        Objects.requireNonNull(adapter);
        FaceItem item;
        // An index outside the adapter's list, such as -1 or one past the end, yields no item, and
        // then the call does nothing.
        boolean inRange = idx >= 0 && idx < adapter.items.size();
        if (inRange) {
            item = adapter.items.get(idx);
        } else {
            item = null;
        }

        if (item != null) {
            FacesFragment current = this.fragment;
            FacesViewModel viewModel = current.getViewModel();
            // The removal callback reads selectedIndex again when it runs, so the index must stay
            // unchanged until the delete completes.
            FaceRemoveAction onSuccess = new FaceRemoveAction(current);
            Objects.requireNonNull(viewModel);
            viewModel.deleteFace(item, onSuccess);
        }

        return Unit.INSTANCE;
    }
}
