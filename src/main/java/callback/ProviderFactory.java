/*
 * Factory that creates a refresh header for a given context and refresh layout.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;

public interface ProviderFactory {
    RefreshHeader openProvider(Context context, RefreshLayout refreshLayout);
}
