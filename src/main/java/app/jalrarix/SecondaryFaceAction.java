package app.jalrarix;

import app.action.PickerMode;

public final class SecondaryFaceAction extends yc.i_2 implements xc.a_2 {
    public final MultipleFaceFragment fragment;

    @Override
    public Object a() {
        // Opens the face picker after the camera permission is granted.
        fragment.launchWithCameraPermission(PickerMode.FACE);
        return nc.i_2.a;
    }

    public SecondaryFaceAction(MultipleFaceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
