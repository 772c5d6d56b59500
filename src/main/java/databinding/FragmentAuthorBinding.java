/*
 * Holds the root and nine child views of one inflated author-page layout. inflate reads the layout
 * detached, attaches it to the parent only on request, and hands the root to bind. bind fetches
 * the nine children by id in order and fails on the first one absent. The root must be a
 * CoordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_author: the author page (AuthorFragment).
 */
public final class FragmentAuthorBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final ConstraintLayout expandedView;
    public final ImageView authorAvatar;
    public final TextView authorNickname;
    public final RefreshContainerLayout refreshContainer;
    public final StatusBarSpace statusBarSpace;
    public final ImageView icBack;
    public final TextView collapsedView;
    public final TextView moreBtn;

    /**
     * The parameter order must follow the constructor call in bind. The three TextView parameters
     * and the two ImageView parameters can be swapped without a compile error.
     */
    public FragmentAuthorBinding(CoordinatorLayout root, AppBarLayout appBar, ConstraintLayout expandedView, ImageView authorAvatar, TextView authorNickname, RefreshContainerLayout refreshContainer, StatusBarSpace statusBarSpace, ImageView icBack, TextView collapsedView, TextView moreBtn) {
        this.root = root;
        this.appBar = appBar;
        this.expandedView = expandedView;
        this.authorAvatar = authorAvatar;
        this.authorNickname = authorNickname;
        this.refreshContainer = refreshContainer;
        this.statusBarSpace = statusBarSpace;
        this.icBack = icBack;
        this.collapsedView = collapsedView;
        this.moreBtn = moreBtn;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentAuthorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, because with true it would return the
        // parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_author, parent, false);
        if (attachToParent) {
            // This needs a non-null parent; the one-argument inflate passes null with false and so
            // skips this step.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentAuthorBinding bind(View root) {
        // id is set anew before each lookup, so after a break it still holds the id whose view was
        // not found.
        int id = 0;
        missing: {
            id = R.id.app_bar;
            // A view of some other class under this id is not treated as missing; the cast at this
            // assignment throws ClassCastException.
            AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) break missing;
            id = R.id.expanded_view;
            ConstraintLayout expandedView = ViewBindings.findChildViewById(root, id);
            if (expandedView == null) break missing;
            id = R.id.author_avatar;
            ImageView authorAvatar = ViewBindings.findChildViewById(root, id);
            if (authorAvatar == null) break missing;
            id = R.id.author_nickname;
            TextView authorNickname = ViewBindings.findChildViewById(root, id);
            if (authorNickname == null) break missing;
            id = R.id.refresh_container;
            RefreshContainerLayout refreshContainer = ViewBindings.findChildViewById(root, id);
            if (refreshContainer == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.collapsed_view;
            TextView collapsedView = ViewBindings.findChildViewById(root, id);
            if (collapsedView == null) break missing;
            id = R.id.more_btn;
            TextView moreBtn = ViewBindings.findChildViewById(root, id);
            if (moreBtn == null) break missing;
            // The root cast fails with ClassCastException if the view given to bind is not a
            // CoordinatorLayout.
            return new FragmentAuthorBinding((CoordinatorLayout) root, appBar, expandedView, authorAvatar, authorNickname, refreshContainer, statusBarSpace, icBack, collapsedView, moreBtn);
        }
        // Only the first absent view in lookup order is reported, because the lookups after it
        // never run.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
