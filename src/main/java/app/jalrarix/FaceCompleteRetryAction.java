package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

public final class FaceCompleteRetryAction extends yc.i_2 implements xc.a_2 {
    public final FaceCompleteFragment fragment;

    @Override
    public Object a() {
        // Runs openAppSettings on the fragment each time the action is invoked.
        fragment.openAppSettings();
        return nc.i_2.a;
    }

    public FaceCompleteRetryAction(FaceCompleteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
