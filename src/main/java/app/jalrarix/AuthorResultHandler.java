package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.AuthorFragment;

import v4.ShareResult;

/**
 * Closes the loading dialog first, so the share result is not shown underneath it.
 */
public final class AuthorResultHandler extends yc.i_2 implements xc.l_2 {
    public final AuthorFragment fragment;

    public AuthorResultHandler(AuthorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object b(Object p1) {
        ShareResult result = (ShareResult)p1;
        c3.b_2.g(result, "it");
        this.fragment.dismissLoading();
        result.show(this.fragment.i0());
        return nc.i_2.a;
    }
}
