/*
 * Pairs two refresh container layouts, one top and one bottom, and stores no root view.
 */
package app.ui.binding;

import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;

public final class DualRefreshBinding {
    public final RefreshContainerLayout topRefresh;

    public final RefreshContainerLayout bottomRefresh;

    public DualRefreshBinding(RefreshContainerLayout topRefresh,
            RefreshContainerLayout bottomRefresh) {
        this.topRefresh = topRefresh;
        this.bottomRefresh = bottomRefresh;
    }
}
