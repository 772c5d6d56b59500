package app.jalrarix;

import androidx.fragment.app.n_2;
import androidx.lifecycle.n0_2;

public final class ViewModelStoreSupplier extends yc.i_2 implements xc.a_2 {
   public final n_2 fragment;

   public ViewModelStoreSupplier(n_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Uses the hosting activity's store, so the view model outlives the fragment and is shared
    * across the activity.
    */
   @Override
   public Object a() {
      n0_2 store = this.fragment.g0().k();
      c3.b_2.f(store, "requireActivity().viewModelStore");
      return store;
   }
}
