package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FacesFragment;

import java.util.Objects;

import app.raldera.DeleteFaceCoroutine;
import app.raldera.FacesViewModel;
import n4.FaceItem;

/**
 * Confirm action for the face delete prompt: asks the view model to delete the face at
 * selectedIndex and passes FaceRemoveAction as the success callback.
 */
public final class FaceDeleteConfirmAction extends yc.i_2 implements xc.a_2 {
    public final FacesFragment fragment;

    public FaceDeleteConfirmAction(FacesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        int defaultValue = FacesFragment.INITIAL_COUNT;
        FacesFragment.FacesAdapter adapter = this.fragment.getAdapter();
        int idx = this.fragment.selectedIndex;
        Objects.requireNonNull(adapter);
        FaceItem item;
        // An index out of range, such as -1 or one past the end, yields no item and nothing is
        // deleted.
        boolean inRange = idx >= 0 && idx < adapter.items.size();
        if (inRange) {
            item = adapter.items.get(idx);
        } else {
            item = null;
        }

        if (item != null) {
            FacesFragment current = this.fragment;
            FacesViewModel viewModel = current.getViewModel();
            FaceRemoveAction onSuccess = new FaceRemoveAction(current);
            Objects.requireNonNull(viewModel);
            b9.u_2.u(w8.fb_2.s(viewModel), gd.j0_2.b, 0, new DeleteFaceCoroutine(viewModel, item, onSuccess, null), 2, null);
        }

        return nc.i_2.a;
    }
}
