/*
 * Watches capture results for the request tagged with CameraControlState's pending completer. When
 * one arrives, it clears that completer and resolves it with null. It always returns false.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import cameraconfig.CameraTag;

import camerainternal.CameraSession;

import futures.Completer;

public final class CaptureResultListener implements CameraSession.CaptureListener {
    public final CameraControlState control;

    public CaptureResultListener(CameraControlState control) {
        this.control = control;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Completer.Resolver<Void> toComplete = null;
        if (this.control.pendingCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            // Results whose request tag is missing or is not a CameraTag are skipped.
            if (tag instanceof CameraTag) {
                CameraTag cameraTag = (CameraTag) tag;
                Integer num = (Integer) cameraTag.tags.get("Camera2CameraControl");
                // The tag must hold the current completer's hash, so a result from a request built
                // for an earlier, replaced completer does not resolve the new one.
                if (num != null && num.equals(Integer.valueOf(this.control.pendingCompleter.hashCode()))) {
                    toComplete = this.control.pendingCompleter;
                    this.control.pendingCompleter = null;
                }
            }
        }
        // The field is cleared before set is called, so each completer is resolved at most once
        // here.
        if (toComplete != null) {
            toComplete.set(null);
        }
        return false;
    }
}
