package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import app.action.PickerMode;

public final class PersonalContentPermissionAction extends yc.i_2 implements xc.a_2 {
    public final PersonalFragment fragment;

    public PersonalContentPermissionAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // Opens the album picker in CONTENT mode, asking for the storage permission first when it
        // is not held.
        this.fragment.launchWithStoragePermission(PickerMode.CONTENT);
        return nc.i_2.a;
    }
}
