/*
 * Callback that receives a refresh layout with its refresh and load states on completion.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface DualCallback {
    void onComplete(RefreshLayout refreshLayout, RefreshState refresh, RefreshState load);
}
