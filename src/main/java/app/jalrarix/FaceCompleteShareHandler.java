/*
 * Kotlin function reference to FaceCompleteFragment.onShareResult, bound to one fragment instance.
 * Invoking it with a ShareResult hides the fragment's loading indicator and then has the result
 * display itself in the fragment's context.
 */
package app.jalrarix;

import app.share.ShareResult;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

public final class FaceCompleteShareHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object o) {
        ShareResult result = (ShareResult) o;
        FaceCompleteFragment fragment = (FaceCompleteFragment) this.receiver;
        // The loading indicator is dismissed before the result appears, so the two are never on
        // screen together.
        fragment.dismissLoading();
        // requireContext throws if the fragment is no longer attached when the share completes.
        result.showResult(fragment.requireContext());
        return kotlin.Unit.INSTANCE;
    }

    public FaceCompleteShareHandler(Object receiver) {
        // Arity 1 plus the owner class, name and signature identify which method this reference
        // stands for.
        super(1, receiver, FaceCompleteFragment.class, "onShareResult", "onShareResult(Lcom/lorlabex/yingpai/social/ShareResult;)V", 0);
    }
}
