/*
 * Cross-fades the author page's header as its app bar collapses: the collapsed view fades in and
 * the expanded view fades out in step with how far the bar has scrolled.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.google.android.material.appbar.AppBarLayout;

public final class AuthorAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AuthorFragment authorFragment;

    public AuthorAppBarOffsetListener(AuthorFragment authorFragment) {
        this.authorFragment = authorFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AuthorFragment authorFragment = this.authorFragment;
        int defaultValue = AuthorFragment.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorFragment, "this$0");
        // The offset is zero or negative, so abs gives the distance scrolled; e.g. an offset of
        // -150 with a 300 range gives 0.5, and both views are then half opaque.
        float progress = (float)Math.abs(verticalOffset) / (float)appBarLayout.getTotalScrollRange();
        authorFragment.getBinding().collapsedView.setAlpha(progress);
        authorFragment.getBinding().expandedView.setAlpha(1f - progress);
    }
}
