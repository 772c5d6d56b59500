/*
 * Back handling for the face-making page: when the making parameters exist and are marked
 * selected, the take-photo launcher is started again; otherwise the page navigates back.
 */
package app.jalrarix;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import app.model.Template;

public final class FaceMakingBackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FaceMakingFragment fragment;

    public FaceMakingBackAction(FaceMakingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Template params = this.fragment.makingParams;
        // A null template counts as not selected.
        boolean selected = (params == null || !params.selected ? false : true);
        if (selected) {
            this.fragment.takePhotoLauncher.launch(null, null);
        } else {
            // A flags value of 2 makes the bridge pass null arguments.
            BaseFragment.navigate$default(this.fragment, R.id.nav_back, null, 2, null);
        }

        return kotlin.Unit.INSTANCE;
    }
}
