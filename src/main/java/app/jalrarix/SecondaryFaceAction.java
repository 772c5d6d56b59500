/*
 * Zero-argument callback that starts picking a face in FACE mode through the fragment's
 * camera-permission launch path.
 */
package app.jalrarix;

import app.action.PickerMode;

public final class SecondaryFaceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MultipleFaceFragment fragment;

    @Override
    public Object invoke() {
        // Mode and permission choice are fixed; PrimaryFaceAction uses the storage path instead.
        fragment.launchWithCameraPermission(PickerMode.FACE);
        return kotlin.Unit.INSTANCE;
    }

    public SecondaryFaceAction(MultipleFaceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
