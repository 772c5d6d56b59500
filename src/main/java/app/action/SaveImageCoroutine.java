/*
 * The coroutine body launched after a photo is saved; it passes the saved image's Uri to the
 * camera activity as a JPEG. create builds a fresh instance holding the same activity and Uri, and
 * invoke creates one and runs invokeSuspend straight away.
 */
package app.action;

import android.net.Uri;

import kotlin.ResultKt;

import com.lorlabex.yingpai.ui.activity.CameraActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.lorlabex.yingpai.ui.activity.CameraActivity$updateCameraUi$1$1$1$onImageSaved$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;
    public final Uri savedUri;

    public SaveImageCoroutine(CameraActivity cameraActivity, Uri uri, Continuation<? super SaveImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = cameraActivity;
        this.savedUri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SaveImageCoroutine(this.activity, this.savedUri, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the body has no
        // suspension points and finishes in one step.
        ResultKt.throwOnFailure(obj);
        MediaPickerActivity mediaPickerActivity = this.activity;
        Uri uri = this.savedUri;
        Intrinsics.checkNotNullExpressionValue(uri, "savedUri");
        // The MIME type is always image/jpeg, whatever the Uri.
        mediaPickerActivity.deliverMedia(uri, "image/jpeg");
        return Unit.INSTANCE;
    }
}
