/*
 * Watches capture results for the one showing the requested autofocus mode applied in an updated
 * session, then completes the focus control's pending future.
 */
package app.dispatch;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import concurrent.FutureAdapter;

import java.util.Objects;

public final class CaptureResultMatcher implements KeyframeParser.CaptureResultListener {
    public final FocusControl owner;
    public final int afMode;
    public final long sequence;

    public CaptureResultMatcher(FocusControl focusControl, int afMode, long sequence) {
        this.owner = focusControl;
        this.afMode = afMode;
        this.sequence = sequence;
    }

    /**
     * Returns true only when the result's AF mode equals afMode and KeyframeParser reports the
     * session updated for sequence; the first match sets and clears the completer, so later
     * matches leave it untouched.
     */
    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        FocusControl focusControl = this.owner;
        int afMode = this.afMode;
        long sequence = this.sequence;
        Objects.requireNonNull(focusControl);
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() != afMode || !KeyframeParser.isSessionUpdated(totalCaptureResult, sequence)) {
            return false;
        }
        FutureAdapter.Completer<Void> completer = focusControl.afModeCompleter;
        if (completer != null) {
            completer.set(null);
            focusControl.afModeCompleter = null;
        }
        return true;
    }
}
