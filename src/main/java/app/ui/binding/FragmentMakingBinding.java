/*
 * Gives typed access to the views of the making screen layout. Callers use either inflate
 * overload: it inflates the layout and passes the layout's root to bind. bind looks up each
 * required child by id and returns a binding that holds them all, or throws on the first one it
 * cannot find. The constructor only stores what bind found, and getRoot returns the layout's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;

/**
 * View binding of layout fragment_making: the making screen (FaceMakingFragment).
 */
public final class FragmentMakingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView videoView;
    public final SmoothProgressBar progressBar;
    public final ImageView icClose;
    public final LottieAnimationView animationView;
    public final TextView homeBtn;
    public final TextView cancelBtn;
    public final View maskView;

    public FragmentMakingBinding(ConstraintLayout root, PlayerView videoView, SmoothProgressBar progressBar, ImageView icClose, LottieAnimationView animationView, TextView homeBtn, TextView cancelBtn, View maskView) {
        this.root = root;
        this.videoView = videoView;
        this.progressBar = progressBar;
        this.icClose = icClose;
        this.animationView = animationView;
        this.homeBtn = homeBtn;
        this.cancelBtn = cancelBtn;
        this.maskView = maskView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentMakingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    public static FragmentMakingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // needs, rather than the parent; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_making, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentMakingBinding bind(View root) {
        // Holds the id of the lookup in progress for the error message; the starting 0 is never
        // reported, because an id is set before any break can happen.
        int id = 0;
        missing: {
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView == null) break missing;
            id = R.id.progress_bar;
            SmoothProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(root, id);
            if (icClose == null) break missing;
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
            if (animationView == null) break missing;
            id = R.id.home_btn;
            TextView homeBtn = ViewBindings.findChildViewById(root, id);
            if (homeBtn == null) break missing;
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(root, id);
            if (cancelBtn == null) break missing;
            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(root, id);
            if (maskView == null) break missing;
            // Reached only when all seven lookups found a view; the cast requires the layout's
            // root to be a ConstraintLayout, and a ClassCastException is thrown otherwise.
            return new FragmentMakingBinding((ConstraintLayout) root, videoView, progressBar, icClose, animationView, homeBtn, cancelBtn, maskView);
        }
        // Reached only through a break, with id naming the first lookup that failed; ids after it
        // are not checked. For example, a layout without progress_bar fails here, and the message
        // gives that id's full resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
