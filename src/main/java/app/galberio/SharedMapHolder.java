package app.galberio;

import java.util.HashMap;

import w8.fb_2;

import yc.i_2;

public final class SharedMapHolder {
   /**
    * INSTANCE is always null, so this holder is reached only through its static members, such as
    * cache$delegate.
    */
   public static final SharedMapHolder INSTANCE = null;
   public static final nc.c_2 cache$delegate = fb_2.v(SharedMapHolder.SharedMapFactory.INSTANCE);

   public static final class SharedMapFactory extends i_2 implements xc.a_2 {
      public static final SharedMapFactory INSTANCE = new SharedMapFactory();

      @Override
      public Object a() {
         return new HashMap<>();
      }

      public SharedMapFactory() {
         super(0);
      }
   }
}
