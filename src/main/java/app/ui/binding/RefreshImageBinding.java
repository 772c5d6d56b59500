/*
 * Holds a root ConstraintLayout with a refresh container and an image view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

public final class RefreshImageBinding {
    public final ConstraintLayout root;

    public final RefreshContainerLayout refreshLayout;

    public final ImageView image;

    /**
     * The status bar space and the buttonWrite text view are accepted but not kept, so only the
     * root, refresh layout and image are reachable.
     */
    public RefreshImageBinding(ConstraintLayout root,
            RefreshContainerLayout refreshLayout, ImageView image,
            StatusBarSpace statusBar, TextView buttonWrite) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.image = image;
    }
}
