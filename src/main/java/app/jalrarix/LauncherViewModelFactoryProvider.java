/*
 * Supplies the host activity's default ViewModel factory to LauncherFragment's viewModel lazy.
 * Paired with LauncherViewModelStoreProvider, it scopes the view model to the activity.
 * requireActivity throws IllegalStateException if this runs while the fragment is not attached.
 */
package app.jalrarix;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LauncherViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public LauncherViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
