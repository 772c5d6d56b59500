/*
 * Action for the personal page that opens the content picker in CONTENT mode, first asking for
 * storage read permission when it is missing.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import app.action.PickerMode;

public final class PersonalContentPermissionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalFragment fragment;

    public PersonalContentPermissionAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.launchWithStoragePermission(PickerMode.CONTENT);
        return kotlin.Unit.INSTANCE;
    }
}
