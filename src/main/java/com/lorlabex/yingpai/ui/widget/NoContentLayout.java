/*
 * Vertical, centered empty-state view that inflates an icon and a text view into itself and keeps
 * them in a SimpleBinding. It exposes setters for the icon and text. It also carries an adapter
 * data observer, built with this layout, which setupWithAdapter registers on a RecyclerView
 * adapter; RefreshContainerLayout reads the stored adapter and observer to unregister it.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SimpleBinding;

import com.lorlabex.yingpai.R;

import app.util.collect.CommonUtils;

import app.ui.EmptyStateObserver;

public final class NoContentLayout extends LinearLayout {

    public NoContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_content, this, true);
        // Holds the ID of the view being looked up, so the exception below names the first one not
        // found.
        int missingId = R.id.no_content_icon;
        ImageView icon = (ImageView) CommonUtils.findChildViewById(root, R.id.no_content_icon);
        if (icon != null) {
            missingId = R.id.no_content_text;
            TextView text = (TextView) CommonUtils.findChildViewById(root, R.id.no_content_text);
            if (text != null) {
                // The binding order matters: firstView is the icon and secondView the text, which
                // the setters cast back.
                binding = new SimpleBinding(root, icon, text);
                adapterObserver = new EmptyStateObserver(this);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Set only by setupWithAdapter and null until then.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    public final RecyclerView.AdapterDataObserver adapterObserver;

    public final SimpleBinding binding;

    public final void setIcon(int resId) {
        ((ImageView) binding.firstView).setImageResource(resId);
    }

    public final void setText(int resId) {
        ((TextView) binding.secondView).setText(resId);
    }

    public final void setText(CharSequence text) {
        ((TextView) binding.secondView).setText(text);
    }

    /**
     * RefreshContainerLayout.unregisterAdapterObserver removes the observer again, using the
     * adapter stored here.
     */
    public final void setupWithAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        adapter.registerAdapterDataObserver(adapterObserver);
        this.adapter = adapter;
    }
}
