/*
 * Runs the actual HTTP exchange at the end of the call's interceptor chain. It turns the app-level
 * HttpRequest into an OkHttp request, executes it synchronously on a client derived from the
 * kernel's client, and wraps the OkHttp response into an HttpResponse. buildRequest assembles the
 * URL with query parameters, the method, and either the given body or a multipart body built from
 * form and header parts. The built request is tagged with its HttpRequest, and the nested
 * CacheInterceptor reads that tag back to attach upload and download progress wrappers and to
 * rewrite Cache-Control on successful responses.
 */
package http;

import methods.HttpMethods;

import app.network.HttpRequest;
import app.network.HttpResponse;
import network.NetworkInterceptor;
import app.network.ResponseBody;
import app.network.Labeled;
import network.DownloadCallback;
import network.UploadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.Util;


import okhttp3.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 自定义的网络拦截器，添加一些网络参数配置
 *
 *
 */
public final class BridgeInterceptor implements NetworkInterceptor {
    @Override
    public HttpResponse intercept(NetworkInterceptor.Chain chain) {
        // The casts assume the chain is a RealInterceptorChain driven by a RealCall, as
        // RealCall.execute sets up; any other chain or call type fails with ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RealCall call = (RealCall) realChain.call;
        HttpRequest request = realChain.request;
        OkHttpClient httpClient = call.kernel.client;

        // Copy of the kernel's client with the cache/progress interceptor added
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        // Sharing the dispatcher and connection pool keeps connections and request limits common
        // with the kernel's client, even though a new client is built for every call.
        // Added after the copied interceptors, so CacheInterceptor sits closest to the network and
        // its header and body changes are visible to the interceptors before it.
        clientBuilder.addInterceptor(CacheInterceptor.INSTANCE);
        OkHttpClient realClient = clientBuilder.build();

        try {
            // Blocks the calling thread until the response headers arrive; the body is not read
            // here but is handed on unread inside the HttpResponse.
            Response response = ((Call) realClient.newCall(buildRequest(request))).execute();

            new ArrayList<>(20);
            Protocol protocol = response.protocol();
            int code = response.code();
            Headers.Builder headersBuilder = response.headers().newBuilder();
            String message = response.message();
            okhttp3.ResponseBody body = response.body();
            if (code < 0) {
                String error = Intrinsics.stringPlus("code < 0: ", code);
                throw new IllegalStateException(error.toString());
            }
            Headers headers = headersBuilder.build();
            return (new HttpResponse(request, protocol,
                    message, code,
                    headers,
                    body));
        } catch (Throwable e) {
            // Every failure, including IOException and the status check above, leaves as a
            // ResponseBody exception; one that already is one is rethrown unchanged rather than
            // wrapped twice.
            throw sneakyThrow(e instanceof ResponseBody ? e : new ResponseBody(e));
        }
    }


