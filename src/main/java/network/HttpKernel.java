package network;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.network.Callback;
import app.network.ResponseBody;
import app.network.ServiceInvoker;
import okhttp3.OkHttpClient;

/**
 * What every call of one API shares: base URL, okhttp client, request interceptors (run before
 * the network call), result interceptors (run on the converted result), body converter factories
 * (first match wins), executor and the default error callback. Built as app.network.ApiConfig.
 */
public class HttpKernel {
    public final String baseUrl;
    public final OkHttpClient client;
    public final List<NetworkInterceptor> interceptors;
    public final List<ServiceInvoker> resultInterceptors;
    public final List<Converter.Factory> converterFactories;
    public final ExecutorService executor;
    public final Callback<ResponseBody> onError;

    public HttpKernel(String baseUrl, OkHttpClient client, List<NetworkInterceptor> interceptors,
                      List<ServiceInvoker> resultInterceptors, List<Converter.Factory> converterFactories,
                      ExecutorService executor, Callback<ResponseBody> onError) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.interceptors = interceptors;
        this.resultInterceptors = resultInterceptors;
        this.converterFactories = converterFactories;
        this.executor = executor;
        this.onError = onError;
    }
}
