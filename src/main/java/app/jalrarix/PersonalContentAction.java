/*
 * Deferred action that asks PersonalFragment to start its camera-permission flow in CONTENT picker
 * mode, returning Unit so it can be passed wherever a Kotlin no-argument function is expected.
 */
package app.jalrarix;

import app.action.PickerMode;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PersonalContentAction extends Lambda implements Function0 {
    public final PersonalFragment fragment;

    public PersonalContentAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.launchWithCameraPermission(PickerMode.CONTENT);
        return Unit.INSTANCE;
    }
}
