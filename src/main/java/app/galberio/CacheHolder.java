/*
 * Keeps one HashMap behind a Kotlin Lazy whose initializer is CacheMapFactory. The static block
 * reads the value once, so the map is built when the class initializes rather than on first use,
 * and every later getValue returns that same map.
 */
package app.galberio;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

import java.util.HashMap;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

public final class CacheHolder {
   public static final CacheHolder INSTANCE = new CacheHolder();
   public static final Lazy cache$delegate = LazyKt.lazy(CacheHolder.CacheMapFactory.INSTANCE);

   static {
      // Reading the value creates the lazily built map
      ((HashMap) ((Lazy) cache$delegate).getValue()).size();
   }

   public static final class CacheMapFactory extends Lambda implements Function0 {
      public static final CacheMapFactory INSTANCE = new CacheMapFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public CacheMapFactory() {
         super(0);
      }
   }
}
