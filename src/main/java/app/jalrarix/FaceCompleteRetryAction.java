/*
 * Zero-argument Kotlin callback bound to one FaceCompleteFragment; each invocation sends the
 * fragment to its app settings screen and returns Unit.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

public final class FaceCompleteRetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FaceCompleteFragment fragment;

    @Override
    public Object invoke() {
        fragment.openAppSettings();
        return kotlin.Unit.INSTANCE;
    }

    public FaceCompleteRetryAction(FaceCompleteFragment fragment) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
