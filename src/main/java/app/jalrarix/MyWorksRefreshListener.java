package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

public final class MyWorksRefreshListener implements dc.e_2 {
    public final MyWorksFragment fragment;

    @Override
    public final void f(ac.f_2 it) {
        MyWorksFragment fragment = this.fragment;
        // Passes the adapter's current item count to refresh; the event argument is not read.
        fragment.getViewModel().refresh(fragment.getAdapter().getItemCount());
    }

    public MyWorksRefreshListener(MyWorksFragment fragment) {
        this.fragment = fragment;
    }
}
