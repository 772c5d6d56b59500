/*
 * Lite message holding a repeated list of Item entries, with a shared default instance registered
 * during class initialization. dynamicMethod dispatches on method minus one. One of its branches
 * reads a memoized initialization byte and another writes it.
 */
package app.wire;

import java.util.List;

public final class Schema extends GeneratedMessageLite implements MessageOrBuilder {
   private static final Schema DEFAULT_INSTANCE;
   private ProtoList items = ArrayProtoList.EMPTY;
   /**
    * Starts at 2, a value the write branch below never stores, since it stores only 1 or 0.
    */
   private byte memoizedIsInitialized = 2;

   @Override
   public final Object dynamicMethod(int method, Object arg, Object extra) {
      // Example: method 3 gives index 2 and the message info naming Item as the list's element
      // class.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     byte initialized;
                     // Every index not matched above lands here, including 1 and any above 5. A
                     // non-null arg stores 1 and a null arg stores 0, so method 2 with null sets
                     // 0.
                     if (arg != null) {
                        initialized = 1;
                     } else {
                        initialized = 0;
                     }

                     this.memoizedIsInitialized = initialized;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new GeneratedBuilder(1);
               }
            } else {
               return new Schema();
            }
         } else {
            Object[] objects = new Object[]{"", Item.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }

   public static Schema getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Schema defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the stored list itself, which starts as the shared ArrayProtoList.EMPTY.
    */
   public final List getItems() {
      return this.items;
   }

   static {
      Schema instance = new Schema();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Schema.class, instance);
   }
}
