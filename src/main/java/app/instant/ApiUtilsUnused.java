package app.instant;

import android.content.Context;

import app.binding.Binding;
import app.binding.Storage;
import camera.CameraException;
import app.codec.ByteCodec;
import app.codec.ConstructorMarker;
import app.codec.ObjectFactory;
import app.di.Container;
import app.di.Module;
import app.dispatch.Dispatcher;
import app.dispatch.Dispatchers;
import app.dispatch.Provider;
import app.logging.FirelogEvent;
import app.platform.Platform;
import app.protocol.ErrorCode;
import app.protocol.FrameListener;
import app.script.AppRuntime;
import app.script.Arguments;
import app.script.Environment;
import app.script.JsFunction;
import app.script.JsObject;
import app.script.JsString;
import app.script.JsValue;
import app.status.ErrorStatus;
import app.stream.ByteSource;
import app.stream.SkippableSource;

import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Members that R8 had merged into ApiUtils from libraries and that no app code calls: the
// instant-app check (Play services InstantApps, with its platform-version helper), a CameraX
// error-code mapping, XML pull-parser helpers, a script runtime's method call, an array null check,
// and the callback interfaces the merged library lambdas implemented (a header-map factory, a
// runtime provider, an HTTP/2 push-frame listener, a byte codec and a Firelog storage binding).
// They name library classes that are not in the build. Kept here as found; not part of the build.
// ApiUtils keeps its own request helpers (downloadFile, convertResponse).
/**
 * Implements several unrelated callback interfaces; the three shared instances below are
 * interchangeable, since no instance holds state.
 */
final class ApiUtilsUnused implements Provider, ObjectFactory, Module, FrameListener, ByteCodec {

    ApiUtilsUnused(ConstructorMarker marker) {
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
    public boolean onData(int streamId, ByteSource source, int byteCount, boolean inFinished) {
        ((SkippableSource) source).skip(byteCount);
        return true;
    }

    @Override
    public boolean acceptRequest(int streamId, List requestHeaders) {
        return true;
    }

    @Override
    public boolean acceptResponse(int streamId, List responseHeaders, boolean inFinished) {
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
