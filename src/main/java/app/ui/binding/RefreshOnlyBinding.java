/*
 * Holds a root ConstraintLayout and a refresh container layout.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

public final class RefreshOnlyBinding {
    public final ConstraintLayout root;

    public final RefreshContainerLayout refreshLayout;

    /**
     * The status bar space and label are accepted but not kept.
     */
    public RefreshOnlyBinding(ConstraintLayout root,
            RefreshContainerLayout refreshLayout, StatusBarSpace statusBar,
            TextView label) {
        this.root = root;
        this.refreshLayout = refreshLayout;
    }
}
