/*
 * Runs one of two camera-screen steps chosen by kind. Kind 0 finishes the view setup and starts
 * the CameraX provider lookup; any other kind lays a white overlay on the container and schedules
 * a follow-up step.
 */
package app.action;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.tasks.ActivityRunnable;
import app.tasks.AsynchronousMethod;

import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSetupRunnable implements Runnable {
    public final int kind;
    public final CameraActivity activity;

    public CameraSetupRunnable(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind == 0) {
            CameraActivity cameraActivity = this.activity;
            int defaultCameraIndex = CameraActivity.defaultCameraIndex;
            Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
            // View.getDisplay() returns null while the view is detached, so kind 0 must run after
            // the view finder is attached to a window.
            cameraActivity.displayId = cameraActivity.getBinding().viewFinder.getDisplay().getDisplayId();
            cameraActivity.getBinding().captureButton.setOnClickListener(new MultiClickListener(cameraActivity, 1));
            TextView textView = cameraActivity.getBinding().cameraFlip;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.cameraFlip");
            // The flip button starts out disabled; its listener switches the lens facing once the
            // button is enabled.
            textView.setEnabled(false);
            textView.setOnClickListener(new OptionClickListener(cameraActivity, textView, 0));
            // The shared provider; CameraX initialises itself on the first call only.
            ListenableFuture transformFuture = ProcessCameraProvider.getInstance(cameraActivity);
            AsynchronousMethod asynchronousMethod = new AsynchronousMethod(cameraActivity, transformFuture, 4);
            Executor mainExecutor = ContextCompat.getMainExecutor(cameraActivity);
            // The provider callback is posted to the main executor, so AsynchronousMethod's work
            // with the provider runs on the UI thread after initialisation completes.
            transformFuture.addListener(asynchronousMethod, mainExecutor);
            return;
        }
        CameraActivity cameraActivity2 = this.activity;
        int defaultCameraIndex2 = CameraActivity.defaultCameraIndex;
        Intrinsics.checkNotNullParameter(cameraActivity2, "this$0");
        // ColorDrawable(-1) is opaque white (0xFFFFFFFF); the follow-up ActivityRunnable runs 50
        // ms later through the container's handler on the UI thread.
        cameraActivity2.getBinding().container.setForeground(new ColorDrawable(-1));
        cameraActivity2.getBinding().container.postDelayed(new ActivityRunnable(cameraActivity2, 7), 50L);
    }
}
