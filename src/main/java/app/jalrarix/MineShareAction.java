/*
 * Share-finished callback for MineFragment: it closes the loading indicator and then shows the
 * ShareResult in the fragment's context.
 */
package app.jalrarix;

import app.share.ShareResult;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MineShareAction extends Lambda implements Function1 {
    public final MineFragment fragment;

    public MineShareAction(MineFragment mineFragment) {
        super(1);
        this.fragment = mineFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShareResult it = (ShareResult) p1;
        this.fragment.dismissLoading();
        it.showResult(this.fragment.requireContext());
        return Unit.INSTANCE;
    }
}
