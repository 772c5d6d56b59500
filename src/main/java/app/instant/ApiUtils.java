package app.instant;

import android.content.Context;

import app.binding.Binding;
import app.binding.Storage;
import camera.CameraException;
import app.codec.ByteCodec;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.codec.ObjectFactory;
import app.di.Container;
import app.di.Module;
import app.dispatch.Dispatcher;
import app.dispatch.Dispatchers;
import app.dispatch.Provider;
import kotlin.jvm.functions.Function1;
import app.logging.FirelogEvent;
import app.network.ApiConfig;
import network.Converter;
import app.network.HttpCall;
import app.network.HttpResponse;
import app.network.ResponseBody;
import app.network.ServiceInvoker;
import app.network.Validatable;
import app.platform.Platform;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;
import app.script.AppRuntime;
import app.script.Arguments;
import app.script.Environment;
import app.script.JsFunction;
import app.script.JsObject;
import app.script.JsString;
import app.script.JsValue;
import service.ServiceCall;
import app.status.ErrorStatus;
import okio.BufferedSource;
import app.util.collect.CommonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements several unrelated callback interfaces; the three shared instances below are
 * interchangeable, since no instance holds state.
 */
public class ApiUtils implements Provider, ObjectFactory, Module, PushObserver, ByteCodec {

    public ApiUtils() {
    }

    public ApiUtils(DefaultConstructorMarker marker) {
    }

    /** Returns whether the given context belongs to an instant app. */
    public static boolean isInstantApp(Context passedAppContext) {
        // The class lock guards the static cache fields, so concurrent callers never see a context
        // paired with another context's answer.
        synchronized (ApiUtils.class) {
            // Reuse the cached answer for the same application context.
            Context appContext = passedAppContext.getApplicationContext();
            // The cache is keyed by identity of the application context, so a different
            // application context always triggers a fresh lookup.
            if (ApiUtils.appContext != null
                    && instantAppCache != null
                    && ApiUtils.appContext == appContext) {
                return instantAppCache;
            }
            // Cleared first, so an exception from the lookup below leaves no stale answer behind.
            instantAppCache = null;
            // Newer platforms answer directly; older ones fall back to probing for a runtime
            // class.
            if (Platform.hasInstantAppSupport()) {
                instantAppCache = appContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // The InstantAppsRuntime class is only present in instant app APKs.
                    passedAppContext.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException ignored) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            // Recorded only after an answer exists, so a failed lookup is retried on the next
            // call.
            ApiUtils.appContext = appContext;
            return instantAppCache;
        }
    }

    /** Maps the camera error code to the status code of the resulting error. */
    public static ErrorStatus mapStatus(CameraException cameraException) {
        int statusCode;
        // Codes 1 to 5 pass through unchanged, 10001 becomes 6, and every other code becomes 0.
        switch (cameraException.errorCode) {
            case 1:
                statusCode = 1;
                break;
            case 2:
                statusCode = 2;
                break;
            case 3:
                statusCode = 3;
                break;
            case 4:
                statusCode = 4;
                break;
            case 5:
                statusCode = 5;
                break;
            case 10001:
                statusCode = 6;
                break;
            default:
                statusCode = 0;
        }
        return new ErrorStatus(statusCode, cameraException);
    }

