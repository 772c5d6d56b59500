package app.jalrarix;

import app.action.PickerMode;

public final class PrimaryFaceAction extends yc.i_2 implements xc.a_2 {
    public final MultipleFaceFragment fragment;

    @Override
    public Object a() {
        // Opens the face picker after the storage permission is granted.
        fragment.launchWithStoragePermission(PickerMode.FACE);
        return nc.i_2.a;
    }

    public PrimaryFaceAction(MultipleFaceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
