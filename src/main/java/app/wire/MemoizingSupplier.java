package app.wire;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Supplier {
   @CheckForNull
   public volatile Supplier delegate;

   public MemoizingSupplier(Supplier delegate) {
      this.delegate = delegate;
   }

   @Override
   public final String toString() {
      Object current = this.delegate;
      String description;
      if (current == null) {
         description = "<supplier that returned null>";
      } else {
         description = current.toString();
      }

      StringBuilder builder = new StringBuilder(description.length() + 19);
      builder.append("Suppliers.memoize(");
      builder.append(description);
      builder.append(")");
      return builder.toString();
   }
}
