/*
 * Supplies the host activity's ViewModelStore, so the view model resolved for LauncherFragment
 * lives as long as the activity and is shared with anything else using that store. It must run
 * while the fragment is attached, because requireActivity throws otherwise.
 */
package app.jalrarix;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LauncherViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public LauncherViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
