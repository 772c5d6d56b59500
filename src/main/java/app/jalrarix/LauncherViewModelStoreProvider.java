package app.jalrarix;

import androidx.fragment.app.n_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the store named requireActivity().viewModelStore in the check message. The check throws
 * if g0().k() gives null.
 */
public final class LauncherViewModelStoreProvider extends Lambda implements Function0 {
    public final n_2 fragment;

    public LauncherViewModelStoreProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.n0_2 store = fragment.g0().k();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
