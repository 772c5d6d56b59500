package app.jalrarix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;
import functions.Func0;
import runtime.BaseLambda;

/**
 * Returns the host activity's ViewModelStore. requireActivity() throws if the fragment is not
 * attached.
 */
public final class ActivityStoreSupplier extends BaseLambda implements Func0 {
    public final Fragment fragment;

    @Override
    public Object call() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        NullChecks.requireValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
