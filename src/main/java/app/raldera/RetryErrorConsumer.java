/*
 * Error callback for polling a video task. It counts failures in an IntRef shared across polls.
 * From the fourth failure on, it posts a VideoTask carrying the error message and cancels the
 * polling job. Every error also sets the shared delay to 2000 ms.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.network.ResponseBody;
import app.network.Callback;
import app.model.VideoTask;

public final class RetryErrorConsumer implements Callback {
    /**
     * Failure count that persists across polls; it is read before it is incremented.
     */
    public final Ref.IntRef $errorCount;
    public final Ref.LongRef $delayTime;
    public final FaceDetectViewModel this$0;

    public RetryErrorConsumer(Ref.IntRef errorCountRef, FaceDetectViewModel faceDetectViewModel, Ref.LongRef delayTimeRef) {
        this.$errorCount = errorCountRef;
        this.this$0 = faceDetectViewModel;
        this.$delayTime = delayTimeRef;
    }

    @Override
    public final void onResult(Object obj) {
        Ref.IntRef errorCountRef = this.$errorCount;
        FaceDetectViewModel faceDetectViewModel = this.this$0;
        Ref.LongRef delayTimeRef = this.$delayTime;
        ResponseBody apiError = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(errorCountRef, "$errorCount");
        Intrinsics.checkNotNullParameter(faceDetectViewModel, "this$0");
        Intrinsics.checkNotNullParameter(delayTimeRef, "$delayTime");
        Intrinsics.checkNotNullParameter(apiError, "it");
        int count = errorCountRef.element;
        errorCountRef.element = count + 1;
        // After more than three failed polls, report the error as the task result and stop polling.
        if (count > 2) {
            String message = ResponseBody.errMessage(apiError);
            // A null message becomes "", so the posted task always carries text.
            VideoTask videoTask = new VideoTask(null, null, false, null, 0L, 0, 0, 0, null, 0, 0, null, 0, message == null ? "" : message, 8191);
            faceDetectViewModel.getResultLiveData().postValue(videoTask);
            faceDetectViewModel.cancelJob();
        }
        // Set on every error, including the one that reports and cancels.
        delayTimeRef.element = 2000L;
    }
}
