package callback;

import refresh.RefreshLayout;
import refresh.Session;

import android.content.Context;

public interface SessionFactory {

    /**
     * Called with the layout that the returned Session will serve.
     */
    Session openSession(Context context , RefreshLayout refreshLayout);
}
