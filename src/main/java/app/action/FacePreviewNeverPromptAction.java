/*
 * Zero-argument action that records under key_never_prompt_capture that the capture prompt should
 * not appear again, then asks the preview activity to add a face. Returns Unit, as Kotlin
 * Function0 callers expect.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;

import app.util.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FacePreviewNeverPromptAction extends Lambda implements Function0 {

    public final FacePreviewActivity activity;

    public FacePreviewNeverPromptAction(FacePreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Prefs.INSTANCE.getStore().putBoolean("key_never_prompt_capture", true);
        int mode = FacePreviewActivity.DEFAULT_MODE;
        activity.dispatchAddFace();
        return Unit.INSTANCE;
    }
}
