/*
 * Wraps a Guava Supplier so that a successful result is computed once, using double-checked
 * locking on this instance. After that first success, the delegate is released and the stored
 * value is returned.
 */
package app.wire;

import com.google.common.base.Supplier;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Supplier {
   @CheckForNull
   public volatile Supplier delegate;

   public MemoizingSupplier(Supplier delegate) {
      this.delegate = delegate;
   }

   /**
    * Volatile so the unlocked first check sees a value that was written before this flag was set
    * to true.
    */
   public volatile boolean initialized;
   public Object value;

   /** The first call asks the delegate and keeps its value; the delegate is then let go. */
   @Override
   public final Object get() {
      if (!initialized) {
         synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // call the delegate only once.
            if (!initialized) {
               // If the delegate throws, nothing is stored and initialized stays false, so the
               // next call tries again.
               Object computed = delegate.get();
               value = computed;
               initialized = true;
               delegate = null;
               return computed;
            }
         }
      }
      return value;
   }

   @Override
   public final String toString() {
      // Read once into a local, because a concurrent get may clear the field between a null check
      // and its use.
      Object current = this.delegate;
      String description;
      if (current == null) {
         description = "<supplier that returned null>";
      } else {
         description = current.toString();
      }

      // 19 is the 18 characters of the prefix plus the closing parenthesis, so only the
      // description's length adds to it.
      StringBuilder builder = new StringBuilder(description.length() + 19);
      builder.append("Suppliers.memoize(");
      builder.append(description);
      builder.append(")");
      return builder.toString();
   }
}
