package app.net;

import android.fast.http.api.Resp;
import android.os.SystemClock;

import app.instant.ApiUtils;
import app.network.HttpCall;
import app.network.ResponseBody;
import app.network.Schedulers;
import app.network.ServiceInvoker;
import app.util.Accounts;
import app.util.Prefs;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class ServerTimeInterceptor implements ServiceInvoker {

    @Override
    public <T> T intercept(HttpCall call, T callEty, Type typeEty, Object... params) throws ResponseBody {
        // Only calls marked "api" that return a Resp are inspected; everything else passes through
        // unchanged.
        if ("api".equals(call.request().markup) && callEty instanceof Resp) {
            Resp resp = (Resp) callEty;
            if ("err.request.Forbidden".equals(resp.getErr())) {
                // Store the server clock and retry the call once it is in sync
                long serverTime = resp.get_timestamp() * 1000;
                Prefs storage = Prefs.INSTANCE;
                storage.putLong("timestamp", serverTime);
                storage.putLong("uptime", SystemClock.uptimeMillis());
                callEty = (T) ApiUtils.convertResponse(call.copyCall(), typeEty, Arrays.copyOf(params, params.length));
            } else if ("err.auth.loginNeed".equals(resp.getErr())) {
                // A login-needed error logs out but still returns the original response.
                // The logout runs on the main thread: it sets the account LiveData.
                Schedulers.CALLBACK.execute(Accounts::logout);
            }
        }
        return callEty;
    }

}
