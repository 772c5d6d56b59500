package network;

import app.network.HttpRequest;
import app.network.HttpResponse;

/** One step of a call's interceptor chain (http.RealInterceptorChain); the last one does the I/O. */
public interface NetworkInterceptor {
    HttpResponse intercept(Chain chain);

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request);
    }
}
