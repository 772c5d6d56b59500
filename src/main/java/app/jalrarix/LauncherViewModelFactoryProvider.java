package app.jalrarix;

import androidx.fragment.app.n_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the factory named requireActivity().defaultViewModelProviderFactory in the check
 * message. The check throws if g0().g() gives null.
 */
public final class LauncherViewModelFactoryProvider extends Lambda implements Function0 {
    public final n_2 fragment;

    public LauncherViewModelFactoryProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.j0_2 factory = fragment.g0().g();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
