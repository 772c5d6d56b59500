/*
 * RecyclerView decoration for the template thumbnail strip that sets only horizontal offsets per
 * item, looking up the item count through the fragment's thumbnail adapter on every call.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

import dimens.DimenUtils;

public final class TemplateGalleryItemDecoration extends RecyclerView.ItemDecoration {
    public final TemplateGalleryFragment fragment;

    public TemplateGalleryItemDecoration(TemplateGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The first item gets a wider left gap, the last one a wider right gap.
        int left;
        int right;
        if (childAdapterPosition == 0) {
            left = MathKt.roundToInt(DimenUtils.dpToPx(25));
            right = 0;
        } else if (childAdapterPosition == TemplateGalleryFragment.getThumbnailAdapter(this.fragment).getItemCount() - 1) {
            left = MathKt.roundToInt(DimenUtils.dpToPx(10));
            right = MathKt.roundToInt(DimenUtils.dpToPx(25));
        } else {
            left = MathKt.roundToInt(DimenUtils.dpToPx(10));
            right = 0;
        }
        // Top and bottom offsets stay zero; the dp values are rounded to whole pixels.
        outRect.set(left, 0, right, 0);
    }
}
