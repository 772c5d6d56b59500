/*
 * Base fragment that shows a list of FaceItem objects. It gets its FacesViewModel through the
 * activity's ViewModelStore and default factory. When the view is created it observes the faces
 * LiveData and calls loadFaces, and any media result received later triggers another load.
 * Subclasses supply the adapter and view setup, and TemplateAdapter reads the same lazily created
 * list returned by getItems.
 */
package app.jalrarix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;

import java.util.List;

import app.action.MediaResult;
import adapter.ItemViewHolder;
import app.face.FaceItem;
import app.raldera.FacesViewModel;

import camera.control.CallbackDispatcher;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

@SuppressLint({"NotifyDataSetChanged"})
public abstract class BaseTemplateFragment extends BaseFragment {
   public final kotlin.Lazy viewModel;
   public final kotlin.Lazy list;

   public static final int DEFAULT_INDEX = 0;

   public abstract BaseTemplateFragment.TemplateAdapter createAdapter();

   public BaseTemplateFragment() {
      // Because both the store and the factory come from the host activity, every fragment of that
      // activity that asks for FacesViewModel gets the same instance.
      kotlin.Lazy target = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FacesViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
      this.viewModel = target;
      // The backing list is created as an empty ArrayList the first time getItems is called, and
      // that same instance is returned afterwards.
      this.list = LazyKt.lazy(WorksListFactory.INSTANCE);
   }

   public final List<FaceItem> getItems() {
      return (List)this.list.getValue();
   }

   public final FacesViewModel getViewModel() {
      return (FacesViewModel)this.viewModel.getValue();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public boolean isRefreshEnabled() {
      return false;
   }

   @Override
   public void navigateBack() {
      // Back navigation finishes the whole host activity instead of popping this fragment.
      this.requireActivity().finish();
   }

   @Override
   public void onResultReceived(MediaResult result) {
      // Any result reloads the faces, whatever the result contains.
      this.getViewModel().loadFaces();
   }

   public abstract void setupViews();

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
      // and is not registered twice if the view is recreated.
      this.getViewModel().getFaces().observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this, 7));
      // The load is requested after the observer is registered.
      this.getViewModel().loadFaces();
   }

   public abstract class TemplateAdapter extends RecyclerView.Adapter<ItemViewHolder> {

      /**
       * Positions outside the list return null instead of throwing.
       */
      public FaceItem getItem(int position) {
         FaceItem item;
         if(position >= 0 && position < BaseTemplateFragment.this.getItems().size()) {
            item = (FaceItem)BaseTemplateFragment.this.getItems().get(position);
         } else {
            item = null;
         }

         return item;
      }

      @Override
      public int getItemCount() {
         return BaseTemplateFragment.this.getItems().size();
      }

      @Override
      public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         // Every view type uses the same item layout.
         return ItemViewHolder.create(parent, R.layout.layout_dialog_face_item);
      }
   }
}
