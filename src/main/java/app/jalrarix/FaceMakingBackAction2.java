package app.jalrarix;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

public final class FaceMakingBackAction2 extends yc.i_2 implements xc.a_2 {
    public final FaceMakingFragment fragment;

    @Override
    public Object a() {
        // Loading is dismissed and the view model's work cancelled before leaving, so nothing
        // keeps running after navigating back.
        fragment.dismissLoading();
        fragment.getViewModel().cancel();
        NavigationHelperKt.navigate(fragment, R.id.nav_back, null, 2, null);
        return nc.i_2.a;
    }

    public FaceMakingBackAction2(FaceMakingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
