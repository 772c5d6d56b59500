/*
 * Gives typed access to the views of one template page layout. inflate inflates the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind finds the ten
 * required children in a fixed order, returning a binding that holds them or throwing with the
 * name of the first id it cannot find. getRoot returns the root those views sit in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;

/**
 * View binding of layout fragment_template_detail: one template page (TemplateDetailFragment).
 */
public final class TemplateDetailFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView authorHint;
    public final ImageView authorIcon;
    public final ConstraintLayout authorLayout;
    public final TextView authorName;
    public final ImageView faceThumbnail1;
    public final ImageView faceThumbnail2;
    public final ImageView playIcon;
    /**
     * Two progress views of different types are kept apart: playerIndicator is the
     * SmoothProgressBar and progressBar is the ContentLoadingProgressBar.
     */
    public final SmoothProgressBar playerIndicator;
    public final ContentLoadingProgressBar progressBar;
    public final PlayerView videoView;

    /**
     * Stores each view as given; the order must match bind's call, because several parameters
     * share a type and a swap would still compile.
     */
    public TemplateDetailFragmentBinding(ConstraintLayout root, ImageView authorHint, ImageView authorIcon, ConstraintLayout authorLayout, TextView authorName, ImageView faceThumbnail1, ImageView faceThumbnail2, ImageView playIcon, SmoothProgressBar playerIndicator, ContentLoadingProgressBar progressBar, PlayerView videoView) {
        this.root = root;
        this.authorHint = authorHint;
        this.authorIcon = authorIcon;
        this.authorLayout = authorLayout;
        this.authorName = authorName;
        this.faceThumbnail1 = faceThumbnail1;
        this.faceThumbnail2 = faceThumbnail2;
        this.playIcon = playIcon;
        this.playerIndicator = playerIndicator;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    /**
     * Returns the root ConstraintLayout stored by the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TemplateDetailFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static TemplateDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs; adding
        // it to parent is left to the step below.
        View root = inflater.inflate(R.layout.fragment_template_detail, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static TemplateDetailFragmentBinding bind(View root) {
        // Records which id is being looked up, so a failure can be reported by name; the initial 0
        // is always overwritten before any break.
        int id = 0;
        missing: {
            id = R.id.author_hint;
            ImageView authorHint = ViewBindings.findChildViewById(root, id);
            if (authorHint == null) break missing;
            id = R.id.author_icon;
            ImageView authorIcon = ViewBindings.findChildViewById(root, id);
            if (authorIcon == null) break missing;
            id = R.id.author_layout;
            ConstraintLayout authorLayout = ViewBindings.findChildViewById(root, id);
            if (authorLayout == null) break missing;
            id = R.id.author_name;
            TextView authorName = ViewBindings.findChildViewById(root, id);
            if (authorName == null) break missing;
            // The two face thumbnails have separate ids and are checked in turn, so a layout with
            // only face_thumbnail_1 fails at face_thumbnail_2.
            id = R.id.face_thumbnail_1;
            ImageView faceThumbnail1 = ViewBindings.findChildViewById(root, id);
            if (faceThumbnail1 == null) break missing;
            id = R.id.face_thumbnail_2;
            ImageView faceThumbnail2 = ViewBindings.findChildViewById(root, id);
            if (faceThumbnail2 == null) break missing;
            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(root, id);
            if (playIcon == null) break missing;
            id = R.id.player_indicator;
            SmoothProgressBar playerIndicator = ViewBindings.findChildViewById(root, id);
            if (playerIndicator == null) break missing;
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView == null) break missing;
            // Reached only when all ten lookups succeeded; the cast needs the root view to be a
            // ConstraintLayout, and throws otherwise.
            return new TemplateDetailFragmentBinding((ConstraintLayout) root, authorHint, authorIcon, authorLayout, authorName, faceThumbnail1, faceThumbnail2, playIcon, playerIndicator, progressBar, videoView);
        }
        // Only the first missing id is reported: for example, if video_view is the only missing
        // view, the nine lookups before it succeed and the message names video_view.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
