/*
 * Zero-argument action that asks the preview activity to add a face; it makes the same call as
 * FacePreviewNeverPromptAction but writes no preference.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FacePreviewReloadFunction extends Lambda implements Function0 {

    public final FacePreviewActivity activity;

    public FacePreviewReloadFunction(FacePreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int mode = FacePreviewActivity.DEFAULT_MODE;
        activity.dispatchAddFace();
        return Unit.INSTANCE;
    }
}
