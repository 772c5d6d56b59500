package http;

import methods.HttpMethods;

import app.network.HttpRequest;
import app.network.HttpResponse;
import network.NetworkInterceptor;
import app.network.ResponseBody;
import app.network.Labeled;
import network.DownloadCallback;
import network.UploadCallback;

import lang.Intrinsics;

import text.Charsets;

import net.Body;
import net.ByteArrayRequestBody;
import net.FileRequestBody;
import net.Headers;
import net.HttpUrl;
import net.ImageData;
import net.Interceptor;
import net.MediaType;
import net.MultipartBody;
import net.OkHttpClient;
import net.Protocol;
import net.Request;
import net.Response;

import internal.Utils;

import collect.ListUtil;

import connection.Call;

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
    /**
     * This is the last interceptor in the chain. It performs the network call through a client
     * derived from the kernel's client and turns the result into an HttpResponse.
     */
    @Override
    public HttpResponse intercept(NetworkInterceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RealCall call = (RealCall) realChain.call;
        HttpRequest request = realChain.request;
        OkHttpClient httpClient = call.kernel.client;

        // Copy of the kernel's client with the cache/progress interceptor added
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Sharing the dispatcher and connection pool keeps connections and request limits common
        // with the kernel's client, even though a new client is built for every call.
        clientBuilder.dispatcher = httpClient.dispatcher;
        clientBuilder.connectionPool = httpClient.connectionPool;
        ListUtil.addAll(clientBuilder.interceptors, httpClient.interceptors);
        ListUtil.addAll(clientBuilder.networkInterceptors, httpClient.networkInterceptors);
        clientBuilder.eventListenerFactory = httpClient.eventListenerFactory;
        clientBuilder.retryOnConnectionFailure = httpClient.retryOnConnectionFailure;
        clientBuilder.authenticator = httpClient.authenticator;
        clientBuilder.followRedirects = httpClient.followRedirects;
        clientBuilder.followSslRedirects = httpClient.followSslRedirects;
        clientBuilder.cookieJar = httpClient.cookieJar;
        clientBuilder.cache = httpClient.cache;
        clientBuilder.dns = httpClient.dns;
        clientBuilder.proxy = httpClient.proxy;
        clientBuilder.proxySelector = httpClient.proxySelector;
        clientBuilder.proxyAuthenticator = httpClient.proxyAuthenticator;
        clientBuilder.socketFactory = httpClient.socketFactory;
        clientBuilder.sslSocketFactory = httpClient.sslSocketFactory;
        clientBuilder.trustManager = httpClient.trustManager;
        clientBuilder.connectionSpecs = httpClient.connectionSpecs;
        clientBuilder.protocols = httpClient.protocols;
        clientBuilder.hostnameVerifier = httpClient.hostnameVerifier;
        clientBuilder.certificatePinner = httpClient.certificatePinner;
        clientBuilder.certificateChainCleaner = httpClient.certificateChainCleaner;
        clientBuilder.callTimeout = httpClient.callTimeout;
        clientBuilder.connectTimeout = httpClient.connectTimeout;
        clientBuilder.readTimeout = httpClient.readTimeout;
        clientBuilder.writeTimeout = httpClient.writeTimeout;
        clientBuilder.pingInterval = httpClient.pingInterval;
        clientBuilder.minWebSocketMessageToCompress = httpClient.minWebSocketMessageToCompress;
        clientBuilder.routeDatabase = httpClient.routeDatabase;
        // Added after the copied interceptors, so CacheInterceptor sits closest to the network and
        // its header and body changes are visible to the interceptors before it.
        clientBuilder.interceptors.add(CacheInterceptor.INSTANCE);
        OkHttpClient realClient = new OkHttpClient(clientBuilder);

        try {
            Response response = ((Call) realClient.newCall(buildRequest(request))).execute();

            new ArrayList<>(20);
            Protocol protocol = response.protocol;
            int code = response.code;
            Headers.Builder headersBuilder = response.headers.newBuilder();
            String message = response.message;
            Body body = response.body;
            // A negative status code is rejected rather than passed into HttpResponse.
            if (code < 0) {
                String error = Intrinsics.stringPlus("code < 0: ", code);
                throw new IllegalStateException(error.toString());
            }
            Headers headers = headersBuilder.build();
            // The body is handed over unread, so whoever consumes the HttpResponse must close it.
            return (new HttpResponse(request, protocol,
                    message, code,
                    headers,
                    body));
        } catch (Throwable e) {
            // Every failure leaves as a ResponseBody. One that already is a ResponseBody is
            // rethrown as-is instead of being wrapped twice.
            throw sneakyThrow(e instanceof ResponseBody ? e : new ResponseBody(e));
        }
    }


    /**
     * @param request req对象
     * @return okhttp请求对象
     */
    public final Request buildRequest(HttpRequest request) {
        Request.Builder builder = new Request.Builder();
        builder.headers(request.headers);
        HttpUrl url;
        // Query params are appended using String.valueOf, so a null value becomes "null". For
        // example, {page=2} on /list gives /list?page=2.
        if (!request.queryParams.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url.newBuilder();
            for (Map.Entry<String, Object> entry : request.queryParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            url = urlBuilder.build();
        } else
            url = request.url;
        builder.url(url);

        int method = request.method;
        String methodName=HttpMethods.methodName(method);
        boolean permitsRequestBody=HttpMethods.permitsRequestBody(method);
        ImageData body=null;
        // Only methods that permit a body get one. An explicit request.body takes precedence, and
        // formParts and headerParts are then ignored.
        if (permitsRequestBody) {
            body=request.body;
            if(body==null){
                MultipartBody.Builder mpBodyBuilder = new MultipartBody.Builder(null, 1);

                MediaType mType = request.mediaType;
                // Without a media type the body is multipart/mixed; a type that isn't multipart
                // throws IllegalArgumentException.
                if (mType == null) {
                    mType = MultipartBody.MIXED;
                }
                Intrinsics.checkNotNullParameter(mType, "type");
                if (!Intrinsics.areEqual(mType.type, "multipart")) {
                    String error = "multipart != " + mType;
                    throw new IllegalArgumentException(error.toString());
                }
                mpBodyBuilder.type = mType;

                /*add params*/
                for (Map.Entry<String, Object> part : request.formParts.entrySet()) {
                    String name = part.getKey();
                    Object value = part.getValue();
                    // A File is sent with its own name as the filename. ImageData uses its label
                    // when it is Labeled, and otherwise has no filename.
                    if (value instanceof File) {
                        File file = (File)value;
                        mpBodyBuilder.addFormDataPart(name, file.getName(), new FileRequestBody(file, null));
                    } else if (value instanceof ImageData) {
                        if (value instanceof Labeled) {
                            mpBodyBuilder.addFormDataPart(name, ((Labeled)value).getLabel(), (ImageData)value);
                        } else {
                            mpBodyBuilder.addFormDataPart(name, null, (ImageData)value);
                        }
                    } else {

                        // Any other value is sent as a UTF-8 text part, and null is sent as an
                        // empty string.
                        String text = value != null ? value.toString() : null;
                        if (text == null) {
                            text = "";
                        }
                        Intrinsics.checkNotNullParameter(name, "name");
                        byte[] bytes = text.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        int length = bytes.length;
                        Utils.checkOffsetAndCount(bytes.length, 0, length);
                        MultipartBody.Part textPart = MultipartBody.Part.createFormData(name, null, new ByteArrayRequestBody(bytes, null, length, 0));
                        mpBodyBuilder.parts.add(textPart);
                    }
                }


                for (Map.Entry<Headers, ImageData> part : request.headerParts.entrySet()) {
                    Headers partHeaders = part.getKey();
                    ImageData partBody = part.getValue();
                    // Parts with no headers are added bare.
                    if (partHeaders.size() == 0) {
                        Intrinsics.checkNotNullParameter(partBody, "body");
                        MultipartBody.Part bodyPart = new MultipartBody.Part(null, partBody, null);
                        mpBodyBuilder.parts.add(bodyPart);
                        continue;
                    }
                    Intrinsics.checkNotNullParameter(partBody, "body");
                    // Content-Type and Content-Length are rejected because the part body supplies
                    // them.
                    if (partHeaders.get("Content-Type") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
                    }
                    if (partHeaders.get("Content-Length") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
                    }
                    MultipartBody.Part headerPart = new MultipartBody.Part(partHeaders, partBody, null);
                    mpBodyBuilder.parts.add(headerPart);
                }


                // A body-capable request with no body and no parts fails here instead of being
                // sent empty.
                if(!mpBodyBuilder.parts.isEmpty()) {
                    body = new MultipartBody(mpBodyBuilder.boundary, mpBodyBuilder.type, Utils.toImmutableList(mpBodyBuilder.parts));
                } else {
                    throw new IllegalStateException("Multipart body must have at least one part.".toString());
                }
            }
        }

        // For methods that don't permit a body, body stays null.
        builder.method(methodName, body);
        if (builder.tags.isEmpty()) {
            builder.tags = new LinkedHashMap<Class<?>, Object>();
        }
        Map tags = builder.tags;
        Object cast = HttpRequest.class.cast(request);
        Intrinsics.checkNotNull(cast);
        // The original HttpRequest is stored under its class so that CacheInterceptor can find it
        // by tag.
        tags.put(HttpRequest.class, cast);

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

        /**
         * Applies upload and download progress and the cache max-age from the HttpRequest tag.
         * Requests without that tag pass through untouched.
         */
        @Override
        public Response intercept(Chain chain) {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request req = chain.request();
            Objects.requireNonNull(req);
            HttpRequest httpReq =(HttpRequest) HttpRequest.class.cast(req.tags.get(HttpRequest.class));
            if(httpReq == null) {
                return chain.proceed(req);
            } else {
                DownloadCallback jobProgressCb =(DownloadCallback) DownloadCallback.class.cast(httpReq.tags.get(DownloadCallback.class));
                UploadCallback uploadProgressCb = (UploadCallback) UploadCallback.class.cast(httpReq.tags.get(UploadCallback.class));
                // The upload body is wrapped only when both a callback and a request body exist;
                // the rebuilt request keeps its method.
                if(uploadProgressCb != null) {
                    ImageData requestBody = req.body;
                    if(requestBody != null) {
                        RequestBodyWithProgress uploadBody = new RequestBodyWithProgress(requestBody, uploadProgressCb);
                        Request.Builder requestBuilder = new Request.Builder(req);
                        requestBuilder.method(req.method, uploadBody);
                        req = requestBuilder.build();
                    }
                }



                Response httpResponse = chain.proceed(req);
                Objects.requireNonNull(httpResponse);
                Response.Builder resultBuilder = new Response.Builder(httpResponse);
                int code=httpResponse.code;
                boolean successful;
                // Only 2xx counts as success, so 204 qualifies and 304 does not.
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

                        Headers.Builder headers = resultBuilder.headers;
                        headers.removeAll("Pragma");
                        resultBuilder.header("Cache-Control", maxAge);
                    }
                }

                // The download progress wrapper is applied whatever the status code.
                if(jobProgressCb != null) {
                    Body pgRespBody =httpResponse.body;
                    if(pgRespBody != null) {
                        resultBuilder.body = new ResponseBodyWithProgress(pgRespBody, jobProgressCb);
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
