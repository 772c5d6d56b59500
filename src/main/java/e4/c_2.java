/*
 * Registers ResourceDecoder entries under string bucket keys and keeps the keys in first-use
 * order. a(key) returns a bucket's list for callers to fill. b(from, to) walks the buckets in that
 * key order and reports which result classes can serve a given source and target type. Both
 * methods lock on the instance.
 */
package e4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class c_2 {
   public final List<String> a = new ArrayList();
   public final Map<String, List<c_2.a_2<?, ?>>> b = new HashMap();

   /**
    * On a key's first use, the key is appended to the order list and an empty bucket is created.
    * The stored list itself is returned, so entries a caller adds to it are seen by later b calls.
    */
   public final synchronized List<c_2.a_2<?, ?>> a(String key) {
      if (!this.a.contains(key)) {
         this.a.add(key);
      }

      List<c_2.a_2<?, ?>> list = this.b.get(key);
      if (list == null) {
         list = new ArrayList();
         this.b.put(key, list);
      }

      return list;
   }

   // Collects, without duplicates, the target classes of all entries that accept the given pair of types
   public synchronized <T, R> List<Class<R>> b(Class<T> from, Class<R> to) {
      ArrayList<Class<R>> result = new ArrayList();
      Iterator keyIterator = this.a.iterator();

      // Result order follows the key order from a, then the entry order within each bucket. A
      // class already collected from an earlier entry is skipped.
      while(keyIterator.hasNext()) {
         String key = (String)keyIterator.next();
         List<c_2.a_2<?, ?>> list = this.b.get(key);
         if (list != null) {
            Iterator entryIterator = list.iterator();

            while(entryIterator.hasNext()) {
               c_2.a_2 entry = (c_2.a_2)entryIterator.next();
               if (entry.a(from, to) && !result.contains(entry.b)) {
                  result.add(entry.b);
               }
            }
         }
      }

      return result;
   }

   public static class a_2<T, R> {
      public final Class<T> a;
      public final Class<R> b;
      public final ResourceDecoder<T, R> c;

      public a_2(Class<T> a, Class<R> b, ResourceDecoder<T, R> c) {
         this.a = a;
         this.b = b;
         this.c = c;
      }

      /**
       * For example, an entry for InputStream to Bitmap matches fromType FileInputStream with
       * toType Object, because both assignability checks hold. It does not match a fromType of
       * String.
       */
      public boolean a(Class<?> fromType, Class<?> toType) {
         return this.a.isAssignableFrom(fromType) && toType.isAssignableFrom(this.b);
      }
   }
}
