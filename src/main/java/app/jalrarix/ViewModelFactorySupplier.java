package app.jalrarix;

import androidx.fragment.app.n_2;
import androidx.lifecycle.j0_2;

public final class ViewModelFactorySupplier extends yc.i_2 implements xc.a_2 {
   public final n_2 fragment;

   public ViewModelFactorySupplier(n_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Uses the hosting activity's default factory, matching the store from ViewModelStoreSupplier.
    */
   @Override
   public Object a() {
      j0_2 factory = this.fragment.g0().g();
      c3.b_2.f(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
