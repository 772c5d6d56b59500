package app.net;

import android.net.Uri;
import android.text.TextUtils;

import app.network.ApiConfig;
import app.network.HttpCall;
import app.network.HttpRequest;
import http.RealCall;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiFactory implements HttpCall.Factory {
    public static final ApiFactory INSTANCE = new ApiFactory();

    /**
     * Built once on first use, so every call shares one ApiConfig, one HTTP client and its cache.
     */
    public static final Lazy config = LazyKt.lazy(ConfigInitializer.INSTANCE);

    @Override
    public final HttpCall createService(HttpRequest request) {
        ApiConfig value = (ApiConfig) config.getValue();
        return new RealCall(value, request);
    }

    @Override
    public final String getBaseUrl() {
        return ((ApiConfig) config.getValue()).baseUrl;
    }

    public final String toImageUrl(String path) {
        // Any value starting with "http" is returned unchanged; null or empty input becomes "".
        if (path == null || !path.startsWith("http")) {
            if (!TextUtils.isEmpty(path)) {
                StringBuilder builder = new StringBuilder();
                String thecdnurl = "https://images.example";
                thecdnurl = !TextUtils.isEmpty(thecdnurl) ? Uri.parse(thecdnurl).buildUpon().path("/s/img").toString() : "";
                builder.append(thecdnurl).append('/').append(path);
                path = builder.toString();
            } else {
                path = "";
            }
        }
        return path;
    }

    public final String toVideoUrl(String path) {
        if (path == null || !path.startsWith("http")) {
            if (!TextUtils.isEmpty(path)) {
                StringBuilder builder = new StringBuilder();
                builder.append("https://videos.example/faceVideo/");
                builder.append(path);
                path = builder.toString();
            } else {
                path = "";
            }
        }
        return path;
    }
}
