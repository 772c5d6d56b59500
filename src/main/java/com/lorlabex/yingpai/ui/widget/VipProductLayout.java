/*
 * Shows products in a horizontally scrolling list and tracks which one is current. The constructor
 * sets up the layout manager, padding, spacing and a lazily created adapter that binds Product
 * items through VipProductAdapter. setProducts chooses the current product, hands the list to the
 * adapter and scrolls to that product. The choice lives in a LiveData, so observers of
 * getLiveCurrentProduct see both this choice and later taps through setCurrentProduct.
 */
package com.lorlabex.yingpai.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.EmptyAdapterFactory;
import app.ui.VipProductAdapter;

import kotlin.jvm.internal.Intrinsics;

import adapter.DefaultItem;

import decoration.ItemSpacing;
import decoration.SpacingItemDecoration;

import java.util.List;

import kotlin.Lazy;

import dimens.DimenUtils;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

@SuppressLint("NotifyDataSetChanged")
public final class VipProductLayout extends RecyclerView {
    private final MutableLiveData<Product> currentProduct = new MutableLiveData<>();

    /** Adapter, created lazily on first use. */
    public final Lazy vipAdapterHolder =
        LazyKt.lazy(EmptyAdapterFactory.INSTANCE);


    public VipProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With clipping off, items scroll through the 10dp side padding instead of being cut at
        // its edge.
        setClipToPadding(false);
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Horizontal padding at both ends, repeated as item spacing below
        int left_right = (int) DimenUtils.dpToPx(10);
        setPadding(left_right,0,left_right,0);

        ItemSpacing itemSpacing = new ItemSpacing();
        // Only the left and right insets change, to the same 10dp; top and bottom keep their
        // existing values.
        itemSpacing.insets.set(
            left_right,
            itemSpacing.insets.top,
            left_right,
            itemSpacing.insets.bottom);

        addItemDecoration(new SpacingItemDecoration(itemSpacing));
        getVipAdapter().register(Product.class, new VipProductAdapter(this));
        setAdapter(getVipAdapter());
    }

    public static final DefaultItem access$getVipAdapter(VipProductLayout recyclerView) {
        return recyclerView.getVipAdapter();
    }

    private DefaultItem getVipAdapter() {
        return (DefaultItem) vipAdapterHolder.getValue();
    }

    public final void setProducts(List<? extends Product> items, String selectedId) {
        Intrinsics.checkNotNullParameter(items, "items");
        // A selectedId that matches no item falls back to the first item, not to the default one.
        Product found = null;
        if (selectedId != null) {
            // the product with the selected id
            for (Product product : items) {
                if (Intrinsics.areEqual(product.getId(), selectedId)) {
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
        currentProduct.setValue(found == null ? CollectionsKt.firstOrNull(items) : found);

        getVipAdapter().submitItems(items);

        // scroll the `current-product` to view
        Product product = currentProduct.getValue();
        if (product != null) {
            // Scrolling happens after submitItems, so the position refers to the list just handed
            // to the adapter.
            int i = items.indexOf(product);
            if (i >= 0)
                scrollToPosition(i);
        }
    }


    public final Product getCurrentProduct() {
        return currentProduct.getValue();
    }

    /** Selects the product (a tap on its item). */
    public final void setCurrentProduct(Product product) {
        // MutableLiveData.setValue must be called on the main thread; observers of
        // getLiveCurrentProduct are notified with the new product.
        currentProduct.setValue(product);
    }

    public final LiveData<Product> getLiveCurrentProduct() {
        return currentProduct;
    }
}
