/*
 * Binds Product rows of the payment options list: title, description, a subscribe badge shown only
 * for SUBSCRIBE products, and a selected state when the row's product matches the layout's current
 * product. Each row's click goes to an OptionClickListener of kind 2 that holds the layout and the
 * product.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.OptionClickListener;
import app.model.Product;
import payment.ProductType;

import kotlin.jvm.internal.Intrinsics;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.VipProductLayout;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

public final class VipProductAdapter extends ItemAdapter<Product> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay_conf_item;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object data) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Product item = (Product) data;
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder.setText(R.id.conf_title, item.getTitle());
        viewHolder.setText(R.id.conf_desc, item.getDescription());
        boolean notSubscribe = item.getType() != ProductType.SUBSCRIBE;
        View subscribeView = viewHolder.findView(R.id.is_subscribe);
        if (subscribeView != null) {
            // Visibility 8 is GONE and 0 is VISIBLE; if the badge view is absent, this step is
            // skipped.
            subscribeView.setVisibility(notSubscribe ? 8 : 0);
        }

        // Intrinsics.areEqual compares with equals and accepts a null current product.
        viewHolder.itemView.setSelected(Intrinsics.areEqual(item, this.layout.getCurrentProduct()));
        VipProductLayout productLayout = this.layout;
        OptionClickListener listener = new OptionClickListener(productLayout, item, 2);
        viewHolder.view.setOnClickListener(listener);
    }

    /**
     * Supplies the current product for the selection check and is passed to each row's click
     * listener.
     */
    public final VipProductLayout layout;

    public VipProductAdapter(VipProductLayout layout) {
        super();
        this.layout = layout;
    }
}
