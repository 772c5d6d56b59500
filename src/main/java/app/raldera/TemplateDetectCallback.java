/*
 * Handles the response to a face detection task request for FaceDetectViewModel. A successful
 * response whose task status is non-empty and not "fail" is posted to the result LiveData. A
 * "waiting" or "doing" status first starts a polling coroutine. Every other response becomes a
 * failure task that carries the server's user message.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import android.text.TextUtils;
import app.model.Template;
import app.model.VideoTask;
import app.network.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Ref;

public final class TemplateDetectCallback implements Callback {
    public final FaceDetectViewModel viewModel;
    public final Template template;

    public TemplateDetectCallback(FaceDetectViewModel faceDetectViewModel, Template template2) {
        this.viewModel = faceDetectViewModel;
        this.template = template2;
    }

    @Override
    public final void onResult(Object obj) {
        FaceDetectViewModel faceDetectViewModel = this.viewModel;
        Template template2 = this.template;
        Resp resp = (Data) obj;
        Intrinsics.checkNotNullParameter(faceDetectViewModel, "this$0");
        Intrinsics.checkNotNullParameter(template2, "$template");
        Intrinsics.checkNotNullParameter(resp, "it");
        resp.toString();
        VideoTask videoTask;
        // Example: status "waiting" starts polling and posts the task. Status "fail", an empty
        // status, an unsuccessful response or a null res all fall through to the failure post
        // below.
        if (resp.isSuccessful() && resp.getRes() != null) {
            Object res = resp.getRes();
            Intrinsics.checkNotNull(res);
            if (!TextUtils.isEmpty(((VideoTask) res).getStatus())) {
                Object res2 = resp.getRes();
                Intrinsics.checkNotNull(res2);
                if (!Intrinsics.areEqual(((VideoTask) res2).getStatus(), "fail")) {
                    Object res3 = resp.getRes();
                    Intrinsics.checkNotNull(res3);
                    // A task that is still waiting or running gets polled until it finishes
                    polling: {
                        if (!Intrinsics.areEqual(((VideoTask) res3).getStatus(), "waiting")) {
                            Object res4 = resp.getRes();
                            Intrinsics.checkNotNull(res4);
                            if (!Intrinsics.areEqual(((VideoTask) res4).getStatus(), "doing")) {
                                break polling;
                            }
                        }
                        Object res5 = resp.getRes();
                        Intrinsics.checkNotNull(res5);
                        String transactionId = ((VideoTask) res5).getTransactionId();
                        Object res6 = resp.getRes();
                        Intrinsics.checkNotNull(res6);
                        int procLeftTime = ((VideoTask) res6).getProcLeftTime();
                        // The template's selected flag, the remaining processing time and the
                        // transaction ID are read before launch and handed to the polling
                        // coroutine.
                        boolean selected = template2.selected;
                        // Cancelling the previous job first keeps at most one polling coroutine
                        // per view model.
                        faceDetectViewModel.cancelJob();
                        Ref.IntRef objectRef = new Ref.IntRef();
                        // The coroutine runs on the default dispatcher in a new scope with its own
                        // Job, not tied to any lifecycle. Its handle is stored so cancelJob and
                        // onCleared can stop it.
                        faceDetectViewModel.job = BuildersKt.launch(
                                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(kotlinx.coroutines.JobKt.Job(null))),
                                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScheduleQueryCoroutine(procLeftTime, selected, transactionId, faceDetectViewModel, objectRef));
                    }
                    // The running task is also posted right away, so observers see its current
                    // state while polling goes on.
                    Object res7 = resp.getRes();
                    Intrinsics.checkNotNull(res7);
                    videoTask = (VideoTask) res7;
                    faceDetectViewModel.getResultLiveData().postValue(videoTask);
                    return;
                }
            }
        }
        String str;
        // A missing user message becomes an empty string, so the failure task still carries
        // non-null text.
        String errUserMsg = resp.getErrUserMsg();
        if (errUserMsg != null) {
            str = errUserMsg;
        } else {
            str = "";
        }
        videoTask = new VideoTask(null, null, false, null, 0L, 0, 0, 0, null, 0, 0, null, 0, str, 8191);
        faceDetectViewModel.getResultLiveData().postValue(videoTask);
    }
}
