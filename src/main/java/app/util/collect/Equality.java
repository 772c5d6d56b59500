/*
 * Null-tolerant equality: the same reference, including two nulls, matches; otherwise it uses
 * obj.equals.
 */
package app.util.collect;

import javax.annotation.CheckForNull;

public final class Equality {

   public static boolean equal(@CheckForNull Object obj, @CheckForNull Object obj2) {

      return obj == obj2 || (obj != null && obj.equals(obj2));
   }
}
