/*
 * Back-navigation callback for FaceMakingFragment. It hides the loading indicator, cancels the
 * template view model's running job, and then navigates back.
 */
package app.jalrarix;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

public final class FaceMakingBackAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FaceMakingFragment fragment;

    @Override
    public Object invoke() {
        fragment.dismissLoading();
        // The job is cancelled before leaving, so its work does not continue for a screen that is
        // closing.
        fragment.getTemplateViewModel().cancelJob();
        // The Kotlin default-arguments bridge is called with mask 2, so navigate's second
        // parameter takes its default value.
        BaseFragment.navigate$default(fragment, R.id.nav_back, null, 2, null);
        return kotlin.Unit.INSTANCE;
    }

    public FaceMakingBackAction2(FaceMakingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
