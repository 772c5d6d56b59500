/*
 * Keeps a HashMap behind a Kotlin Lazy that SharedMapFactory builds. Unlike CacheHolder, nothing
 * here reads the delegate when the class initializes, so the map is only created on the first
 * getValue.
 */
package app.galberio;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

import java.util.HashMap;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

public final class SharedMapHolder {
   public static final SharedMapHolder INSTANCE = null;
   public static final Lazy cache$delegate = LazyKt.lazy(SharedMapHolder.SharedMapFactory.INSTANCE);

   public static final class SharedMapFactory extends Lambda implements Function0 {
      public static final SharedMapFactory INSTANCE = new SharedMapFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public SharedMapFactory() {
         super(0);
      }
   }
}
