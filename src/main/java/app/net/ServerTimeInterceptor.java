package app.net;

import android.fast.http.api.Resp;
import android.os.SystemClock;

import app.instant.ApiUtils;
import app.network.HttpCall;
import app.network.ResponseBody;
import app.network.ServiceInvoker;
import app.util.Accounts;
import app.util.Prefs;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class ServerTimeInterceptor implements ServiceInvoker {
    /** Set on the worker thread while a call is retried, so a retry is not retried again. */
    private static final ThreadLocal<Boolean> RETRYING = new ThreadLocal<>();

    @Override
    public <T> T intercept(HttpCall call, T callEty, Type typeEty, Object... params) throws ResponseBody {
        // Only calls marked "api" that return a Resp are inspected; everything else passes through
        // unchanged.
        if ("api".equals(call.request().markup) && callEty instanceof Resp) {
            Resp resp = (Resp) callEty;
            if ("err.request.Forbidden".equals(resp.getErr())) {
                // One retry per call: a retry answered Forbidden again goes on as that error.
                if (RETRYING.get() != null) {
                    return callEty;
                }
                // Store the server clock and retry the call once it is in sync
                long serverTime = resp.get_timestamp() * 1000;
                Prefs storage = Prefs.INSTANCE;
                storage.putLong("timestamp", serverTime);
                storage.putLong("uptime", SystemClock.uptimeMillis());
                RETRYING.set(Boolean.TRUE);
                try {
                callEty = (T) ApiUtils.convertResponse(call.copyCall(), typeEty, Arrays.copyOf(params, params.length));
                } finally {
                    RETRYING.remove();
                }
            } else if ("err.auth.loginNeed".equals(resp.getErr())) {
                // A login-needed error logs out but still returns the original response.
                Accounts.INSTANCE.logout();
            }
        }
        return callEty;
    }

}
