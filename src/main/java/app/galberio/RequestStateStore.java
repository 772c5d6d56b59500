package app.galberio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import w8.fb_2;

import yc.i_2;

public final class RequestStateStore {
   /**
    * INSTANCE is always null, so callers reach this store only through its static methods.
    */
   public static final RequestStateStore INSTANCE = null;
   /**
    * Four lazily created plain HashMaps, all keyed by the same key passed to register. None is
    * synchronized, so concurrent writers must coordinate.
    */
   public static final nc.c_2 listStore$delegate = fb_2.v(RequestStateStore.ListMapFactory.INSTANCE);
   public static final nc.c_2 countStore$delegate = fb_2.v(RequestStateStore.IntMapFactory.INSTANCE);
   public static final nc.c_2 flagStore$delegate = fb_2.v(RequestStateStore.BooleanMapFactory.INSTANCE);
   public static final nc.c_2 readStore$delegate = fb_2.v(RequestStateStore.LoadedFlagsFactory.INSTANCE);

   public static final HashMap getListStore() {
      // The cast relies on each factory producing a HashMap.
      return (HashMap) ((nc.g_2) listStore$delegate).getValue();
   }

   public static final HashMap getCountStore() {
      return (HashMap) ((nc.g_2) countStore$delegate).getValue();
   }

   public static final HashMap getFlagStore() {
      return (HashMap) ((nc.g_2) flagStore$delegate).getValue();
   }

   public static final HashMap getReadStore() {
      return (HashMap) ((nc.g_2) readStore$delegate).getValue();
   }

   // Stored count for the key, 0 when none was registered
   public static final int getCount(String key) {
      Integer count = (Integer) getCountStore().get(key);
      return count == null ? 0 : count.intValue();
   }

   // Stores list and count for the key and resets both flags to false
   public static final void register(String key, int count, List list) {
      c3.b_2.g(key, "key");
      c3.b_2.g(list, "list");
      // Registering an existing key again replaces its list and count and clears both flags.
      getListStore().put(key, list);
      getCountStore().put(key, count);
      Map flags = getFlagStore();
      // One Boolean.FALSE object goes into both flag maps; since Boolean is immutable, sharing it
      // links nothing.
      Boolean notSet = Boolean.FALSE;
      flags.put(key, notSet);
      getReadStore().put(key, notSet);
   }

   /**
    * Each factory returns a new empty map; the class name is the only hint of the value type.
    */
   public static final class IntMapFactory extends i_2 implements xc.a_2 {
      public static final IntMapFactory INSTANCE = new IntMapFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public IntMapFactory() {
         super(0);
      }
   }

   public static final class ListMapFactory extends i_2 implements xc.a_2 {
      public static final ListMapFactory INSTANCE = new ListMapFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public ListMapFactory() {
         super(0);
      }
   }

   public static final class BooleanMapFactory extends i_2 implements xc.a_2 {
      public static final BooleanMapFactory INSTANCE = new BooleanMapFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public BooleanMapFactory() {
         super(0);
      }
   }

   public static final class LoadedFlagsFactory extends i_2 implements xc.a_2 {
      public static final LoadedFlagsFactory INSTANCE = new LoadedFlagsFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public LoadedFlagsFactory() {
         super(0);
      }
   }
}
