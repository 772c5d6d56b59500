package app.deeplink;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// One class for several roles chosen by type: 1 holds a keyframe list, 2 a bounded queue of
// pooled items, 3 a cache of computed values; any other type holds a deep-link registry.
public abstract class ResourcePool {
   /**
    * The role decides the type: keyframe list, queue, map or DeepLinkRegistry. Calling a method
    * meant for another role throws ClassCastException.
    */
   public final Object storage;
   public final int type;

   public ResourcePool(int type) {
      this.type = type;
      if (type != 2) {
         if (type != 3) {
            if (type == 1) {
               storage = new ArrayList<>();
               return;
            }
            storage = new DeepLinkRegistry();
            return;
         }
         storage = new HashMap<>();
         return;
      }
      // Uses the same limit of 20 that offer enforces.
      storage = new ArrayDeque<>(20);
   }

   public void registerRoute(String uri, DeepLinkHandler handler) {
      DeepLinkRegistry registry = (DeepLinkRegistry) this.storage;
      registry.addRoutes(new String[]{uri}, handler);
   }

   @Override
   public String toString() {
      switch (type) {
         case 1: {
            StringBuilder builder = new StringBuilder();
            if (!((List) storage).isEmpty()) {
               builder.append("values=");
               builder.append(Arrays.toString(((List) storage).toArray()));
            }
            return builder.toString();
         }
         default:
            return super.toString();
      }
   }

   public NavigationRequest request(Context context) {
      return new NavigationRequest(this, new ServiceWrapper(context));
   }
}
