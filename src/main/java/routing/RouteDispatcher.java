/*
 * Turns deep links into navigation. Ids 2 and 3 start an activity directly, passing the uri's id
 * query parameter as extra.id. Any other id sends a request built from that parameter, and its
 * result goes to a ResultHandler. The constants give one shared instance per route id. onDeepLink
 * reads only the final routeId, so the instances hold no state between calls.
 */
package routing;

import android.content.Intent;
import android.fast.http.api.Data;
import android.net.Uri;
import android.os.Bundle;

import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.TemplateListActivity;

import app.selvadex.DataResultCallback;
import app.selvadex.DeepLinkRouter;
import app.selvadex.TaskByOwnerParams;
import app.net.ApiFactory;

import java.lang.reflect.Type;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.selvadex.ResultHandler;
import service.ServiceCall;

/**
 * Shared implementation of several callbacks; {@link #routeId} selects the behaviour.
 * Here only the deep-link role is built (category, report, one of the user's works); the library
 * roles R8 merged into this class are in RouteDispatcherUnused.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RouteDispatcher implements DeepLinkHandler {
  // Only FEATURE_REPORT (2) and TEMPLATE_CATEGORY (3) have their own branch. All the others,
  // including ROUTE_13 built with 13, take the default fetch.
  public static final RouteDispatcher ARTWORK_DETAIL = new RouteDispatcher(0);
  public static final RouteDispatcher ROUTE_2 = new RouteDispatcher(1);
  public static final RouteDispatcher FEATURE_REPORT = new RouteDispatcher(2);
  public static final RouteDispatcher TEMPLATE_CATEGORY = new RouteDispatcher(3);
  public static final RouteDispatcher ROUTE_5 = new RouteDispatcher(4);
  public static final RouteDispatcher ROUTE_6 = new RouteDispatcher(5);
  public static final RouteDispatcher ROUTE_7 = new RouteDispatcher(6);
  public static final RouteDispatcher ROUTE_8 = new RouteDispatcher(7);
  public static final RouteDispatcher ROUTE_9 = new RouteDispatcher(8);
  public static final RouteDispatcher ROUTE_10 = new RouteDispatcher(9);
  public static final RouteDispatcher ROUTE_11 = new RouteDispatcher(10);
  public static final RouteDispatcher ROUTE_12 = new RouteDispatcher(11);
  public static final RouteDispatcher ROUTE_13 = new RouteDispatcher(13);

  public final int routeId;

  public RouteDispatcher(int routeId) {
    this.routeId = routeId;
  }

  @Override
  public void onDeepLink(ServiceWrapper request, Uri uri, Bundle bundle) {
    switch (routeId) {
      case 2: {
        // A missing type parameter gives null, and the comparison is then false. "Template" or
        // "TEMPLATE" still count as true.
        boolean isTemplate = "template".equalsIgnoreCase(uri.getQueryParameter("type"));
        Intent intent = new Intent(request.getContext(), ReportActivity.class);
        intent.putExtra("extra.id", uri.getQueryParameter("id"));
        intent.putExtra("extra.boolean", isTemplate);
        // The activity starts from the context resolved by DeepLinkRouter; request.getContext()
        // serves only to build the Intent.
        DeepLinkRouter.instance.resolveContext(request).startActivity(intent);
        return;
      }
      case 3: {
        Intent intent = new Intent(request.getContext(), TemplateListActivity.class);
        intent.putExtra("extra.id", uri.getQueryParameter("id"));
        DeepLinkRouter.instance.resolveContext(request).startActivity(intent);
        return;
      }
      // Every id other than 2 and 3 fetches by id from the API, and the result goes to
      // ResultHandler kind 0 (opens the work in MyWorksActivity).
      default: {
        String id = uri.getQueryParameter("id");
        ApiFactory api = ApiFactory.INSTANCE;
        Type type = new DataResultCallback().type;
        // Throws before any call is built, so no request is sent when the callback exposes no
        // type.
        if (type == null) {
          throw new IllegalArgumentException("Can't get return type of " + Data.class);
        }
        // Method name, HTTP method code, relative path, parameters and success handler are all set
        // before execute, which receives the resolved response type.
        ServiceCall call = new ServiceCall<>(api);
        call.setMethodName("api");
        call.setHttpMethod(2);
        call.builder.relativeUrl = "/s/api";
        call.setParams(new TaskByOwnerParams(id));
        call.setOnSuccess(new ResultHandler(request, 0));
        call.execute(type);
        return;
      }
    }
  }

}
