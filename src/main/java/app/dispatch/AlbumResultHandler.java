package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

import app.action.MediaResult;
import app.jalrarix.BaseFragment;

/**
 * Result of a picker (the album: storageLauncher, kind 5; the camera: CameraResultHandler): a picked image goes to the fragment's
 * onResultReceived; a cancelled pick (null result) is dropped.
 */
public class AlbumResultHandler implements ActivityResultCallback<MediaResult> {
    public final Object target;
    public final int kind;

    public AlbumResultHandler(Object target, int kind) {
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
