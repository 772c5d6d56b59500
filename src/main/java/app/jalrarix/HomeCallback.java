/*
 * Zero-argument callback bound to a HomeFragment. Each invoke calls launch(null, null) on that
 * fragment's takePhotoLauncher and returns Unit, as Function0 requires.
 */
package app.jalrarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeCallback extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.takePhotoLauncher.launch(null, null);
        return Unit.INSTANCE;
    }

    public HomeCallback(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
