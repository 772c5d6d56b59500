package app.deeplink;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The sender of a deep-link request: a Fragment or a Context (kind 0), or a named token (kind 13,
 * printed as "<name>"). The library roles R8 had merged into this class are in ServiceWrapperRoles.
 */
public class ServiceWrapper {
   public final Object delegate;
   // selects the role this instance plays; toString reads 13, the int constructor handles 14 and 15
   public int kind;

   public Context getContext() {
      Object target = this.delegate;
      Context context = null;
      if (target instanceof Fragment) {
         // Returns null for a delegate that is neither a Fragment nor a Context.
         context = ((Fragment) target).getContext();
      } else if (target instanceof Context) {
         context = (Context) target;
      }
      return context;
   }

   public String toString() {
      switch(kind) {
      case 13:
         // The delegate must be a String here; "abc" prints as "<abc>".
         StringBuilder var1 = new StringBuilder();
         var1.append('<');
         var1.append((String)this.delegate);
         var1.append('>');
         return var1.toString();
      default:
         return super.toString();
      }
   }

   public ServiceWrapper(Object delegate) {
      this.kind = 0;
      this.delegate = delegate;
   }

   public ServiceWrapper(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }
}
