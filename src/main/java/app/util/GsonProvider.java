/*
 * Offers one shared Gson instance, built once when the class loads. Gson instances are
 * thread-safe, so callers can share it.
 */
package app.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GsonProvider {
   public static final GsonProvider companion = null;
   public static final Gson gson;

   static {
      Excluder excluder = Excluder.DEFAULT;
      LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
      FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
      HashMap instanceCreators = new HashMap<>();
      List<TypeAdapterFactory> factories = new ArrayList<>();
      List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
      // The two lists are empty, so the capacity works out to 0 + 0 + 3 = 3 and allFactories stays
      // empty; none of these locals reach the Gson built below.
      int capacity = hierarchyFactories.size() + factories.size() + 3;
      ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
      allFactories.addAll(factories);
      Collections.reverse(allFactories);
      ArrayList<TypeAdapterFactory> reversedHierarchy = new ArrayList<>(hierarchyFactories);
      Collections.reverse(reversedHierarchy);
      allFactories.addAll(reversedHierarchy);
      // Every setting above is Gson's default, so the default instance is the same configuration.
      gson = new Gson();
   }
}
