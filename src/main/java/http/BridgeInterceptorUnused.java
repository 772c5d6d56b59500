// Out of the build: the copy of OkHttpClient.Builder(OkHttpClient) that the minifier inlined into
// BridgeInterceptor, writing the builder's internal fields (net.* = okhttp3 under internal names).
// BridgeInterceptor calls the served okhttp's httpClient.newBuilder() instead; the lines are kept here.
package http;

import collect.ListUtil;

import net.OkHttpClient;

final class BridgeInterceptorUnused {
    /**
     * Returns a new OkHttpClient with every setting of httpClient carried over field by field,
     * plus CacheInterceptor added to its application interceptors.
     */
    OkHttpClient copy(OkHttpClient httpClient) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The dispatcher and connection pool are assigned by reference, so the new client shares
        // threads and pooled connections with httpClient.
        clientBuilder.dispatcher = httpClient.dispatcher;
        clientBuilder.connectionPool = httpClient.connectionPool;
        // Interceptors go into the builder's own lists rather than taking httpClient's lists, so
        // the add below changes only the new client.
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
        // Timeouts and the ping interval are copied as stored values, so the new client keeps
        // httpClient's limits exactly.
        clientBuilder.callTimeout = httpClient.callTimeout;
        clientBuilder.connectTimeout = httpClient.connectTimeout;
        clientBuilder.readTimeout = httpClient.readTimeout;
        clientBuilder.writeTimeout = httpClient.writeTimeout;
        clientBuilder.pingInterval = httpClient.pingInterval;
        clientBuilder.minWebSocketMessageToCompress = httpClient.minWebSocketMessageToCompress;
        // The same routeDatabase object is reused, so routes that failed for one client are also
        // avoided by the other.
        clientBuilder.routeDatabase = httpClient.routeDatabase;
        // Appended last, after the copied interceptors, so CacheInterceptor sees requests after
        // them and responses before them.
        clientBuilder.interceptors.add(CacheInterceptor.INSTANCE);
        // Builds from the filled builder; the result is a separate client instance.
        OkHttpClient realClient = new OkHttpClient(clientBuilder);
        return realClient;
    }
}
