/*
 * Success callback for one poll of a video task. It reads the VideoTask from the response and sets
 * the next polling delay through a LongRef it shares with RetryErrorConsumer. When the task status
 * is success or fail, it cancels the polling job; on success it first copies the template's video
 * size into the task. Each non-null task is posted to the result LiveData, so observers also see
 * in-progress updates.
 */
package app.raldera;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.fast.http.api.Data;
import app.network.Callback;
import app.model.Template;
import app.model.VideoTask;

public final class ResponseConsumer implements Callback {
    public final FaceDetectViewModel this$0;
    /**
     * Shared mutable delay, in milliseconds, that the polling loop reads between requests.
     */
    public final Ref.LongRef $delayTime;

    public ResponseConsumer(Ref.LongRef delayTimeRef, FaceDetectViewModel faceDetectViewModel) {
        this.$delayTime = delayTimeRef;
        this.this$0 = faceDetectViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        Ref.LongRef delayTimeRef = this.$delayTime;
        FaceDetectViewModel faceDetectViewModel = this.this$0;
        Data data = (Data) obj;
        Intrinsics.checkNotNullParameter(delayTimeRef, "$delayTime");
        Intrinsics.checkNotNullParameter(faceDetectViewModel, "this$0");
        Intrinsics.checkNotNullParameter(data, "it");
        data.toString();
        VideoTask videoTask = (VideoTask) data.getRes();
        // A response without a task changes nothing, and the delay keeps its previous value.
        if (videoTask != null) {
            // Poll again after two thirds of the remaining time, but never sooner than two seconds.
            delayTimeRef.element = Math.max(2000L, TimeUnit.SECONDS.toMillis(videoTask.getProcLeftTime()) * 2 / 3);
            if (Intrinsics.areEqual(videoTask.getStatus(), "success")) {
                // If no template has been posted, the task keeps its own width and height.
                Template template = (Template) faceDetectViewModel.getTemplateLiveData().getValue();
                if (template != null) {
                    videoTask.setVideoW(template.getVideoW());
                    videoTask.setVideoH(template.getVideoH());
                }
                videoTask.toString();
                // Stops further polling once the task has finished.
                faceDetectViewModel.cancelJob();
            } else if (Intrinsics.areEqual(videoTask.getStatus(), "fail")) {
                faceDetectViewModel.cancelJob();
            }
            // Posted after the status handling, so a finished task reaches observers even though
            // the job has been cancelled.
            faceDetectViewModel.getResultLiveData().postValue(videoTask);
        }
    }
}
