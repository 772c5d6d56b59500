/*
 * Each proceed runs the interceptor at index and gives it a new chain one step on, so the request
 * passes down the list and the response comes back up.
 */
package http;

import java.util.List;

import app.network.HttpRequest;
import app.network.HttpResponse;
import network.NetworkInterceptor;

/** Hands the request to interceptors[index], giving it the chain for the rest. */
public final class RealInterceptorChain implements NetworkInterceptor.Chain {
    public final RealCall call;
    public final List<NetworkInterceptor> interceptors;
    public final int index;
    public final HttpRequest request;

    public RealInterceptorChain(RealCall call, List<NetworkInterceptor> interceptors, int index, HttpRequest request) {
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public HttpRequest request() {
        return request;
    }

    @Override
    public HttpResponse proceed(HttpRequest request) {
        // E.g. with three interceptors, proceed on the chain at index 3 means the last interceptor
        // asked for a step that does not exist.
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptor left to answer the request");
        }
        // Carries the request passed in, which may differ from this chain's own, so an interceptor
        // can replace it for those after it.
        RealInterceptorChain next = new RealInterceptorChain(call, interceptors, index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
