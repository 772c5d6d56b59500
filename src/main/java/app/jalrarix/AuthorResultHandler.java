/*
 * Callback for a share result on the author page: it hides that fragment's loading dialog, then
 * has the result show itself.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.AuthorFragment;

import app.share.ShareResult;

public final class AuthorResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AuthorFragment fragment;

    public AuthorResultHandler(AuthorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShareResult result = (ShareResult)p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        this.fragment.dismissLoading();
        // requireContext throws if the fragment is no longer attached when the result arrives.
        result.showResult(this.fragment.requireContext());
        return kotlin.Unit.INSTANCE;
    }
}
