package app.raldera;

import android.fast.http.api.Data;
import app.network.Callback;
import app.model.Template;
import app.model.VideoTask;

public final class ResponseConsumer implements Callback {
    public final FaceDetectViewModel this$0;
    public final yc.o_2 $delayTime;

    public ResponseConsumer(yc.o_2 delayTimeRef, FaceDetectViewModel faceDetectViewModel) {
        this.$delayTime = delayTimeRef;
        this.this$0 = faceDetectViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        yc.o_2 delayTimeRef = this.$delayTime;
        FaceDetectViewModel faceDetectViewModel = this.this$0;
        Data data = (Data) obj;
        c3.b_2.g(delayTimeRef, "$delayTime");
        c3.b_2.g(faceDetectViewModel, "this$0");
        c3.b_2.g(data, "it");
        data.toString();
        VideoTask videoTask = (VideoTask) data.getRes();
        if (videoTask != null) {
            // Poll again after two thirds of the remaining time, but never sooner than two seconds.
            delayTimeRef.a = Math.max(2000L, b9.u_2.r(videoTask.getProcLeftTime()) * 2 / 3);
            if (c3.b_2.a(videoTask.getStatus(), "success")) {
                Template template = (Template) faceDetectViewModel.getTemplateLiveData().d();
                if (template != null) {
                    videoTask.setVideoW(template.getVideoW());
                    videoTask.setVideoH(template.getVideoH());
                }
                videoTask.toString();
                faceDetectViewModel.cancelJob();
            } else if (c3.b_2.a(videoTask.getStatus(), "fail")) {
                faceDetectViewModel.cancelJob();
            }
            faceDetectViewModel.getResultLiveData().k(videoTask);
        }
    }
}
