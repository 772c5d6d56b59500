/*
 * Collects the parts of a request and turns them into an HttpCall. build takes this builder's
 * baseUrl or, if that is null, the client builder's default. It resolves relativeUrl against it,
 * stores the URL on requestBuilder, and passes the built request to clientBuilder.build.
 */
package service;

import app.network.HttpCall;
import app.network.HttpRequest;
import app.network.Request;

import okhttp3.HttpUrl;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 请求构建器
 */
public final class RequestBuilder implements Request {
    /** HTTP客户端 */
    public final HttpCall.Builder clientBuilder;
    /** 请求构建器 */
    public final HttpRequest.Builder requestBuilder;
    /** 基础URL */
    public String baseUrl;
    /** 相对URL */
    public String relativeUrl;

    public RequestBuilder(HttpCall.Builder clientBuilder){
        this.clientBuilder = clientBuilder;
        this.requestBuilder = new HttpRequest.Builder();
    }

    /**
     * 构建请求对象
     * @return 返回构建后的请求对象
     */
    public HttpCall build(){
        HttpUrl httpUrl;
        var baseUrl = this.baseUrl;
        // A null base URL and an unparsable one end in the same "BaseUrl == null" exception,
        // because HttpUrl.get throws IllegalArgumentException for bad input.
        if (baseUrl == null) baseUrl = clientBuilder.baseUrl();
        if (baseUrl == null){
            httpUrl = null;
        }else {
            try{
                httpUrl = HttpUrl.get(baseUrl);
            }catch(IllegalArgumentException e){
                httpUrl = null;
            }
        }
        if (httpUrl == null) throw new IllegalArgumentException("BaseUrl == null".toString());

        String relativeUrl = this.relativeUrl;
        if (relativeUrl != null){
            // Resolution follows URL reference rules. With base path /api/ the relative users
            // gives /api/users, but with /api it gives /users.
            HttpUrl resolvedUrl = httpUrl.resolve(relativeUrl);
            if (resolvedUrl == null){
                throw new IllegalArgumentException("Malformed URL. Base: "+ httpUrl + ", Relative: "+ relativeUrl.toString());
            }
            httpUrl = resolvedUrl;
        }
        requestBuilder.url = httpUrl;
        return clientBuilder.build(requestBuilder.build());
    }

    /**
     * 设置请求参数
     * @param params 参数映射配置函数
     * @return 返回配置后的请求对象
     */
    @Override
    public Request setParams(Function1<? super Map<String, Object>, ?> params) {
        // The function edits formData in place, and its return value is ignored.
        params.invoke(requestBuilder.formData);
        return this;
    }
}
