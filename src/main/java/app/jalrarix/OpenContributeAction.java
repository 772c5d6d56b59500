/*
 * Action that navigates MineFragment to the contributeActivity destination without passing any
 * arguments, then returns Unit.
 */
package app.jalrarix;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenContributeAction extends Lambda implements Function0 {
    public final MineFragment fragment;

    @Override
    public Object invoke() {
        BaseFragment.navigate$default(fragment, R.id.contributeActivity, null, 2, null);
        return Unit.INSTANCE;
    }

    public OpenContributeAction(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
