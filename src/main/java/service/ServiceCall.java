package service;

import app.network.ApiBuilder;
import app.network.Callback;
import app.network.HttpCall;
import app.network.MainExecutor;
import app.network.ResponseBody;
import app.network.Schedulers;
import app.network.CachePolicy;
import app.network.Transformer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 服务调用实现类
 * 用于构建和执行HTTP API调用
 */
public final class ServiceCall<T> implements ApiBuilder<T> {

    /** 请求构建器 */
    public final RequestBuilder builder;
    /** 回调执行器 */
    public MainExecutor callbackExecutor;
    /** 执行器 */
    public MainExecutor executor;
    /** 结果转换器 */
    public Transformer<T> converter;
    /** 成功回调 */
    public Callback<? super T> onSuccess;
    /** 错误回调 */
    public Callback<? super ResponseBody> onError;
    /** 开始回调 */
    public Callback<? super Unit> onStart;
    /** 完成回调 */
    public Callback<? super Unit> onComplete;
    /** 请求体 */
    public T body;

    /**
     * 构造函数
     * @param clientBuilder HTTP客户端构建器
     */
    public ServiceCall(HttpCall.Builder clientBuilder){
        // 使用请求构建器包装HTTP客户端构建器
        this.builder = new RequestBuilder(clientBuilder);
        // 设置默认的回调执行器
        this.callbackExecutor = Schedulers.CALLBACK;
        // 设置默认的执行器
        this.executor = Schedulers.WORKER;
    }

    /**
     * 设置API的基础URL地址
     * 该地址会覆盖默认设置的BaseUrl
     *
     * @param url 接口的基础URL地址
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setUrl(String url){
        // 设置基础URL
        this.builder.baseUrl = url;
        // A non-null url overrides the client builder's base in RequestBuilder.build. Setting null
        // brings back that fallback.
        return this;
    }

    /**
     * 设置缓存时长
     *
     * @param millis 缓存时长，单位ms
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setCacheMillis(long millis) {
        // 设置缓存策略
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The value is truncated to whole seconds: 1500 ms gives 1, and anything under 1000 ms
        // gives 0.
        this.builder.requestBuilder.cachePolicy = new CachePolicy(unit.toSeconds(millis));
        return this;
    }

    /**
     * 设置请求体
     *
     * @param body 需要发送的请求体
     * @return 返回当前ApiBuilder实例，支持链式调用
     **/
    @Override
    public ApiBuilder<T> setBody(T body) {
        // body stays on this object and is passed to ApiUtils.convertResponse when the task runs.
        // It is never set on the request builder.
        this.body = body;
        return  this;
    }

    /**
     * 添加请求参数
     * @param params 请求参数构建函数
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setParams(Function1<? super Map<String, Object>, ?> params) {
        // 通过请求构建器设置参数
        builder.setParams(params);
        return  this;
    }

    /**
     * 设置请求标记
     * @param makeup 请求的标记
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    public ApiBuilder<T> setMethodName(String makeup) {
        // 设置请求构建器的标记
        builder.requestBuilder.markup = makeup;
        return this;
    }

    /**
     * 设置请求的方法
     * @param method 请求方法
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    public ApiBuilder setHttpMethod(int method) {
        // 设置请求方法
        builder.requestBuilder.method = method;
        // method is stored as given, with no range check.
        return this;
    }

    /**
     * 设置请求的开始回调
     * @param onStart 请求开始时的回调函数
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setOnStart(Callback<? super Unit> onStart) {
        // 设置开始回调
        this.onStart = onStart;
        return this;
    }

    /**
     * 设置请求的成功回调
     * @param onSuccess 请求成功时的回调函数
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setOnSuccess(Callback<? super T> onSuccess) {
        // 设置成功回调
        this.onSuccess = onSuccess;
        return this;
    }

    /**
     * 设置请求的错误回调
     * @param onError 请求失败时的回调函数
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setOnError(Callback<? super ResponseBody> onError) {
        // 设置错误回调
        this.onError = onError;
        return this;
    }

    /**
     * 设置请求完成回调
     * @param onComplete 请求完成时的回调函数
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setOnComplete(Callback<? super Unit> onComplete){
        // 设置完成回调
        this.onComplete = onComplete;
        return this;
    }

    /**
     * 设置结果类型转换器
     * @param converter 结果类型转换器
     * @return 返回当前ApiBuilder实例，支持链式调用
     */
    @Override
    public ApiBuilder<T> setConverter(Transformer<T> converter){
        this.converter = converter;
        return this;
    }

    /**
     * 执行请求
     * @param type 返回参数类型
     * @return 异步任务
     */
    public HttpCall execute(Type type) {
        // 构建HTTP请求
        var future = builder.build();

        // 获取请求配置中的错误回调
        var configOnError = future.config().onError;

        // 分发任务到执行器，异步执行请求
        executor.execute(new DispatchTask(this, configOnError, future, type, 0));
        // builder.build() runs on the caller's thread, so a missing or malformed URL throws
        // IllegalArgumentException before anything is queued. DispatchTask kind 0 expects this
        // object, the error callback, the call and the type in exactly that order. The call is
        // returned at once while the request runs on executor.
        return future;
    }
}
