/*
 * Inflates the fragment_face_capture layout, or binds a view tree already inflated from it, and
 * keeps the root and six required children in final fields. Both inflate overloads end in bind,
 * which looks the children up by id in a fixed order. bind throws NullPointerException naming the
 * first id it cannot find. The root must be a ConstraintLayout, or the cast in bind fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;

/**
 * View binding of layout fragment_face_capture: the camera picker (CameraActivity).
 */
public final class FragmentFaceCaptureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final PreviewView viewFinder;
    public final ImageView icBack;
    /**
     * Typed as plain View, so the capture button may be any view class in the layout; only its id
     * is checked.
     */
    public final View captureButton;
    public final TextView albumPhoto;
    public final TextView cameraFlip;

    public FragmentFaceCaptureBinding(ConstraintLayout root, FrameLayout container, PreviewView viewFinder, ImageView icBack, View captureButton, TextView albumPhoto, TextView cameraFlip) {
        this.root = root;
        this.container = container;
        this.viewFinder = viewFinder;
        this.icBack = icBack;
        this.captureButton = captureButton;
        this.albumPhoto = albumPhoto;
        this.cameraFlip = cameraFlip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater applies none of the root's layout_ attributes, and the caller
     * must add the returned root to a container itself.
     */
    public static FragmentFaceCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaceCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, because attaching here would make the inflater return the
        // parent instead of the layout root that bind needs. The parent still supplies layout
        // params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_face_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentFaceCaptureBinding bind(View root) {
        int id = 0;
        // A failed lookup breaks out of this block with id left at that view's id, while success
        // returns from inside, so the throw below runs only for a missing view.
        missing: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) break missing;
            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(root, id);
            if (viewFinder == null) break missing;
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.capture_button;
            View captureButton = ViewBindings.findChildViewById(root, id);
            if (captureButton == null) break missing;
            id = R.id.album_photo;
            TextView albumPhoto = ViewBindings.findChildViewById(root, id);
            if (albumPhoto == null) break missing;
            id = R.id.camera_flip;
            TextView cameraFlip = ViewBindings.findChildViewById(root, id);
            if (cameraFlip == null) break missing;
            return new FragmentFaceCaptureBinding((ConstraintLayout) root, container, viewFinder, icBack, captureButton, albumPhoto, cameraFlip);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
