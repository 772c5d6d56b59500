/*
 * Container that inflates a pull-to-refresh SmartRefreshLayout, a RecyclerView and a
 * NoContentLayout into itself and exposes them through final fields. The views are looked up one
 * by one and stored in a SimpleBinding, from which the fields are read back; a missing view aborts
 * construction. unregisterAdapterObserver undoes NoContentLayout.setupWithAdapter by removing the
 * observer from the adapter it was registered on.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.collect.CommonUtils;

import bindings.SimpleBinding;

public final class RefreshContainerLayout extends ConstraintLayout {

    public RefreshContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_container, this, true);
        // Tracks which lookup is in progress so the exception names it: no_content_layout first,
        // then recyclerView, then refreshLayout.
        int missingId = R.id.no_content_layout;
        NoContentLayout noContent = (NoContentLayout) CommonUtils.findChildViewById(root, R.id.no_content_layout);
        if (noContent != null) {
            missingId = R.id.recyclerView;
            RecyclerView list = (RecyclerView) CommonUtils.findChildViewById(root, R.id.recyclerView);
            if (list != null) {
                missingId = R.id.refreshLayout;
                SmartRefreshLayout refresh = (SmartRefreshLayout) CommonUtils.findChildViewById(root, R.id.refreshLayout);
                if (refresh != null) {
                    // firstView is the empty-state layout, secondView the list and thirdView the
                    // refresh layout; the casts below and in unregisterAdapterObserver depend on
                    // this order.
                    binding = new SimpleBinding(root, noContent, list, refresh);
                    refreshLayout = (SmartRefreshLayout) binding.thirdView;
                    recyclerView = (RecyclerView) binding.secondView;
                    noContentLayout = (NoContentLayout) binding.firstView;
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SimpleBinding binding;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final NoContentLayout noContentLayout;

    /**
     * Does nothing if setupWithAdapter was never called; otherwise the observer is removed from
     * whichever adapter was stored last.
     */
    public final void unregisterAdapterObserver() {
        NoContentLayout layout = (NoContentLayout) binding.firstView;
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = layout.adapter;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(layout.adapterObserver);
        }
    }

    public final NoContentLayout getNoContentLayout() {
        return noContentLayout;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
