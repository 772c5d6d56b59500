package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The root here is a FrameLayout named container, not a ConstraintLayout.
 */
public final class ProgressBinding {
    public final FrameLayout container;

    public final TextView label;

    /** The root (the same view as container), as LoadingDialog reads it. */
    public final FrameLayout root;

    /** The loading text (the same view as label). */
    public final TextView loadingText;

    public ProgressBinding(FrameLayout container, TextView label,
            ContentLoadingProgressBar progress) {
        this.container = container;
        this.label = label;
        this.root = container;
        this.loadingText = label;
    }
}
