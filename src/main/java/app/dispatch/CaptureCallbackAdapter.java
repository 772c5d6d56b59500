/*
 * Turns the outcome of one camera capture into a future's result: the capture result on success,
 * an error when the capture fails or the camera closes.
 */
package app.dispatch;

import camera.capture.CaptureFailure;
import camera.core.CameraCaptureCallback;
import camera.core.CameraCaptureResult;
import camera.core.CameraControlErrors;
import camera.core.OperationErrors;
import concurrent.FutureAdapter;

public class CaptureCallbackAdapter extends CameraCaptureCallback {
    /**
     * May be null, in which case every callback does nothing.
     */
    public final FutureAdapter.Completer completer;

    public CaptureCallbackAdapter(FocusControl focusControl, FutureAdapter.Completer completer) {
        super();
        this.completer = completer;
    }

    @Override
    public void onCaptureCancelled() {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            OperationErrors.completeWithError("Camera is closed", completer);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.set(cameraCaptureResult);
        }
    }

    @Override
    public void onCaptureFailed(CaptureFailure captureFailure) {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            // The failure is wrapped in the exception so callers can see why the capture failed.
            completer.setException(new CameraControlErrors.CaptureFailedException(captureFailure));
        }
    }
}
