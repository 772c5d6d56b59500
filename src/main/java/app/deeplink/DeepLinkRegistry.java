/*
 * Collects deep-link routes, each pairing a parsed uri pattern with its handler.
 */
package app.deeplink;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkRegistry {
   public boolean sorted;
   public final List<DeepLinkRoute> routes = new ArrayList<>();

   public final void addRoutes(String[] uris, DeepLinkHandler handler) {
      int count = uris.length;

      for(int i = 0; i < count; ++i) {
         String uriString = uris[i];
         List<DeepLinkRoute> list = this.routes;
         Uri uri = Uri.parse(uriString);
         DeepLinkRoute route = new DeepLinkRoute(uri, handler);
         list.add(route);
      }

      // Cleared so the next navigate() re-sorts the list before matching; otherwise the added
      // routes would stay unordered.
      this.sorted = false;
   }
}
