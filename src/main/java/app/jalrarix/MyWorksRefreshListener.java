/*
 * Load-more listener for the works list. When the refresh layout asks for more, it asks the
 * fragment's view model for tasks and passes how many rows the adapter already holds.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MyWorksRefreshListener implements OnLoadMoreListener {
    public final MyWorksFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout it) {
        MyWorksFragment fragment = this.fragment;
        // The current adapter count is passed to loadTasks, e.g. 20 when 20 rows are shown.
        fragment.getViewModel().loadTasks(fragment.getAdapter().getItemCount());
    }

    public MyWorksRefreshListener(MyWorksFragment fragment) {
        this.fragment = fragment;
    }
}
