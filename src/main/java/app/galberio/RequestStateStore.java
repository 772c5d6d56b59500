/*
 * Keeps per-key request state in four lazily created HashMaps that share the same String keys: a
 * list, an int count and two Boolean flags. Each getter builds its map on first use through a
 * separate factory. register writes all four entries for a key at once, and getCount reads the
 * count back. A key that was never registered has no flag entries, so getFlagStore().get(key) and
 * getReadStore().get(key) return null for it rather than FALSE.
 */
package app.galberio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

public final class RequestStateStore {
   public static final RequestStateStore INSTANCE = null;
   public static final Lazy listStore$delegate = LazyKt.lazy(RequestStateStore.ListMapFactory.INSTANCE);
   public static final Lazy countStore$delegate = LazyKt.lazy(RequestStateStore.IntMapFactory.INSTANCE);
   public static final Lazy flagStore$delegate = LazyKt.lazy(RequestStateStore.BooleanMapFactory.INSTANCE);
   public static final Lazy readStore$delegate = LazyKt.lazy(RequestStateStore.LoadedFlagsFactory.INSTANCE);

   /**
    * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so each map is created
    * once even when the first calls race.
    */
   public static final HashMap getListStore() {
      return (HashMap) ((Lazy) listStore$delegate).getValue();
   }

   public static final HashMap getCountStore() {
      return (HashMap) ((Lazy) countStore$delegate).getValue();
   }

   public static final HashMap getFlagStore() {
      return (HashMap) ((Lazy) flagStore$delegate).getValue();
   }

   public static final HashMap getReadStore() {
      return (HashMap) ((Lazy) readStore$delegate).getValue();
   }

   // Stored count for the key, 0 when none was registered
   public static final int getCount(String key) {
      // HashMap.get gives null for an absent key, and the null check keeps that null from being
      // unboxed, which would throw NullPointerException.
      Integer count = (Integer) getCountStore().get(key);
      return count == null ? 0 : count.intValue();
   }

   // Stores list and count for the key and resets both flags to false
   public static final void register(String key, int count, List list) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(list, "list");
      // Registering an existing key replaces its list and count, so a second register starts that
      // key over.
      getListStore().put(key, list);
      getCountStore().put(key, count);
      Map flags = getFlagStore();
      Boolean notSet = Boolean.FALSE;
      flags.put(key, notSet);
      getReadStore().put(key, notSet);
   }

   /**
    * Each factory returns a new empty HashMap, so each of the four Lazy delegates owns a separate
    * map.
    */
   public static final class IntMapFactory extends Lambda implements Function0 {
      public static final IntMapFactory INSTANCE = new IntMapFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public IntMapFactory() {
         super(0);
      }
   }

   public static final class ListMapFactory extends Lambda implements Function0 {
      public static final ListMapFactory INSTANCE = new ListMapFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public ListMapFactory() {
         super(0);
      }
   }

   public static final class BooleanMapFactory extends Lambda implements Function0 {
      public static final BooleanMapFactory INSTANCE = new BooleanMapFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public BooleanMapFactory() {
         super(0);
      }
   }

   public static final class LoadedFlagsFactory extends Lambda implements Function0 {
      public static final LoadedFlagsFactory INSTANCE = new LoadedFlagsFactory();

      @Override
      public Object invoke() {
         return new HashMap<>();
      }

      public LoadedFlagsFactory() {
         super(0);
      }
   }
}
