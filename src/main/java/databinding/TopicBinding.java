/*
 * Inflates or binds the fragment_topic layout and keeps its ConstraintLayout root with seven
 * required children. They are a CoordinatorLayout, the back icon, a RefreshContainerLayout, a
 * StatusBarSpace, and the topic image, FrameLayout and name. Both inflate overloads produce the
 * root and hand it to bind. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_topic: the topic page (TopicFragment).
 */
public final class TopicBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView icBack;
    public final RefreshContainerLayout refreshContainer;
    public final StatusBarSpace statusBarSpace;
    public final ImageView topicImage;
    public final FrameLayout topicLayout;
    public final TextView topicName;

    /**
     * Assigns the views unchecked; only bind verifies that each one exists.
     */
    public TopicBinding(ConstraintLayout root, CoordinatorLayout coordinatorLayout, ImageView icBack, RefreshContainerLayout refreshContainer, StatusBarSpace statusBarSpace, ImageView topicImage, FrameLayout topicLayout, TextView topicName) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.icBack = icBack;
        this.refreshContainer = refreshContainer;
        this.statusBarSpace = statusBarSpace;
        this.topicImage = topicImage;
        this.topicLayout = topicLayout;
        this.topicName = topicName;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object that bind received, typed as ConstraintLayout.
        return root;
    }

    public static TopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource is fragment_topic. It is inflated without attaching, so the result
        // is the layout root, which bind casts.
        View root = inflater.inflate(R.layout.fragment_topic, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static TopicBinding bind(View root) {
        // The initial 0 is never reported, because each break comes right after id is set to the
        // lookup that failed.
        int id = 0;
        missing: {
            id = R.id.coordinator_layout;
            // Searches below root for the id. A view found with a different class throws
            // ClassCastException at this assignment instead of reaching the missing-view error.
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(root, id);
            if (coordinatorLayout == null) break missing;
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.refresh_container;
            RefreshContainerLayout refreshContainer = ViewBindings.findChildViewById(root, id);
            if (refreshContainer == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.topic_image;
            ImageView topicImage = ViewBindings.findChildViewById(root, id);
            if (topicImage == null) break missing;
            id = R.id.topic_layout;
            FrameLayout topicLayout = ViewBindings.findChildViewById(root, id);
            if (topicLayout == null) break missing;
            id = R.id.topic_name;
            TextView topicName = ViewBindings.findChildViewById(root, id);
            if (topicName == null) break missing;
            return new TopicBinding((ConstraintLayout) root, coordinatorLayout, icBack, refreshContainer, statusBarSpace, topicImage, topicLayout, topicName);
        }
        // Thrown only after a break; getResourceName turns the stored id into its readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
