/*
 * Keeps an ordered list of class and ResourceEncoder pairs. a(dataClass) scans the list in
 * insertion order and returns the encoder of the first entry whose class equals dataClass or is a
 * supertype of it, or null when no entry matches.
 */
package e4;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class d_2 {
   public final List<d_2.a_2<?>> a = new ArrayList();

   public synchronized <Z> ResourceEncoder<Z> a(Class<Z> dataClass) {
      int size = this.a.size();

      for(int i = 0; i < size; ++i) {
         a_2<?> entry = (a_2)this.a.get(i);
         if (entry.a.isAssignableFrom(dataClass)) {
            return (ResourceEncoder)entry.b;
         }
      }

      return null;
   }

   public static final class a_2<T> {
      public final Class<T> a;
      public final ResourceEncoder<T> b;

      public a_2(Class<T> a, ResourceEncoder<T> b) {
         this.a = a;
         this.b = b;
      }
   }
}
