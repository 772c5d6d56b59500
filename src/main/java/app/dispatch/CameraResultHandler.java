package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

import app.action.MediaResult;
import app.jalrarix.BaseFragment;

/**
 * Result of the camera (cameraLauncher) for a BaseFragment (kind 11): a picked image goes to the fragment's
 * onResultReceived; a cancelled pick (null result) is dropped.
 */
public final class CameraResultHandler implements ActivityResultCallback<MediaResult> {
    public final Object target;
    public final int kind;

    public CameraResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(MediaResult result) {
        if (result != null) {
            ((BaseFragment) target).onResultReceived(result);
        }
    }
}
