/*
 * Factory that creates a refresh footer for a given context and refresh layout.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

import android.content.Context;

public interface SessionFactory {

    RefreshFooter openSession(Context context , RefreshLayout refreshLayout);
}
