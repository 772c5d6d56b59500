/*
 * Holds typed references to the views of the guide layout so callers avoid repeated lookups.
 * inflate creates the view tree and hands it to bind. bind looks up each child view by id in a
 * fixed order. It either builds the binding from all nine views or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout, since bind casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_guide: the first-run guide (GuideFragment).
 */
public final class GuideFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final TextView guideDesc;
    public final TextView menuBtn;
    public final TextView privacyBtn;
    public final ContentLoadingProgressBar progressBar;
    public final StatusBarSpace statusBarSpace;
    public final AppCompatButton tryItNow;
    public final TextView usageBtn;
    public final PlayerView videoView;

    /**
     * Stores the given views as they are, with no lookup or null check, so only bind guarantees
     * that every view is present.
     */
    public GuideFragmentBinding(ConstraintLayout root, View divider, TextView guideDesc, TextView menuBtn, TextView privacyBtn, ContentLoadingProgressBar progressBar, StatusBarSpace statusBarSpace, AppCompatButton tryItNow, TextView usageBtn, PlayerView videoView) {
        this.root = root;
        this.divider = divider;
        this.guideDesc = guideDesc;
        this.menuBtn = menuBtn;
        this.privacyBtn = privacyBtn;
        this.progressBar = progressBar;
        this.statusBarSpace = statusBarSpace;
        this.tryItNow = tryItNow;
        this.usageBtn = usageBtn;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the view is not attached and the layout params of the layout's
     * root are not resolved against any parent.
     */
    public static GuideFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params and is never attached by inflate. The
        // addView below does the attaching, so passing true for attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static GuideFragmentBinding bind(View root) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id = 0;
        // Any missing view breaks out of this labelled block to the throw below. The return inside
        // runs only when all nine views are found.
        missing: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) break missing;
            id = R.id.guide_desc;
            TextView guideDesc = ViewBindings.findChildViewById(root, id);
            if (guideDesc == null) break missing;
            id = R.id.menu_btn;
            TextView menuBtn = ViewBindings.findChildViewById(root, id);
            if (menuBtn == null) break missing;
            id = R.id.privacy_btn;
            TextView privacyBtn = ViewBindings.findChildViewById(root, id);
            if (privacyBtn == null) break missing;
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.tryItNow;
            AppCompatButton tryItNow = ViewBindings.findChildViewById(root, id);
            if (tryItNow == null) break missing;
            id = R.id.usage_btn;
            TextView usageBtn = ViewBindings.findChildViewById(root, id);
            if (usageBtn == null) break missing;
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView == null) break missing;
            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new GuideFragmentBinding((ConstraintLayout) root, divider, guideDesc, menuBtn, privacyBtn, progressBar, statusBarSpace, tryItNow, usageBtn, videoView);
        }
        // Only the first missing view in lookup order is reported. If both divider and video_view
        // are absent, the message names divider.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
