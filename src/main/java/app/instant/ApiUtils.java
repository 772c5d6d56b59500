/*
 * Runs file downloads and turns executed HTTP calls into typed results. downloadFile names a
 * ServiceCall download, hands it to the caller's builder action, then executes it for a File.
 * convertResponse picks a converter from the call's ApiConfig, executes the call, converts a 2xx
 * body, passes the result through the result interceptors in order, then validates it.
 */
package app.instant;

import kotlin.jvm.functions.Function1;
import app.network.ApiConfig;
import network.Converter;
import app.network.HttpCall;
import app.network.HttpResponse;
import app.network.ResponseBody;
import app.network.ServiceInvoker;
import app.network.Validatable;
import service.ServiceCall;
import app.util.collect.CommonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;

/** Helpers of the app's request layer: file downloads and response conversion. */
public class ApiUtils {

    public ApiUtils() {
    }

    /**
     * builderAction runs before execute, so any setup it applies to the ServiceCall takes effect
     * for this download.
     */
    public static HttpCall downloadFile(HttpCall.Builder baseInvoker, Function1<? super ServiceCall<File>, kotlin.Unit> builderAction) {
        ServiceCall<File> serviceCall =
                new ServiceCall<>(baseInvoker);
        serviceCall.setMethodName("download");
        builderAction.invoke(serviceCall);
        return serviceCall.execute(File.class);
    }

    /**
     * Executes the call and converts its body with the first converter that accepts the return type,
     * then passes the result through the configured interceptors. The response is always closed.
     */
    public static final Object convertResponse(HttpCall call, Type returnType, Object... extras) {
        ApiConfig config = call.getConfig();
        for (Converter.Factory factory : config.converterFactories) {
            Converter converter = factory.responseBodyConverter(returnType, config);
            // The request is made only once a factory returns a non-null converter, and factories
            // are tried in list order.
            if (converter != null) {
                HttpResponse response = call.execute();
                int code = response.code;
                // Only codes 200 through 299 pass; a 404, for example, closes the response and
                // throws with the response's string form.
                if (!(200 <= code && code <= 299)) {
                    CommonUtils.closeQuietly(response, null);
                    throw new IllegalArgumentException(response.toString());
                }
                Object result;
                try {
                    okhttp3.ResponseBody body = response.body;
                    if (body == null) {
                        throw new IllegalArgumentException("Response Body == null.");
                    }
                    // Each converter and interceptor call gets a fresh copy of extras, so writes
                    // to that array do not carry over to the next call.
                    result = converter.convert(body, Arrays.copyOf(extras, extras.length));
                    if (result == null) {
                        throw new IllegalArgumentException(
                                converter.getClass().getSimpleName() + " convert response body return null.");
                    }
                    Iterator<ServiceInvoker> iterator = call.getConfig().resultInterceptors.iterator();
                    while (iterator.hasNext()) {
                        result = iterator.next().intercept(call, result, returnType, Arrays.copyOf(extras, extras.length));
                    }
                } catch (Throwable e) {
                    // The same Throwable is rethrown after the finally block closes the response,
                    // so callers see it unwrapped.
                    try {
                        throw e;
                    } finally {
                        CommonUtils.closeQuietly(response, e);
                    }
                }
                CommonUtils.closeQuietly(response, null);
                // Validation runs on the final, intercepted result after the response has been
                // closed.
                if (result instanceof Validatable) {
                    ((Validatable) result).check();
                }
                return result;
            }
        }
        // Reached when no factory yields a converter, including when the factory list is empty;
        // the message names each factory class tried.
        StringBuilder builder = new StringBuilder();
        builder.append("Could not locate converter for ");
        builder.append(returnType);
        builder.append(".\n");
        builder.append("  Tried:");
        for (Converter.Factory factory : config.converterFactories) {
            builder.append("\n   * ");
            builder.append(factory.getClass().getName());
        }
        throw new IllegalArgumentException(builder.toString());
    }
}
