/*
 * Turns a mutable Builder into a request with final fields. The constructor copies each builder
 * field once and builds the headers at that moment. The maps are the builder's own objects, not
 * copies, so entries can still be added after build(); SigningInterceptor adds "timestamp" and
 * "token" to formParts that way.
 */
package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What http.BridgeInterceptor turns into an okhttp request. method is an HttpMethods code
 * (0 GET, 2 POST ...); markup tells the kind of call ("api", "download").
 */
public final class HttpRequest {
    public final HttpUrl url;
    public final Headers headers;
    public final Map<String, Object> queryParams;
    public final int method;
    public final RequestBody body;
    public final MediaType mediaType;
    public final Map<String, Object> formParts;
    public final Map<Headers, RequestBody> headerParts;
    public final Map<Class<?>, Object> tags;
    public final CachePolicy cacheControl;
    public final String markup;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        // Headers are fixed here, so headers added to the builder after build() do not reach this
        // request.
        this.headers = builder.headers.build();
        this.queryParams = builder.queryParams;
        this.method = builder.method;
        this.body = builder.body;
        this.mediaType = builder.mediaType;
        // Same map object as the builder's formData, so later puts on either one show in both.
        this.formParts = builder.formData;
        this.headerParts = builder.headerParts;
        this.tags = builder.tags;
        this.cacheControl = builder.cachePolicy;
        this.markup = builder.markup;
    }

    public static final class Builder {
        public HttpUrl url;
        public Headers.Builder headers = new Headers.Builder();
        /**
         * LinkedHashMap keeps the order in which fields were added.
         */
        public Map<String, Object> queryParams = new LinkedHashMap<>();
        public int method;
        public RequestBody body;
        public MediaType mediaType;
        public Map<String, Object> formData = new LinkedHashMap<>();
        public Map<Headers, RequestBody> headerParts = new LinkedHashMap<>();
        public Map<Class<?>, Object> tags = new LinkedHashMap<>();
        /**
         * The default max-age is 0, so an answer is not cached unless the caller sets a policy.
         */
        public CachePolicy cachePolicy = new CachePolicy(0L);
        /**
         * Null by default; SigningInterceptor stamps only requests marked "api".
         */
        public String markup;

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
