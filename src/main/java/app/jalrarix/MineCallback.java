package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.MineFragment;

import core.UnitValue;
import functions.Func0;
import runtime.BaseLambda;

/**
 * Launches the photo launcher with no input. Returns Unit to satisfy Func0.
 */
public final class MineCallback extends BaseLambda implements Func0 {
    public final MineFragment fragment;

    @Override
    public Object call() {
        this.fragment.takePhotoLauncher.launch(null, null);
        return UnitValue.INSTANCE;
    }

    public MineCallback(MineFragment mineFragment) {
        super(0);
        this.fragment = mineFragment;
    }
}
