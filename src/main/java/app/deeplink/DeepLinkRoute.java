/*
 * Pairs a uri pattern with its handler, ordered for sorting and matched part by part.
 */
package app.deeplink;

import android.net.Uri;

public final class DeepLinkRoute implements Comparable {
   public final Uri uri;
   public final DeepLinkHandler handler;

   // orders routes by uri, descending
   @Override
   public int compareTo(Object o) {
      DeepLinkRoute other = (DeepLinkRoute) o;
      // Negated so that sorting puts greater uri strings first, and navigate tries routes in that
      // order.
      return this.uri.compareTo(other.uri) * -1;
   }

   public DeepLinkRoute(Uri uri, DeepLinkHandler handler) {
      this.uri = uri;
      this.handler = handler;
   }

   // an empty or "*" pattern part matches anything
   public final boolean matchesPart(String part, String target) {
      // Null parts also match, and other parts compare ignoring case.
      if (part != null && part.length() != 0 && !part.equals("*")) {
         return part.equalsIgnoreCase(target);
      }
      return true;
   }
}
