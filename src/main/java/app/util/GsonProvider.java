package app.util;

import cb.v_2;
import cb.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GsonProvider {
   public static final GsonProvider companion = null;
   public static final cb.i_2 gson;

   static {
      eb.f_2 excluder = eb.f_2.c;
      v_2 longPolicy = v_2.DEFAULT;
      cb.b_2 namingPolicy = cb.b_2.IDENTITY;
      HashMap instanceCreators = new HashMap<>();
      List<y_2> factories = new ArrayList<>();
      List<y_2> hierarchyFactories = new ArrayList<>();
      // Both factory lists are empty, so capacity is 0 + 0 + 3 = 3. Order is reversed factories,
      // then reversed hierarchy factories, which leaves allFactories empty here.
      int capacity = hierarchyFactories.size() + factories.size() + 3;
      ArrayList<y_2> allFactories = new ArrayList<>(capacity);
      allFactories.addAll(factories);
      Collections.reverse(allFactories);
      ArrayList<y_2> reversedHierarchy = new ArrayList<>(hierarchyFactories);
      Collections.reverse(reversedHierarchy);
      allFactories.addAll(reversedHierarchy);
      gson = new cb.i_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, false, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
   }
}
