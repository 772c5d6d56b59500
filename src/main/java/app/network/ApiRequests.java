package app.network;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import service.RequestBuilder;
import service.ServiceCall;

/**
 * The request helpers every "api" call goes through: all commands are a POST (method 2) of form
 * fields to the base URL's "/s/api", marked "api" (see app.net.ServerTimeInterceptor).
 */
public final class ApiRequests {
    private ApiRequests() {
    }

    /** Builds an "api" call, lets block configure it and starts it; results come as callbacks. */
    public static <T> HttpCall enqueue(HttpCall.Builder factory, Type type, Function1<? super ApiBuilder<T>, ?> block) {
        ServiceCall<T> call = new ServiceCall<>(factory);
        call.setMethodName("api");
        call.setHttpMethod(2);
        call.builder.relativeUrl = "/s/api";
        block.invoke(call);
        return call.execute(type);
    }

    /** Builds an "api" call to run synchronously with HttpExecutor.execute (await). */
    public static HttpCall request(HttpCall.Builder factory, Function1<? super Request, ?> block) {
        RequestBuilder builder = new RequestBuilder(factory);
        builder.requestBuilder.markup = "api";
        builder.requestBuilder.method = 2;
        builder.relativeUrl = "/s/api";
        block.invoke(builder);
        return builder.build();
    }
}
