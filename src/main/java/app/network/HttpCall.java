package app.network;

import network.Cancellable;
import network.HttpKernel;

/** One executable request (http.RealCall); execute() runs the interceptor chain and the network. */
public interface HttpCall extends Cancellable {
    HttpRequest request();

    /** Runs the call once; every failure surfaces as a ResponseBody. */
    HttpResponse execute() throws ResponseBody;

    /** A fresh call for the same request, to run it again. */
    HttpCall copyCall();

    HttpKernel getKernel();

    default ApiConfig getConfig() {
        return (ApiConfig) getKernel();
    }

    default ApiConfig config() {
        return getConfig();
    }

    /** Makes calls for requests: holds the base URL and the shared config (app.net.ApiFactory). */
    interface Builder {
        String baseUrl();

        HttpCall build(HttpRequest request);
    }

    /** Same role as Builder under the names ApiFactory implements. */
    interface Factory extends Builder {
        HttpCall createService(HttpRequest request);

        String getBaseUrl();

        @Override
        default String baseUrl() {
            return getBaseUrl();
        }

        @Override
        default HttpCall build(HttpRequest request) {
            return createService(request);
        }
    }
}
