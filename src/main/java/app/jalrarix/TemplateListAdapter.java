package app.jalrarix;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;

import java.util.List;
import java.util.Objects;

import app.adapter.ItemViewHolder;
import app.model.Template;
import app.net.ApiFactory;
import app.ui.DimenUtils;
import app.ui.RoundOutlineProvider;
import app.view.ViewUtils;

import w8.fb_2;

public abstract class TemplateListAdapter extends RecyclerView.Adapter {
   /**
    * Created lazily on first access and shared by getItem, getItemCount and onBindViewHolder.
    */
   public final nc.c_2 items = fb_2.v(TemplateListFactory.INSTANCE);

   /**
    * context is not used.
    */
   public TemplateListAdapter(Context context) {
   }

   public abstract int getLayoutId();

   public final Template getItem(int position) {
      Template template;
      // Returns null for any position outside the list. onBindViewHolder does not use this check,
      // so it needs a valid position.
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
      c3.b_2.g(holder, "holder");
      Template template = (Template)this.getItems().get(position);
      c3.b_2.g(template, "item");
      ImageView image = holder.getView(R.id.template_image);
      String sign = template.getSign();
      // The corner radius is 10dp in pixels. Only a positive radius enables clipping.
      float radius = DimenUtils.dpToPx(10);
      c3.b_2.g(sign, "sign");
      if(radius > 0.0F) {
         // The outline is built from the view's width and height at bind time.
         image.setOutlineProvider(new RoundOutlineProvider(image.getWidth(), image.getHeight(), radius));
         image.setClipToOutline(true);
      } else {
         image.setClipToOutline(false);
      }

      // The template image is loaded from the URL derived from the template's sign.
      f4.a_2 request = com.bumptech.glide.b_2.e(image.getContext()).n(ApiFactory.INSTANCE.toImageUrl(sign)).D(y3.d_2.b());
      Objects.requireNonNull(request);
      ((com.bumptech.glide.h_2) ((com.bumptech.glide.h_2) request.r(w3.l_2.c, new w3.h_2()))
            .p(m3.j_2.class, new m3.l_2(new w3.h_2()), false)).A(image);
      boolean vip = template.isVip();
      ImageView vipIcon = holder.getView(R.id.vip_icon);
      // The icon is set on every bind because recycled holders keep the previous item's
      // visibility.
      if(vip) {
         ViewUtils.show(vipIcon);
      } else {
         ViewUtils.hide(vipIcon);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      c3.b_2.g(parent, "parent");
      // The layout comes from the subclass through getLayoutId().
      return ItemViewHolder.create(parent, this.getLayoutId());
   }
}
