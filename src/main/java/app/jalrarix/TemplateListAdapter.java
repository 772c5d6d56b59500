/*
 * RecyclerView adapter over a lazily created list of Template objects, where subclasses choose the
 * row layout through getLayoutId. Binding loads the template image by its sign with Glide, using a
 * crossfade and center crop. It clips the image to rounded corners and shows or hides the VIP
 * icon. The layout must contain views with the ids template_image and vip_icon.
 */
package app.jalrarix;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;

import java.util.List;
import java.util.Objects;

import adapter.ItemViewHolder;
import app.model.Template;
import app.net.ApiFactory;
import dimens.DimenUtils;
import ui.RoundOutlineProvider;
import app.util.collect.CommonUtils;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public abstract class TemplateListAdapter extends RecyclerView.Adapter {
   private final kotlin.Lazy items = LazyKt.lazy(TemplateListFactory.INSTANCE);

   public TemplateListAdapter(Context context) {
   }

   public abstract int getLayoutId();

   public final Template getItem(int position) {
      Template template;
      // getItem returns null for positions outside the list, while onBindViewHolder reads the list
      // directly and relies on RecyclerView passing a valid position.
      if(position >= 0 && position < this.getItemCount()) {
         template = (Template)this.getItems().get(position);
      } else {
         template = null;
      }

      return template;
   }

   @Override
   public int getItemCount() {
      return this.getItems().size();
   }

   public final List<Template> getItems() {
      return (List)this.items.getValue();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Template template = (Template)this.getItems().get(position);
      Intrinsics.checkNotNullParameter(template, "item");
      ImageView image = holder.getView(R.id.template_image);
      String sign = template.getImageSign();
      // The corner radius comes from DimenUtils.dpToPx(10), and the else branch runs only when
      // that value is not positive.
      float radius = DimenUtils.dpToPx(10);
      Intrinsics.checkNotNullParameter(sign, "sign");
      if(radius > 0.0F) {
         // The outline follows the view's width and height once it is laid out.
         image.setOutlineProvider(new RoundOutlineProvider(image.getWidth(), image.getHeight(), radius));
         image.setClipToOutline(true);
      } else {
         image.setClipToOutline(false);
      }

      // The image URL is built from the template's sign by ApiFactory.toImageUrl.
      RequestBuilder<Drawable> request = Glide.with(image.getContext()).load(ApiFactory.INSTANCE.toImageUrl(sign)).transition(DrawableTransitionOptions.withCrossFade());
      Objects.requireNonNull(request);
      request.optionalCenterCrop()
            .into(image);
      boolean vip = template.isVip();
      ImageView vipIcon = holder.getView(R.id.vip_icon);
      // Holders are recycled, so the icon must be hidden explicitly for non-VIP items, or a reused
      // row would keep the icon of an earlier VIP item.
      if(vip) {
         CommonUtils.showView(vipIcon);
      } else {
         CommonUtils.hideView(vipIcon);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is ignored, and every row uses getLayoutId.
      return ItemViewHolder.create(parent, this.getLayoutId());
   }
}
