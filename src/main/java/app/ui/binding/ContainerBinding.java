/*
 * Holds the root ConstraintLayout of a layout that also contains an image and a content-loading
 * progress bar.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ContainerBinding {
    public final ConstraintLayout root;

    /**
     * The image view and progress bar are accepted but not kept, so only the root is reachable
     * afterwards.
     */
    public ContainerBinding(ConstraintLayout root, ImageView imageView,
            ContentLoadingProgressBar progressBar) {
        this.root = root;
    }
}
