/*
 * Inflates or binds the album picker layout and holds typed references to its views. inflate
 * always inflates without attaching, adds the root to parent itself when asked, then hands that
 * root to bind. bind looks up each required child in a fixed order and either builds the binding
 * or throws for the first id it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout activity_album: the album picker (AlbumActivity).
 */
public final class AlbumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView albumView;
    public final ImageView arrow;
    public final ImageButton closeButton;
    public final NoContentLayout noContent;
    public final RecyclerView recyclerView;
    public final StatusBarSpace statusBarSpace;
    public final TextView title;
    public final View toolbarBackground;

    public AlbumBinding(ConstraintLayout root, RecyclerView albumView, ImageView arrow, ImageButton closeButton, NoContentLayout noContent, RecyclerView recyclerView, StatusBarSpace statusBarSpace, TextView title, View toolbarBackground) {
        this.root = root;
        this.albumView = albumView;
        this.arrow = arrow;
        this.closeButton = closeButton;
        this.noContent = noContent;
        this.recyclerView = recyclerView;
        this.statusBarSpace = statusBarSpace;
        this.title = title;
        this.toolbarBackground = toolbarBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout root itself, so bind gets
        // that root rather than parent; adding it by hand means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static AlbumBinding bind(View root) {
        // id always holds the id being looked up, so after a break it still names the view that
        // was not found.
        int id = 0;
        // Each null lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw below; the method returns only when all eight views are found.
        missing: {
            id = R.id.album_view;
            RecyclerView albumView = ViewBindings.findChildViewById(root, id);
            if (albumView == null) break missing;
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(root, id);
            if (arrow == null) break missing;
            id = R.id.ic_close;
            ImageButton closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) break missing;
            id = R.id.no_content;
            NoContentLayout noContent = ViewBindings.findChildViewById(root, id);
            if (noContent == null) break missing;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missing;
            id = R.id.toolbar_background;
            View toolbarBackground = ViewBindings.findChildViewById(root, id);
            if (toolbarBackground == null) break missing;
            // The cast requires the layout's root to be a ConstraintLayout; a root of another type
            // throws ClassCastException here.
            return new AlbumBinding((ConstraintLayout) root, albumView, arrow, closeButton, noContent, recyclerView, statusBarSpace, title, toolbarBackground);
        }
        // The message uses the resource name of the id that failed, so a missing arrow view is
        // reported by its name rather than by a number.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
