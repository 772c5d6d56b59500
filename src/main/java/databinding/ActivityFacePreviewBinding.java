/*
 * Holds the root and four child views of one inflated face-preview layout. inflate reads the
 * layout detached and attaches it only on request, then bind fetches the four children by id in
 * order and wraps them with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;

/**
 * View binding of layout activity_face_preview: the face preview (FacePreviewActivity).
 */
public final class ActivityFacePreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView previewPhoto;
    public final View faceAreaIndicator;
    public final AppCompatButton actionChange;
    public final AppCompatButton actionComplete;

    public ActivityFacePreviewBinding(ConstraintLayout root, ImageView previewPhoto, View faceAreaIndicator, AppCompatButton actionChange, AppCompatButton actionComplete) {
        this.root = root;
        this.previewPhoto = previewPhoto;
        this.faceAreaIndicator = faceAreaIndicator;
        this.actionChange = actionChange;
        this.actionComplete = actionComplete;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityFacePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFacePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand, because inflating with attach set to
        // true would return the parent, not the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_face_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the one-argument inflate passes null with false and
            // never gets this far.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static ActivityFacePreviewBinding bind(View root) {
        // id is reassigned before each lookup, so after break missing it holds the id that was not
        // found.
        int id = 0;
        missing: {
            id = R.id.preview_photo;
            ImageView previewPhoto = ViewBindings.findChildViewById(root, id);
            if (previewPhoto == null) break missing;
            id = R.id.face_area_indicator;
            View faceAreaIndicator = ViewBindings.findChildViewById(root, id);
            if (faceAreaIndicator == null) break missing;
            id = R.id.action_change;
            AppCompatButton actionChange = ViewBindings.findChildViewById(root, id);
            if (actionChange == null) break missing;
            id = R.id.action_complete;
            AppCompatButton actionComplete = ViewBindings.findChildViewById(root, id);
            if (actionComplete == null) break missing;
            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new ActivityFacePreviewBinding((ConstraintLayout) root, previewPhoto, faceAreaIndicator, actionChange, actionComplete);
        }
        // Only the first absent view in lookup order is named, and the lookups after it are
        // skipped.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
