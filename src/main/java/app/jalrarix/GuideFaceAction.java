/*
 * Action for the guide page that starts the camera flow in FACE mode, asking for camera permission
 * first if it has not been granted.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.GuideFragment;

import app.action.PickerMode;

public final class GuideFaceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideFragment fragment;

    public GuideFaceAction(GuideFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.launchWithCameraPermission(PickerMode.FACE);
        return kotlin.Unit.INSTANCE;
    }
}
