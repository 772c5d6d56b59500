package app.jalrarix;

import core.UnitValue;
import functions.Func0;
import runtime.BaseLambda;

/**
 * Launches the photo launcher with no input. Returns Unit to satisfy Func0.
 */
public final class HomeCallback extends BaseLambda implements Func0 {
    public final HomeFragment fragment;

    @Override
    public Object call() {
        this.fragment.takePhotoLauncher.launch(null, null);
        return UnitValue.INSTANCE;
    }

    public HomeCallback(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
