/*
 * Creates HTTP calls for the app API and turns relative media signs into full image and video
 * URLs. Every call shares one ApiConfig, which ConfigInitializer builds on first use through a
 * Kotlin lazy value, so the API base URL is fixed from then on. The server() system property
 * redirects the API base and both media hosts.
 */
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

    public static final Lazy config = LazyKt.lazy(ConfigInitializer.INSTANCE);

    /**
     * The one setting that points the app at another server (a stand-in): the Java system property
     * "yingpai.server", e.g. "http://127.0.0.1:8123". When set, API = server + "/s/api", images =
     * server + "/s/img/<sign>", videos = server + "/faceVideo/<sign>"; unset, the hosts below stay.
     */
    public static String server() {
        return System.getProperty("yingpai.server");
    }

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
        if (path == null || !path.startsWith("http")) {
            if (!TextUtils.isEmpty(path)) {
                StringBuilder builder = new StringBuilder();
                String thecdnurl = "https://images.example";
                if (server() != null) {
                    thecdnurl = server();
                }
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
                if (server() != null) {
                    builder.replace(0, "https://videos.example".length(), server());
                }
                builder.append(path);
                path = builder.toString();
            } else {
                path = "";
            }
        }
        return path;
    }
}
