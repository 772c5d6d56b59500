package app.network;

import app.net.TimeStampHolder;
import app.util.Accounts;
import network.NetworkInterceptor;

/**
 * First interceptor of every call: an "api" request is stamped with the server-synced time in
 * seconds ("timestamp", so the server can refuse a skewed clock with err.request.Forbidden) and,
 * when signed in, the session token ("token").
 */
public class SigningInterceptor implements NetworkInterceptor {
    @Override
    public HttpResponse intercept(Chain chain) {
        HttpRequest request = chain.request();
        if ("api".equals(request.markup)) {
            request.formParts.put("timestamp", TimeStampHolder.companion.elapsedSeconds());
            String token = Accounts.INSTANCE.getToken();
            if (!token.isEmpty()) {
                request.formParts.put("token", token);
            }
        }
        return chain.proceed(request);
    }
}
