package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a small merged layout by position: layout_no_content (icon, text) in NoContentLayout,
 * layout_refresh_container (empty view, list, refresh layout) in RefreshContainerLayout.
 */
public final class SimpleBinding implements ViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public SimpleBinding(View root, View firstView, View secondView) {
        this(root, firstView, secondView, null);
    }

    public SimpleBinding(View root, View firstView, View secondView, View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
