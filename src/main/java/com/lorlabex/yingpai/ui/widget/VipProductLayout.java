package com.lorlabex.yingpai.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.EmptyAdapterFactory;
import app.ui.VipProductAdapter;

import c3.b_2;

import adapter.DefaultItem;

import decoration.ItemSpacing;
import decoration.SpacingItemDecoration;

import java.util.List;

import nc.c_2;

import dimens.DimenUtils;

import oc.k_2;

import w8.fb_2;

@SuppressLint("NotifyDataSetChanged")
public final class VipProductLayout extends RecyclerView {
    public w_2<Product> currentProduct = new w_2<>();

    /** Adapter, created lazily on first use. */
    public final c_2 vipAdapterHolder =
        fb_2.v(EmptyAdapterFactory.INSTANCE);


    public VipProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_2.g(context, "context");
        // Items can scroll into the padding instead of being clipped at the padded edge.
        setClipToPadding(false);
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Horizontal padding at both ends, repeated as item spacing below
        int left_right = (int) DimenUtils.dpToPx(10);
        setPadding(left_right,0,left_right,0);

        ItemSpacing itemSpacing = new ItemSpacing();
        // Only left and right insets change; top and bottom keep their current values.
        itemSpacing.insets.set(
            left_right,
            itemSpacing.insets.top,
            left_right,
            itemSpacing.insets.bottom);

        addItemDecoration(new SpacingItemDecoration(itemSpacing));
        // Product must be registered before the adapter is attached so it can bind those items.
        getVipAdapter().register(Product.class, new VipProductAdapter(this));
        setAdapter(getVipAdapter());
    }

    public static final DefaultItem access$getVipAdapter(VipProductLayout recyclerView) {
        return recyclerView.getVipAdapter();
    }

    private DefaultItem getVipAdapter() {
        return (DefaultItem) vipAdapterHolder.getValue();
    }

    /**
     * A product with selectedId wins, else the first default product, else the first item.
     */
    public final void submitProducts(List<? extends Product> items, String selectedId) {
        b_2.g(items, "items");
        Product found = null;
        // A selectedId with no match skips the default search and goes straight to the first item.
        if (selectedId != null) {
            // the product with the selected id
            for (Product product : items) {
                if (b_2.a(product.getId(), selectedId)) {
                    found = product;
                    break;
                }
            }
        } else {
            // the default product
            for (Product product : items) {
                if (product.isDefault()) {
                    found = product;
                    break;
                }
            }
        }
        // fallback to 1st
        currentProduct.j(found == null ? k_2.O(items) : found);

        getVipAdapter().submitItems(items);

        // scroll the `current-product` to view
        Product product = currentProduct.d();
        // Null when no product was chosen, so there is nothing to scroll to.
        if (product != null) {
            // Uses equals and gives -1 when the chosen product is not in items, so nothing
            // scrolls.
            int i = items.indexOf(product);
            if (i >= 0)
                scrollToPosition(i);
        }
    }


    public final Product getCurrentProduct() {
        return currentProduct.d();
    }

    public final LiveData<Product> getLiveCurrentProduct() {
        return currentProduct;
    }
}
