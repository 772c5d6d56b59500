package app.galberio;

import java.util.HashMap;

import w8.fb_2;

import yc.i_2;

public final class CacheHolder {
   public static final CacheHolder INSTANCE = new CacheHolder();
   /**
    * Built lazily through fb_2.v from CacheMapFactory; the static block below forces the map to be
    * created when the class loads.
    */
   public static final nc.c_2 cache$delegate = fb_2.v(CacheHolder.CacheMapFactory.INSTANCE);

   static {
      // Reading the value creates the lazily built map
      ((HashMap) ((nc.g_2) cache$delegate).getValue()).size();
   }

   public static final class CacheMapFactory extends i_2 implements xc.a_2 {
      public static final CacheMapFactory INSTANCE = new CacheMapFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public CacheMapFactory() {
         super(0);
      }
   }
}
