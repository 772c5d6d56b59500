/*
 * Pull-to-refresh handler shared by two list screens, selected by kind. Kind 0 refreshes the
 * discovery view model, and any other kind reloads the tasks of MyWorksFragment. owner is cast per
 * kind, so pairing a kind with the wrong fragment fails with ClassCastException when the user
 * pulls.
 */
package app.jalrarix;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements OnRefreshListener {

    public final int kind;
    public final Object owner;

    public RefreshListener(InitOnceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 0: {
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) owner;
                int i = DiscoveryFragment.SPACING_DP_POSITION;
                Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                discoveryFragment.getViewModel().refresh();
            } break;
            default: {
                final MyWorksFragment myWorksFragment = (MyWorksFragment) this.owner;
                final int i2 = MyWorksFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // Always calls loadTasks with 0, regardless of how much of the list is already
                // loaded.
                myWorksFragment.getViewModel().loadTasks(0);
            }

        }

    }
}
