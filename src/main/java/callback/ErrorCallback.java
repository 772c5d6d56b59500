package callback;

import refresh.RefreshLayout;

public interface ErrorCallback {
    /**
     * Failure counterpart of ResultCallback.onSuccess; it receives the same layout object.
     */
    void onFailure(RefreshLayout refreshLayout);
}
