package app.tasks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.lorlabex.yingpai.ui.activity.CameraActivity;

/**
 * Runs when a camera future completes, picked by kind: 4 takes the ProcessCameraProvider from the
 * future, enables the flip button and binds the camera use cases.
 */
public final class AsynchronousMethod implements Runnable {
    public final CameraActivity activity;
    public final ListenableFuture future;
    public final int kind;

    public AsynchronousMethod(CameraActivity activity, ListenableFuture future, int kind) {
        this.activity = activity;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            try {
                activity.cameraProvider = (ProcessCameraProvider) future.get();
            } catch (Exception e) {
                throw new IllegalStateException("Camera initialization failed.", e);
            }
            activity.getBinding().cameraFlip.setEnabled(true);
            activity.bindCameraUseCases();
        }
    }
}
