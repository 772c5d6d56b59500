/*
 * Holds a root ConstraintLayout with a title, an icon and a refresh container.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

public final class RefreshLayoutBinding {
    public final ConstraintLayout root;

    public final TextView title;

    public final ImageView icon;

    public final RefreshContainerLayout refreshLayout;

    /**
     * icon comes before title in the argument list, the reverse of the field order; statusBar and
     * scanText are accepted but not kept.
     */
    public RefreshLayoutBinding(ConstraintLayout root,
            ImageView icon, TextView title,
            RefreshContainerLayout refreshLayout, StatusBarSpace statusBar,
            TextView scanText) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.refreshLayout = refreshLayout;
    }
}
