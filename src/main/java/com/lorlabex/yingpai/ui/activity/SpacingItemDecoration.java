/*
 * Adds a fixed top offset of spacing pixels to every RecyclerView item, the first included. For
 * example, with spacing 30, three rows sit 30 px apart and 30 px below the list's top.
 */
package com.lorlabex.yingpai.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, spacing, 0, 0);
    }
}
