/*
 * Holds the request options and the single pending completer for a camera control. This state is
 * shared with CameraTask, which toggles enabled, and with CaptureResultListener, which resolves
 * the completer. updateOptions installs a new completer, cancels any earlier one, and posts a
 * refresh to the session executor when enabled; otherwise it leaves updatePending set for
 * CameraTask to post later. buildOptions snapshots the options, tagged with the completer's hash.
 */
package camera.control;

import androidx.appcompat.widget.d1_2;

import cameraconfig.Completers;
import cameraconfig.Config;

import camerainternal.CameraSession;

import camerarequest.CameraRequestConfig;

import futures.Completer;

import java.util.concurrent.Executor;

public final class CameraControlState {

    public boolean enabled = false;

    public boolean updatePending = false;

    /**
     * Taken only by buildOptions, around reading the completer and building the snapshot.
     */
    public final Object lock = new Object();

    public Completer.Resolver<Void> pendingCompleter;

    public final CameraSession camera;

    public final Executor executor;

    public CameraRequestConfig.Builder optionsBuilder = new CameraRequestConfig.Builder();

    public final CameraSession.CaptureListener captureCallback = new CaptureResultListener(this);

    public CameraControlState(CameraSession session, Executor executor2) {
        this.camera = session;
        this.executor = executor2;
    }

    public CameraRequestConfig buildOptions() {
        CameraRequestConfig buildOptions;
        synchronized (this.lock) {
            if (this.pendingCompleter != null) {
                // tag requests with the pending completer so its capture result can be matched
                this.optionsBuilder.mutableConfig.insert(CameraRequestConfig.TAG_OPTION, Config.OptionPriority.OPTIONAL, Integer.valueOf(this.pendingCompleter.hashCode()));
            }
            buildOptions = this.optionsBuilder.build();
        }
        return buildOptions;
    }

    public final void updateOptions(Completer.Resolver<Void> resolver) {
        // Set before the enabled check and cleared only when the refresh is posted here, so a
        // disabled control still refreshes once it is enabled.
        this.updatePending = true;
        Completer.Resolver<Void> resolver2 = this.pendingCompleter;
        if (resolver2 == null) {
            resolver2 = null;
        }
        // The old completer is captured first and cancelled only after the new one is installed.
        this.pendingCompleter = resolver;
        if (this.enabled) {
            CameraSession session = this.camera;
            session.executor.execute(new d1_2(session, 1));
            this.updatePending = false;
        }
        if (resolver2 != null) {
            Completers.cancel("Camera2CameraControl was updated with new options.", resolver2);
        }
    }
}
