/*
 * Inflates or binds fragment_my_works, keeping the ConstraintLayout root and five required
 * children: the back icon, the menu button, a RefreshContainerLayout, a StatusBarSpace and the
 * title. bind looks each one up by id in a fixed order and throws NullPointerException naming the
 * first missing id. The two inflate overloads only prepare the root and delegate to bind.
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
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_my_works: my works (MyWorksFragment).
 */
public final class FragmentMyWorksBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icBack;
    public final TextView menuBtn;
    public final RefreshContainerLayout refreshContainerLayout;
    public final StatusBarSpace statusBarSpace;
    public final TextView titleText;

    public FragmentMyWorksBinding(ConstraintLayout root, ImageView icBack, TextView menuBtn, RefreshContainerLayout refreshContainerLayout, StatusBarSpace statusBarSpace, TextView titleText) {
        this.root = root;
        this.icBack = icBack;
        this.menuBtn = menuBtn;
        this.refreshContainerLayout = refreshContainerLayout;
        this.statusBarSpace = statusBarSpace;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root comes back detached.
     */
    public static FragmentMyWorksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyWorksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_works, parent, false);
        // addView runs before bind, so if a child is missing, the root is already in parent when
        // the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static FragmentMyWorksBinding bind(View root) {
        int id = 0;
        // Labeled block: each null result leaves through break with id naming that view and skips
        // the return, so control reaches the throw only on a missing child.
        missing: {
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.menu_btn;
            TextView menuBtn = ViewBindings.findChildViewById(root, id);
            if (menuBtn == null) break missing;
            id = R.id.refresh_container_layout;
            RefreshContainerLayout refreshContainerLayout = ViewBindings.findChildViewById(root, id);
            if (refreshContainerLayout == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missing;
            // Reached only when all five lookups found their views. The root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new FragmentMyWorksBinding((ConstraintLayout) root, icBack, menuBtn, refreshContainerLayout, statusBarSpace, titleText);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