    /**
     * @param request req对象
     * @return okhttp请求对象
     */
    public final Request buildRequest(HttpRequest request) {
        Request.Builder builder = new Request.Builder();
        // Headers are copied from the HttpRequest as a whole set.
        builder.headers(request.headers);
        HttpUrl url;
        // Query parameters are appended to any already in the URL and never replace them, e.g.
        // page=2 added to /list?sort=asc gives /list?sort=asc&page=2; values go through
        // String.valueOf, so null becomes the text "null".
        if (!request.queryParams.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url.newBuilder();
            for (Map.Entry<String, Object> entry : request.queryParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            url = urlBuilder.build();
        } else
            url = request.url;
        builder.url(url);

        // The method is stored as an int code; HttpMethods maps it to its name and says whether it
        // may carry a body, and a method that may not always gets a null body.
        int method = request.method;
        String methodName=HttpMethods.methodName(method);
        boolean permitsRequestBody=HttpMethods.permitsRequestBody(method);
        RequestBody body=null;
        if (permitsRequestBody) {
            body=request.body;
            // An explicit body wins; only when none is set is a multipart body assembled from
            // formParts and headerParts.
            if(body==null){
                MultipartBody.Builder mpBodyBuilder = new MultipartBody.Builder();

                MediaType mType = request.mediaType;
                if (mType == null) {
                    mType = MultipartBody.MIXED;
                }
                Intrinsics.checkNotNullParameter(mType, "type");
                if (!Intrinsics.areEqual(mType.type(), "multipart")) {
                    String error = "multipart != " + mType;
                    throw new IllegalArgumentException(error.toString());
                }
                mpBodyBuilder.setType(mType);

                /*add params*/
                for (Map.Entry<String, Object> part : request.formParts.entrySet()) {
                    String name = part.getKey();
                    Object value = part.getValue();
                    // File values become file parts named after the file, with no media type;
                    // RequestBody values use the Labeled label as the filename when they have one.
                    if (value instanceof File) {
                        File file = (File)value;
                        mpBodyBuilder.addFormDataPart(name, file.getName(), RequestBody.create(file, null));
                    } else if (value instanceof RequestBody) {
                        if (value instanceof Labeled) {
                            mpBodyBuilder.addFormDataPart(name, ((Labeled)value).getLabel(), (RequestBody)value);
                        } else {
                            mpBodyBuilder.addFormDataPart(name, null, (RequestBody)value);
                        }
                    } else {

                        // Any other value is sent as the UTF-8 text of its toString(), and null is
                        // sent as an empty string, e.g. 42 becomes the two-byte part "42".
                        String text = value != null ? value.toString() : null;
                        if (text == null) {
                            text = "";
                        }
                        Intrinsics.checkNotNullParameter(name, "name");
                        byte[] bytes = text.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        int length = bytes.length;
                        Util.checkOffsetAndCount(bytes.length, 0, length);
                        MultipartBody.Part textPart = MultipartBody.Part.createFormData(name, null, RequestBody.create(bytes, null, 0, length));
                        mpBodyBuilder.addPart(textPart);
                    }
                }


                for (Map.Entry<Headers, RequestBody> part : request.headerParts.entrySet()) {
                    Headers partHeaders = part.getKey();
                    RequestBody partBody = part.getValue();
                    // A part with no headers is added bare; otherwise Content-Type and
                    // Content-Length are refused because OkHttp takes those from the part body.
                    if (partHeaders.size() == 0) {
                        Intrinsics.checkNotNullParameter(partBody, "body");
                        MultipartBody.Part bodyPart = MultipartBody.Part.create(null, partBody);
                        mpBodyBuilder.addPart(bodyPart);
                        continue;
                    }
                    Intrinsics.checkNotNullParameter(partBody, "body");
                    if (partHeaders.get("Content-Type") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
                    }
                    if (partHeaders.get("Content-Length") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
                    }
                    MultipartBody.Part headerPart = MultipartBody.Part.create(partHeaders, partBody);
                    mpBodyBuilder.addPart(headerPart);
                }


                // Both maps empty means no parts were added, and a multipart body cannot be built
                // without one, so this fails early with its own message.
                if(!request.formParts.isEmpty() || !request.headerParts.isEmpty()) {
                    body = mpBodyBuilder.build();
                } else {
                    throw new IllegalStateException("Multipart body must have at least one part.".toString());
                }
            }
        }

        builder.method(methodName, body);
        Object cast = HttpRequest.class.cast(request);
        Intrinsics.checkNotNull(cast);
        // This tag is what lets CacheInterceptor find the callbacks and cache settings; requests
        // without it pass through that interceptor unchanged.
        builder.tag(HttpRequest.class, request);

        return builder.build();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * <p>
     *     拦截器的缓存机制
     * </p>
     */
    public static final class CacheInterceptor implements Interceptor {
        public static final BridgeInterceptor.CacheInterceptor INSTANCE;

        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request req = chain.request();
            Objects.requireNonNull(req);
            // tag returns null when no HttpRequest was attached, e.g. for requests not built by
            // buildRequest, and the request is then forwarded untouched.
            HttpRequest httpReq =(HttpRequest) HttpRequest.class.cast(req.tag(HttpRequest.class));
            if(httpReq == null) {
                return chain.proceed(req);
            } else {
                DownloadCallback jobProgressCb =(DownloadCallback) DownloadCallback.class.cast(httpReq.tags.get(DownloadCallback.class));
                UploadCallback uploadProgressCb = (UploadCallback) UploadCallback.class.cast(httpReq.tags.get(UploadCallback.class));
                // Upload progress swaps the request body for a counting wrapper and keeps the
                // method; a request without a body skips this.
                if(uploadProgressCb != null) {
                    RequestBody requestBody = req.body();
                    if(requestBody != null) {
                        RequestBodyWithProgress uploadBody = new RequestBodyWithProgress(requestBody, uploadProgressCb);
                        Request.Builder requestBuilder = req.newBuilder();
                        requestBuilder.method(req.method(), uploadBody);
                        req = requestBuilder.build();
                    }
                }



                Response httpResponse = chain.proceed(req);
                Objects.requireNonNull(httpResponse);
                Response.Builder resultBuilder = httpResponse.newBuilder();
                int code=httpResponse.code();
                boolean successful;
                // Only 2xx responses get cache headers rewritten, e.g. 204 qualifies, while 304
                // and 404 do not.
                if(200 > code || 299 < code) {
                    successful = false;
                } else {
                    successful = true;
                }

                if(successful) {
                    long max_age = httpReq.cacheControl.maxAgeSeconds;

                    String maxAge;
                    if(max_age > 0L) {
                        maxAge = Intrinsics.stringPlus("max-age=", max_age);

                        resultBuilder.removeHeader("Pragma");
                        resultBuilder.header("Cache-Control", maxAge);
                    }
                }

                // Download progress wraps the body so each read reports the fraction received; the
                // original body is not consumed here.
                if(jobProgressCb != null) {
                    okhttp3.ResponseBody pgRespBody =httpResponse.body();
                    if(pgRespBody != null) {
                        resultBuilder.body(new ResponseBodyWithProgress(pgRespBody, jobProgressCb));
                    }
                }


                Response response = resultBuilder.build();
                return response;
            }
        }

        static {
            BridgeInterceptor.CacheInterceptor interceptor = new BridgeInterceptor.CacheInterceptor();
            INSTANCE = interceptor;
        }
    }
}
