/*
 * Zero-argument callback bound to a MineFragment. Each invoke calls launch(null, null) on that
 * fragment's takePhotoLauncher and returns Unit, which fits Kotlin's Function0 contract.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.MineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineCallback extends Lambda implements Function0 {
    public final MineFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.takePhotoLauncher.launch(null, null);
        return Unit.INSTANCE;
    }

    public MineCallback(MineFragment mineFragment) {
        super(0);
        this.fragment = mineFragment;
    }
}
