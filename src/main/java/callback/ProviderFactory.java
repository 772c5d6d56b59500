package callback;

import refresh.Refresher;
import refresh.RefreshLayout;

import android.content.Context;

public interface ProviderFactory {
    /**
     * Called with the layout that the returned Refresher will serve.
     */
    Refresher openProvider(Context context, RefreshLayout refreshLayout);
}
