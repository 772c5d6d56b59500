/*
 * One object serves as both a LiveData observer and an activity-result callback, and the int given
 * at construction decides how each callback casts its target and value. In onActivityResult, kind
 * 6 finishes a media picker with a face pick, and every other kind passes a visibility flag to a
 * fragment. In onChanged, kind 5 sets an album screen's title and kind 7 passes a result to a list
 * fragment; any other kind does nothing there.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

import androidx.constraintlayout.widget.ConstraintLayout;



import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;

import app.action.FaceResult;
import app.action.MediaPickerActivity;
import app.action.MediaResult;




import app.raldera.Album;
import app.raldera.TemplateResult;

import app.jalrarix.BaseFragment;
import app.jalrarix.RecyclerListFragment;


import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared callback object; {@code kind} selects which target and which action a callback is routed to.
 */
public final class ActionDispatcher
        implements androidx.lifecycle.Observer,
                androidx.activity.result.ActivityResultCallback {

    public final int kind;
    public final Object target;

    /**
     * The caller must pair target's class with kind; a mismatch is not caught here but fails with
     * ClassCastException when a callback arrives.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 6: {
                MediaPickerActivity screen = (MediaPickerActivity) target;
                FaceResult result = (FaceResult) value;
                // A null result leaves the picker open and sends nothing back.
                if (result != null) {
                    screen.finishWithResult(new MediaResult(result.sourceUri, result.mimeType, result.face));
                }
                return;
            }
            // Kind 6 is the only special case, so any other kind must carry a BaseFragment target
            // and a Boolean value.
            default: {
                BaseFragment page = (BaseFragment) target;
                Boolean flag = (Boolean) value;
                page.onVisibilityChanged(flag);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                AlbumActivity activity = (AlbumActivity) target;
                Album album = (Album) value;
                if (album != null) {
                    activity.getBinding().title.setText(album.name);
                } else {
                    activity.getBinding().title.setText(activity.getString(R.string.all));
                }
                return;
            }
            case 7: {
                RecyclerListFragment page = (RecyclerListFragment) target;
                TemplateResult state = (TemplateResult) value;
                page.renderResult(state);
                return;
            }
        }
    }
}
