package app.jalrarix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;

import java.util.List;

import app.action.MediaResult;
import app.adapter.ItemViewHolder;
import app.face.FaceItem;
import app.raldera.FacesViewModel;

import camera.control.CallbackDispatcher;

import w8.fb_2;

@SuppressLint({"NotifyDataSetChanged"})
public abstract class BaseTemplateFragment extends BaseFragment {
   public final nc.c_2 viewModel;
   public final nc.c_2 list;

   public static final int DEFAULT_INDEX = 0;

   public abstract BaseTemplateFragment.TemplateAdapter createAdapter();

   public BaseTemplateFragment() {
      // The view model comes from the hosting activity's store and factory, so every fragment of
      // that activity shares it.
      nc.c_2 target = androidx.fragment.app.o0_2.b(this, yc.q_2.a(FacesViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
      this.viewModel = target;
      // Created lazily on first access. getItems() always returns this same mutable list.
      this.list = fb_2.v(WorksListFactory.INSTANCE);
   }

   public final List<FaceItem> getItems() {
      return (List)this.list.getValue();
   }

   public final FacesViewModel getViewModel() {
      return (FacesViewModel)this.viewModel.getValue();
   }

   @Override
   public void O() {
      this.D = true;
      // The view model is activity-scoped, so this cancels its jobs for every fragment sharing it.
      this.getViewModel().getJobs().cancel();
   }

   @Override
   public boolean isRefreshEnabled() {
      return false;
   }

   @Override
   public void navigateBack() {
      this.g0().finish();
   }

   // Any received result reloads the faces, whatever its content.
   @Override
   public void onResultReceived(MediaResult result) {
      this.getViewModel().loadFaces();
   }

   public abstract void setupViews();

   @Override
   public void Z(View view, Bundle savedInstanceState) {
      c3.b_2.g(view, "view");
      // The observer is registered before loadFaces() so the loaded faces reach it.
      this.getViewModel().getFaces().e(this.E(), new CallbackDispatcher(this, 7));
      this.getViewModel().loadFaces();
   }

   public abstract class TemplateAdapter extends RecyclerView.Adapter<ItemViewHolder> {

      /**
       * Returns null for any position outside the list instead of throwing.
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
         c3.b_2.g(parent, "parent");
         return ItemViewHolder.create(parent, R.layout.layout_dialog_face_item);
      }
   }
}
