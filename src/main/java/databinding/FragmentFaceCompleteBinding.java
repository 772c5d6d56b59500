/*
 * Inflates or binds the fragment_face_complete layout and holds its ConstraintLayout root plus
 * seven required children: the ExoPlayer PlayerView, a cover image, a SmoothProgressBar, a
 * StatusBarSpace, and the back, share and save controls. inflate always goes through bind, which
 * checks the children in declaration order and stops at the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_face_complete: the finished video page (FaceCompleteFragment).
 */
public final class FragmentFaceCompleteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView videoView;
    public final ImageView coverImage;
    public final SmoothProgressBar playerIndicator;
    public final StatusBarSpace statusBarSpace;
    public final ImageView icBack;
    public final TextView shareBtn;
    public final TextView saveBtn;

    /**
     * Stores the views as given without checks; bind is the path that ensures none of them is
     * null.
     */
    public FragmentFaceCompleteBinding(ConstraintLayout root, PlayerView videoView, ImageView coverImage, SmoothProgressBar playerIndicator, StatusBarSpace statusBarSpace, ImageView icBack, TextView shareBtn, TextView saveBtn) {
        this.root = root;
        this.videoView = videoView;
        this.coverImage = coverImage;
        this.playerIndicator = playerIndicator;
        this.statusBarSpace = statusBarSpace;
        this.icBack = icBack;
        this.shareBtn = shareBtn;
        this.saveBtn = saveBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentFaceCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaceCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching, so the returned view is the
        // layout root and not the parent; it is added by hand below.
        View root = inflater.inflate(R.layout.fragment_face_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentFaceCompleteBinding bind(View root) {
        // Starts at 0, but every break follows an assignment, so the id named in the error is
        // always the lookup that failed.
        int id = 0;
        missing: {
            id = R.id.video_view;
            // findChildViewById returns a generic type, so a view found under this id that is not
            // a PlayerView fails with ClassCastException here, not with the missing-view error.
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView == null) break missing;
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(root, id);
            if (coverImage == null) break missing;
            id = R.id.player_indicator;
            SmoothProgressBar playerIndicator = ViewBindings.findChildViewById(root, id);
            if (playerIndicator == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.share_btn;
            TextView shareBtn = ViewBindings.findChildViewById(root, id);
            if (shareBtn == null) break missing;
            id = R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(root, id);
            if (saveBtn == null) break missing;
            // Casting root to ConstraintLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new FragmentFaceCompleteBinding((ConstraintLayout) root, videoView, coverImage, playerIndicator, statusBarSpace, icBack, shareBtn, saveBtn);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows an
        // entry such as id/save_btn instead of a number.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
