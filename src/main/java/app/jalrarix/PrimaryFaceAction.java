/*
 * Zero-argument callback that starts picking a face in FACE mode through the fragment's
 * storage-permission launch path.
 */
package app.jalrarix;

import app.action.PickerMode;

public final class PrimaryFaceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MultipleFaceFragment fragment;

    @Override
    public Object invoke() {
        // Mode and permission choice are fixed; SecondaryFaceAction uses the camera path instead.
        fragment.launchWithStoragePermission(PickerMode.FACE);
        return kotlin.Unit.INSTANCE;
    }

    public PrimaryFaceAction(MultipleFaceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
