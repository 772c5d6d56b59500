/*
 * Builds the single ApiConfig that ApiFactory uses: an OkHttp client with a disk cache, the base
 * URL, the body converters, TimeStampHolder as an interceptor and ServerTimeInterceptor as a
 * network interceptor. ServerTimeInterceptor stores the server clock and retries on a Forbidden
 * error, and logs out on a login-needed error. Kotlin's lazy runs this once, on the first call
 * that needs the config.
 */
package app.net;

import app.converter.GsonConverter;
import app.network.ApiConfig;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.GsonProvider;
import app.util.StorageDirs;
import http.BodyConverterFactory;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public final class ConfigInitializer extends Lambda implements Function0 {
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    public ConfigInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        ApiConfig.Builder builder = new ApiConfig.Builder();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        File cacheDir = (File) StorageDirs.httpApiDir.getValue();
        // 10 MiB HTTP cache
        clientBuilder.cache(new Cache(cacheDir, 10485760L));
        builder.client = clientBuilder.build();
        builder.baseUrl = "https://api.example/s/api";
        String server = ApiFactory.server();
        // The property is read only here, once, so setting it after the first API call does not
        // move the API, while media URLs in ApiFactory read it on every call.
        if (server != null) {
            builder.baseUrl = server + "/s/api";
        }

        Gson gson = GsonProvider.gson;
        // String/File/ResponseBody/Void/Unit results first (downloads), every other type as JSON.
        builder.converterFactories.add(BodyConverterFactory.INSTANCE);
        builder.converterFactories.add(new GsonConverter(gson));
        builder.interceptors.add(new TimeStampHolder());
        builder.networkInterceptors.add(new ServerTimeInterceptor());
        // VARIANT_0 ignores its argument, so this config-wide default callback does nothing.
        builder.callback = ResultHandler.VARIANT_0;
        String baseUrl = builder.baseUrl;
        OkHttpClient client = builder.client;
        // The builder's lists are captured as unmodifiable lists, so later changes to the builder
        // do not reach the config.
        List interceptors = Util.toImmutableList(builder.interceptors);
        List networkInterceptors = Util.toImmutableList(builder.networkInterceptors);
        List converterFactories = Util.toImmutableList(builder.converterFactories);
        // The executor is passed on unchanged, as ApiConfig.Builder leaves it.
        ExecutorService executorService = builder.executor;
        Callback<ResponseBody> callback = builder.callback;
        return new ApiConfig(baseUrl, client, interceptors, networkInterceptors, converterFactories, executorService, callback);
    }

}
