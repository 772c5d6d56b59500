/*
 * Builds one shared router and registers its deep-link route table once, when the class loads. The
 * static block adds the http and https patterns to the inherited storage, then maps each path to a
 * handler and ends with a catch-all. The router also opens a URI in another app and picks a
 * Context for a ServiceWrapper. schemes holds three names lowercased with Locale.ROOT.
 */
package app.selvadex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.deeplink.DeepLinkRegistry;
import app.deeplink.ResourcePool;
import app.deeplink.ServiceWrapper;

import app.dispatch.LinkRouteHandler;
import app.dispatch.MultiPurposeHandler;

import app.routes.RouteHandlers;

import java.util.Locale;
import java.util.Objects;

import routing.ApiErrorHandler;
import routing.RouteDispatcher;

public final class DeepLinkRouter
        extends ResourcePool
{
    public static final DeepLinkRouter instance = new DeepLinkRouter();
    public static final String[] schemes;

    static {
        // Locale.ROOT makes the lowercasing independent of the device language, so each letter
        // maps the same way on every locale.
        String[] lowered = new String[3];
        Locale locale = Locale.ROOT;
        lowered[0] = "CCFacePlayG".toLowerCase(locale);
        lowered[1] = "CCFacePlay".toLowerCase(locale);
        lowered[2] = "RaldeRa".toLowerCase(locale);
        schemes = lowered;
        String[] patterns = {"http:", "https:"};
        LinkRouteHandler handler = LinkRouteHandler.HTTP_LINK;
        // instance is already assigned here because its field initializer comes before this block,
        // and static initializers run in textual order.
        Objects.requireNonNull(instance);
        ((DeepLinkRegistry) instance.storage).addRoutes(patterns, handler);
        instance.registerRoute("//template/search", RouteHandlers.TEMPLATE_SEARCH);
        instance.registerRoute("//template/detail", MultiPurposeHandler.TEMPLATE_DETAIL);
        instance.registerRoute("//template/category", RouteDispatcher.TEMPLATE_CATEGORY);
        instance.registerRoute("//template/topic", ApiErrorHandler.TEMPLATE_TOPIC);
        instance.registerRoute("//user/login", LinkRouteHandler.USER_LOGIN);
        instance.registerRoute("//user/profile", RouteHandlers.USER_PROFILE);
        instance.registerRoute("//user/artwork", MultiPurposeHandler.USER_ARTWORK);
        instance.registerRoute("//user/artwork/detail", RouteDispatcher.ARTWORK_DETAIL);
        instance.registerRoute("//user/vip", ApiErrorHandler.USER_VIP);
        instance.registerRoute("//home/tabbar", RouteHandlers.HOME_TABBAR);
        instance.registerRoute("//feature/contribute", MultiPurposeHandler.FEATURE_CONTRIBUTE);
        instance.registerRoute("//feature/report", RouteDispatcher.FEATURE_REPORT);
        instance.registerRoute("//webview/open", ApiErrorHandler.WEBVIEW_OPEN);
        // The wildcard route is added after every specific path.
        instance.registerRoute("*:", LinkRouteHandler.FALLBACK);
    }

    public final void openExternalUri(Context context, Uri uri)
    {
        // A null URI returns without starting anything.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is
        // called from a Context that is not an Activity.
        intent.addFlags(268435456);
        intent.setData(uri);
        try
        {
            // Any Throwable, including ActivityNotFoundException, is caught here, so the caller
            // gets no signal when nothing opened.
            context.startActivity(intent);
        }
        catch (Throwable e)
        {
            // no app can handle the uri; the failure is ignored
        }
    }

    public DeepLinkRouter() {
        super(0);
    }

    public final Context resolveContext(ServiceWrapper wrapper) {
        Context context2 = wrapper.getContext();
        // Falls back to the application Context when the wrapper has none. That fallback throws if
        // DeviceInfo.app was never set.
        return (context2 != null) ? context2 : DeviceInfo.INSTANCE.getApplication();
    }
}
