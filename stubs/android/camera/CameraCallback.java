package camera;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Stand-in for a CameraX camera2-internal capture-callback holder (not served here); only what
 * service.DispatchTask kind 1 touches: a progress listener wrapping a CaptureCallback.
 */
public final class CameraCallback {
    public static final class ProgressListener {
        public final CameraCaptureSession.CaptureCallback listener;

        public ProgressListener(CameraCaptureSession.CaptureCallback listener) {
            this.listener = listener;
        }
    }
}
