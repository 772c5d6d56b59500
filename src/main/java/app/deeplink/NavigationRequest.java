/*
 * Carries one deep-link request and dispatches it. withUri stores a Uri.Builder, and navigate
 * builds the uri, sorts the registry's routes if they changed, and passes the uri, extras and
 * sender to the handler of the first matching route. The pool's storage must be a
 * DeepLinkRegistry, or the cast in navigate fails.
 */
package app.deeplink;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// A deep-link request: the uri to open, its extras, the registry (a ResourcePool) and the sender.
// The dependency-graph and provider roles R8 had merged into it are in NavigationRequestRoles.
public final class NavigationRequest {
   public Object uriBuilder;
   public Object extras;
   public Object registry;
   public Object sender;

   // sorts the routes once, then hands the built uri to the first route whose
   // scheme, authority and path match
   public boolean navigate() {
      ResourcePool pool = (ResourcePool) registry;
      ServiceWrapper from = (ServiceWrapper) this.sender;
      Uri.Builder builder = (Uri.Builder) uriBuilder;
      DeepLinkHandler handler = null;
      Uri uri;
      if (builder != null) {
         uri = builder.build();
      } else {
         uri = null;
      }
      if (uri != null) {
         DeepLinkRegistry routes = (DeepLinkRegistry) pool.storage;
         // The sorted flag lets repeated navigations skip re-sorting until addRoutes clears it.
         if (!routes.sorted) {
            routes.sorted = true;
            List list = routes.routes;
            if (list.size() > 1) {
               Collections.sort(list);
            }
         }
         Iterator<DeepLinkRoute> iterator = routes.routes.iterator();
         DeepLinkRoute match = null;
         while (iterator.hasNext()) {
            DeepLinkRoute route = iterator.next();
            // Scheme, authority and path must each match. Query and fragment are not checked, and
            // a pattern with no path accepts any path.
            if (route.matchesPart(route.uri.getScheme(), uri.getScheme())
                  && route.matchesPart(route.uri.getAuthority(), uri.getAuthority())
                  && route.matchesPart(route.uri.getPath(), uri.getPath())) {
               match = route;
               break;
            }
         }
         if (match != null) {
            handler = match.handler;
         }
         if (handler != null) {
            handler.onDeepLink(from, uri, (Bundle) extras);
            return true;
         }
      }
      // Returns false when no uri was set or no route matches.
      return false;
   }

   public NavigationRequest(Object uriBuilder, Object extras, Object registry, Object sender) {
      this.uriBuilder = uriBuilder;
      this.extras = extras;
      this.registry = registry;
      this.sender = sender;
   }

   /**
    * Starts with empty extras and no uri, so withUri must be called before navigate or it returns
    * false.
    */
   public NavigationRequest(ResourcePool pool, ServiceWrapper sender) {
      this.registry = pool;
      this.sender = sender;
      this.extras = new Bundle();
   }

   public NavigationRequest withUri(String s) {
      Uri uri;
      Uri.Builder builder;
      // A null string leaves the builder null, which navigate treats as having no uri.
      if (s != null && (uri = Uri.parse(s)) != null) {
         builder = uri.buildUpon();
      } else {
         builder = null;
      }
      uriBuilder = builder;
      return this;
   }
}
