package app.jalrarix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;
import functions.Func0;
import runtime.BaseLambda;

/**
 * Returns the host activity's default ViewModel factory, used together with ActivityStoreSupplier.
 * requireActivity() throws if the fragment is detached.
 */
public final class ActivityFactorySupplier extends BaseLambda implements Func0 {
    public final Fragment fragment;

    @Override
    public Object call() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        NullChecks.requireValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
