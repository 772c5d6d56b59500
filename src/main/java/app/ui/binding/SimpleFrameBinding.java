/*
 * Holds only the root ConstraintLayout; the content frame passed to the constructor is not kept.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleFrameBinding {
    public final ConstraintLayout root;

    public SimpleFrameBinding(ConstraintLayout root,
            FrameLayout contentFrame) {
        this.root = root;
    }
}
