/*
 * Lite message with two Point fields and a presence bit field. Its shared default instance is
 * created and registered during class initialization. dynamicMethod picks its result from method
 * minus one, and setFirst and setSecond store a non-null Point and set a bit.
 */
package app.wire;

import java.util.Objects;

public final class Options2 extends GeneratedMessageLite implements MessageOrBuilder {
   private static final Options2 DEFAULT_INSTANCE;
   private int bitField;
   private Point first;
   private Point second;

   /**
    * Returns a new builder started from the default instance, not the instance itself;
    * defaultInstance returns the instance.
    */
   public static Options2Builder getDefaultInstance() {
      return (Options2Builder)DEFAULT_INSTANCE.newBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, Object arg, Object extra) {
      // Example: method 5 gives index 4 and a new builder, method 1 gives index 0 and byte 1.
      // Method 2, or any method below 1 or above 6, gives null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new Options2Builder(null);
               }
            } else {
               return new Options2();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   public static Options2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setFirst(Options2 options, Point first) {
      Objects.requireNonNull(first);
      options.first = first;
      // Bit value 1 marks first as set and setSecond uses 2, so setting both leaves 3.
      options.bitField |= 1;
   }

   public static void setSecond(Options2 options, Point second) {
      Objects.requireNonNull(second);
      options.second = second;
      options.bitField |= 2;
   }

   static {
      Options2 instance = new Options2();
      DEFAULT_INSTANCE = instance;
      // Registered during class initialization, so the default is available as soon as the class
      // is loaded.
      GeneratedMessageLite.registerDefaultInstance(Options2.class, instance);
   }
}
