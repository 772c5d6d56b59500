package app.jalrarix;

import app.social.ShareResult;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

public final class FaceCompleteShareHandler extends yc.h_2 implements xc.l_2 {
    @Override
    public Object b(Object o) {
        ShareResult result = (ShareResult) o;
        // The receiver is the FaceCompleteFragment given to the constructor. Loading is dismissed
        // before the result is shown.
        FaceCompleteFragment fragment = (FaceCompleteFragment) this.b;
        fragment.dismissLoading();
        result.showResult(fragment.i0());
        return nc.i_2.a;
    }

    public FaceCompleteShareHandler(Object receiver) {
        super(1, receiver, FaceCompleteFragment.class, "onShareResult", "onShareResult(Lcom/lorlabex/yingpai/social/ShareResult;)V", 0);
    }
}
