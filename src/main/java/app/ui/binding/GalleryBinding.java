/*
 * Gives typed access to the views of the template gallery layout. inflate inflates the layout
 * detached, attaches it only on request, and hands its root to bind. bind finds the seven required
 * children in a fixed order and builds the binding, or throws naming the first id it could not
 * find. getRoot then returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_template_gallery: the template gallery (TemplateGalleryFragment).
 */
public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icBack;
    public final ImageView icDots;
    public final AppCompatButton makeBtn;
    public final StatusBarSpace statusBarSpace;
    public final RecyclerView thumbnailRecyclerView;
    public final ViewPager2 viewPager;
    public final ImageView vipIcon;

    /**
     * Stores the views exactly as bind passes them, with no checks; the parameter order must match
     * the argument order in bind's constructor call.
     */
    public GalleryBinding(ConstraintLayout root, ImageView icBack, ImageView icDots, AppCompatButton makeBtn, StatusBarSpace statusBarSpace, RecyclerView thumbnailRecyclerView, ViewPager2 viewPager, ImageView vipIcon) {
        this.root = root;
        this.icBack = icBack;
        this.icDots = icDots;
        this.makeBtn = makeBtn;
        this.statusBarSpace = statusBarSpace;
        this.thumbnailRecyclerView = thumbnailRecyclerView;
        this.viewPager = viewPager;
        this.vipIcon = vipIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, for example when the caller
        // sets the root as content itself.
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout params come from it, and keeps attachToRoot
        // false so that the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.fragment_template_gallery, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static GalleryBinding bind(View root) {
        // Updated before each lookup so that the exception below names the id that failed.
        int id = 0;
        missing: {
            // Each lookup searches within root's children, and the first null result leaves the
            // block at once.
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.ic_dots;
            ImageView icDots = ViewBindings.findChildViewById(root, id);
            if (icDots == null) break missing;
            id = R.id.make_btn;
            AppCompatButton makeBtn = ViewBindings.findChildViewById(root, id);
            if (makeBtn == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.thumbnail_recycler_view;
            RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(root, id);
            if (thumbnailRecyclerView == null) break missing;
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager == null) break missing;
            id = R.id.vip_icon;
            ImageView vipIcon = ViewBindings.findChildViewById(root, id);
            if (vipIcon == null) break missing;
            // All seven views were found; root must itself be a ConstraintLayout, or this cast
            // throws a ClassCastException.
            return new GalleryBinding((ConstraintLayout) root, icBack, icDots, makeBtn, statusBarSpace, thumbnailRecyclerView, viewPager, vipIcon);
        }
        // For example, if make_btn is absent, ic_back and ic_dots have already been found, the
        // block breaks with id set to make_btn, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