    /** Shifts the levels 0 to 4 up by one; any other level maps to 0. */
    public static int mapLevel(int level) {
        switch (level) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public static HttpCall downloadFile(HttpCall.Builder baseInvoker, Function1<? super ServiceCall<File>, kotlin.Unit> builderAction) {
        ServiceCall<File> serviceCall =
                new ServiceCall<>(baseInvoker);
        serviceCall.setMethodName("download");
        // The action runs after the method name is set and before execution, so its settings apply
        // to this call.
        builderAction.invoke(serviceCall);
        return serviceCall.execute(File.class);
    }

    public static String findAttributeValue(XmlPullParser parser, String name) {
        // The first attribute whose name matches exactly wins, and null means no attribute had
        // that name.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String tagName)
            throws XmlPullParserException {
        // The tag name is read only once the event is known to be a start tag.
        return isStartTag(parser) && parser.getName().equals(tagName);
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String tagName)
            throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG
                && parser.getName().equals(tagName);
    }

    /**
     * Executes the call and converts its body with the first converter that accepts the return type,
     * then passes the result through the configured interceptors. The response is always closed.
     */
    public static final Object convertResponse(HttpCall call, Type returnType, Object... extras) {
        ApiConfig config = call.getConfig();
        // Factory order is priority: the first factory returning a converter handles the call, and
        // later ones are never asked.
        for (Converter.Factory factory : config.converterFactories) {
            Converter converter = factory.responseBodyConverter(returnType, config);
            if (converter != null) {
                HttpResponse response = call.execute();
                int code = response.code;
                if (!(200 <= code && code <= 299)) {
                    throw new IllegalArgumentException(response.toString());
                }
                Object result;
                try {
                    okhttp3.ResponseBody body = response.body;
                    if (body == null) {
                        throw new IllegalArgumentException("Response Body == null.");
                    }
                    // Converter and interceptors each get a fresh copy of extras, so changes one
                    // makes to its array are not seen by the next.
                    result = converter.convert(body, Arrays.copyOf(extras, extras.length));
                    if (result == null) {
                        throw new IllegalArgumentException(
                                converter.getClass().getSimpleName() + " convert response body return null.");
                    }
                    Iterator<ServiceInvoker> iterator = call.getConfig().resultInterceptors.iterator();
                    // Interceptors run in order, each receiving the previous one's result.
                    while (iterator.hasNext()) {
                        result = iterator.next().intercept(call, result, returnType, Arrays.copyOf(extras, extras.length));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // The failure is passed to the close call so a close error is tied to it;
                        // the original throwable is then rethrown.
                        CommonUtils.closeQuietly(response, e);
                    }
                }
                CommonUtils.closeQuietly(response, null);
                // Validation runs after the response is closed, so the check cannot read the body.
                if (result instanceof Validatable) {
                    ((Validatable) result).check();
                }
                return result;
            }
        }
        // For example, with two factories the message ends with two "* ClassName" lines, one per
        // factory tried.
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

    /** Calls the named function of the object, falling back to a built-in hasOwnProperty. */
    public static JsValue callMethod(JsObject object, JsValue name, Environment environment, List arguments) {
        JsString methodName = (JsString) name;
        // A real property of that name takes precedence, so an object's own hasOwnProperty that is
        // not a function raises an error.
        if (object.has(methodName.value)) {
            JsValue member = object.get(methodName.value);
            if (!(member instanceof JsFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", methodName.value));
            }
            return ((JsFunction) member).call(environment, arguments);
        }
        if (!"hasOwnProperty".equals(methodName.value)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", methodName.value));
        }
        Arguments.requireCount("hasOwnProperty", 1, arguments);
        // The argument is evaluated first and then turned into a string key.
        if (object.has(environment.evaluate((JsValue) arguments.get(0)).asString())) {
            return JsValue.TRUE;
        }
        return JsValue.FALSE;
    }

    public static Object[] requireNonNullElements(Object[] bindings, int len) {
        // Only the first len entries are checked; entries at or beyond len may be null.
        for (int i = 0; i < len; ++i) {
            if (bindings[i] == null)
                throw new NullPointerException("at index " + i);
        }
        return bindings;
    }

    @Override
    public Object newHeaderMap() {
        return new LinkedHashMap<>();
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = Dispatchers.current;
        return AppRuntime.supplier.get().value();
    }

    @Override
    public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws java.io.IOException {
        source.skip(byteCount);
        return true;
    }

    @Override
    public boolean onRequest(int streamId, List requestHeaders) {
        return true;
    }

    @Override
    public boolean onHeaders(int streamId, List responseHeaders, boolean inFinished) {
        return true;
    }

    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not a byte array fails with ClassCastException.
        return (byte[]) input;
    }

    @Override
    public Object provide(Container injector) {
        // Binds Storage to the FirelogEvent resolved from the container.
        return new Binding.Entry(Storage.class, injector.get(FirelogEvent.class));
    }

    public static final ApiUtils primary = new ApiUtils();
    public static final ApiUtils secondary = new ApiUtils();
    public static final ApiUtils tertiary = new ApiUtils();

    public static Boolean instantAppCache;
    public static Context appContext;
}
