/*
 * Holds the root, back-button and title views of the activity_template_list layout, built either
 * from supplied views or by inflating that layout. One ImageView serves as both avatar and icBack,
 * and one TextView as both title and titleText, so either name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

public final class HeaderBinding {
    public final ConstraintLayout root;

    public final TextView title;

    public final ImageView avatar;

    /** The back button (ic_back); the same view as avatar. */
    public final ImageView icBack;

    /** The title (title_text); the same view as title. */
    public final TextView titleText;

    public HeaderBinding(ConstraintLayout root,
            ImageView avatar, FragmentContainerView fragmentContainer,
            StatusBarSpace statusBar,
            TextView phoneText) {
        this.root = root;
        this.avatar = avatar;
        // title is taken from phoneText, not from a separate view.
        this.title = phoneText;
        this.icBack = avatar;
        this.titleText = phoneText;
    }

    /** Inflates activity_template_list (not attached to a parent) and binds its views. */
    public static HeaderBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout's own root is returned, and the cast
        // below requires that root to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_template_list, null, false);
        // The fragment container and status bar views are looked up and passed, but the
        // constructor keeps neither; an id that is missing from the layout gives null for that
        // argument.
        return new HeaderBinding((ConstraintLayout) root,
                root.findViewById(R.id.ic_back),
                root.findViewById(R.id.nav_host_container),
                root.findViewById(R.id.status_bar_space),
                root.findViewById(R.id.title_text));
    }
}
