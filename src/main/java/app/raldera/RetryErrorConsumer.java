package app.raldera;

import androidx.emoji2.text.j_2;
import app.http.ApiError;
import app.network.Callback;
import app.model.VideoTask;

public final class RetryErrorConsumer implements Callback {
    public final yc.n_2 $errorCount;
    public final yc.o_2 $delayTime;
    public final FaceDetectViewModel this$0;

    public RetryErrorConsumer(yc.n_2 errorCountRef, FaceDetectViewModel faceDetectViewModel, yc.o_2 delayTimeRef) {
        this.$errorCount = errorCountRef;
        this.this$0 = faceDetectViewModel;
        this.$delayTime = delayTimeRef;
    }

    @Override
    public final void onResult(Object obj) {
        yc.n_2 errorCountRef = this.$errorCount;
        FaceDetectViewModel faceDetectViewModel = this.this$0;
        yc.o_2 delayTimeRef = this.$delayTime;
        ApiError apiError = (ApiError) obj;
        c3.b_2.g(errorCountRef, "$errorCount");
        c3.b_2.g(faceDetectViewModel, "this$0");
        c3.b_2.g(delayTimeRef, "$delayTime");
        c3.b_2.g(apiError, "it");
        int count = errorCountRef.a;
        errorCountRef.a = count + 1;
        // After more than three failed polls, report the error as the task result and stop polling.
        if (count > 2) {
            String message = j_2.q(apiError);
            VideoTask videoTask = new VideoTask(null, null, false, null, 0L, 0, 0, 0, null, 0, 0, null, 0, message == null ? "" : message, 8191);
            faceDetectViewModel.getResultLiveData().k(videoTask);
            faceDetectViewModel.cancelJob();
        }
        delayTimeRef.a = 2000L;
    }
}
