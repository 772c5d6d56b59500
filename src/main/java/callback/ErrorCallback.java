/*
 * Callback invoked with the refresh layout when an operation fails.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ErrorCallback {
    void onFailure(RefreshLayout refreshLayout);
}
