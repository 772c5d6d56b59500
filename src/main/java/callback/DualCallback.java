package callback;

import refresh.RefreshLayout;

import state.Outcome;

public interface DualCallback {
    /**
     * Reports the refresh outcome and the load outcome together for one layout.
     */
    void onComplete(RefreshLayout refreshLayout, Outcome refresh, Outcome load);
}
