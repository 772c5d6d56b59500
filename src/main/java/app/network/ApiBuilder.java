package app.network;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configures one asynchronous request (service.ServiceCall). The *Params lambdas fill the form
 * fields, cmd first; callbacks run on the main thread: onStart, then onSuccess or onError, then
 * onComplete. The second group are the other names the request blocks use for the same setters.
 */
public interface ApiBuilder<T> {
    /** Base URL for this call instead of the configured one (absolute URL for downloads). */
    ApiBuilder<T> setUrl(String url);

    /** Cache max-age in ms for a successful answer (see http.BridgeInterceptor.CacheInterceptor). */
    ApiBuilder<T> setCacheMillis(long millis);

    /** Extra value handed to the body converter (the destination File of a download). */
    ApiBuilder<T> setBody(T body);

    ApiBuilder<T> setParams(Function1<? super Map<String, Object>, ?> params);

    ApiBuilder<T> setOnStart(Callback<? super Unit> onStart);

    ApiBuilder<T> setOnSuccess(Callback<? super T> onSuccess);

    ApiBuilder<T> setOnError(Callback<? super ResponseBody> onError);

    ApiBuilder<T> setOnComplete(Callback<? super Unit> onComplete);

    ApiBuilder<T> setConverter(Transformer<T> converter);

    default ApiBuilder<T> params(Function1<? super Map<String, Object>, ?> params) {
        return setParams(params);
    }

    default ApiBuilder<T> url(String url) {
        return setUrl(url);
    }

    default ApiBuilder<T> file(T destination) {
        return setBody(destination);
    }

    default ApiBuilder<T> cacheMillis(long millis) {
        return setCacheMillis(millis);
    }

    default ApiBuilder<T> cacheDuration(long millis) {
        return setCacheMillis(millis);
    }

    default ApiBuilder<T> onStart(Callback<? super Unit> onStart) {
        return setOnStart(onStart);
    }

    default ApiBuilder<T> onSuccess(Callback<? super T> onSuccess) {
        return setOnSuccess(onSuccess);
    }

    default ApiBuilder<T> success(Callback<? super T> onSuccess) {
        return setOnSuccess(onSuccess);
    }

    default ApiBuilder<T> responseHandler(Callback<? super T> onSuccess) {
        return setOnSuccess(onSuccess);
    }

    default ApiBuilder<T> onError(Callback<? super ResponseBody> onError) {
        return setOnError(onError);
    }

    default ApiBuilder<T> onFailure(Callback<? super ResponseBody> onError) {
        return setOnError(onError);
    }

    default ApiBuilder<T> fail(Callback<? super ResponseBody> onError) {
        return setOnError(onError);
    }

    default ApiBuilder<T> resultHandler(Callback<? super ResponseBody> onError) {
        return setOnError(onError);
    }

    default ApiBuilder<T> onFinish(Callback<? super Unit> onComplete) {
        return setOnComplete(onComplete);
    }

    default ApiBuilder<T> handler(Transformer<T> converter) {
        return setConverter(converter);
    }
}
