/*
 * Completes a future when a capture request ends, with no value on success and a CaptureException
 * when the request is cancelled or fails.
 */
package app.dispatch;

import camera.capture.CaptureException;
import camera.capture.CaptureFailure;
import camera.core.CameraCaptureCallback;
import camera.core.CameraCaptureResult;
import camera.core.CaptureFailureReasons;
import concurrent.FutureAdapter;

import java.util.Objects;

public class CaptureFailureListener extends CameraCaptureCallback {
    /**
     * Not null-checked, so a null here makes every callback throw.
     */
    public final FutureAdapter.Completer completer;

    public CaptureFailureListener(CapturePipeline.Task task, FutureAdapter.Completer completer) {
        super();
        this.completer = completer;
    }

    @Override
    public void onCaptureCancelled() {
        this.completer.setException(new CaptureException(3, "Capture request is cancelled because camera is closed", null));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        // Completes with null: waiters learn only that the capture finished.
        this.completer.set(null);
    }

    @Override
    public void onCaptureFailed(CaptureFailure captureFailure) {
        // Throws on a null failure before the future is touched.
        Objects.requireNonNull(captureFailure);
        String message = "Capture request failed with reason " + CaptureFailureReasons.name(1);
        this.completer.setException(new CaptureException(2, message, null));
    }
}
