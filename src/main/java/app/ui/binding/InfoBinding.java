/*
 * Holds a root ConstraintLayout with a title, a subtitle and an icon view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoBinding {
    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * icon is taken from placeholder, and messageText is accepted but not kept.
     */
    public InfoBinding(ConstraintLayout root, TextView title,
            TextView subtitle,
            ImageView placeholder, TextView messageText) {
        this.root = root;
        this.icon = placeholder;
        this.title = title;
        this.subtitle = subtitle;
    }
}
