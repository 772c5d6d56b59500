/*
 * Hands the network setup (base URL, okhttp client, interceptors, result interceptors, converter
 * factories, executor, default callback) straight to HttpKernel and adds no behaviour. Builder
 * only collects the same pieces in public fields and has no build step, so a caller reads them
 * back and passes them to the constructor.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import network.Converter;
import network.HttpKernel;
import network.NetworkInterceptor;
import okhttp3.OkHttpClient;

/** The kernel as app.net.ConfigInitializer builds it. */
public final class ApiConfig extends HttpKernel {
    public ApiConfig(String baseUrl, OkHttpClient client, List<NetworkInterceptor> interceptors,
                     List<ServiceInvoker> resultInterceptors, List<Converter.Factory> converterFactories,
                     ExecutorService executor, Callback<ResponseBody> callback) {
        super(baseUrl, client, interceptors, resultInterceptors, converterFactories, executor, callback);
    }

    public static final class Builder {
        public OkHttpClient client;
        public String baseUrl;
        /**
         * The lists are final and start empty, so callers add entries to them instead of replacing
         * them.
         */
        public final ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
        public final ArrayList<NetworkInterceptor> interceptors = new ArrayList<>();
        /** Result interceptors (ServiceInvoker), applied to each converted result. */
        public final ArrayList<ServiceInvoker> networkInterceptors = new ArrayList<>();
        public ExecutorService executor;
        public Callback<ResponseBody> callback;
    }
}
