/*
 * Action that navigates MineFragment to the facesFragment destination without passing any
 * arguments, then returns Unit.
 */
package app.jalrarix;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenFacesAction extends Lambda implements Function0 {
    public final MineFragment fragment;

    @Override
    public Object invoke() {
        BaseFragment.navigate$default(fragment, R.id.facesFragment, null, 2, null);
        return Unit.INSTANCE;
    }

    public OpenFacesAction(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
