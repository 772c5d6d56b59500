/*
 * ImageView that can force a width-to-height ratio. After a normal measure pass it recomputes
 * whichever side is flexible (AT_MOST or UNSPECIFIED) from the other, fixed side, then measures
 * again with both sides EXACTLY.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.collections.ArraysKt;

public final class AspectRatioImageView extends AppCompatImageView {

    // Measure modes in which a side may follow the aspect ratio
    public final Integer[] measureModes = {MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED};

    /**
     * Width divided by height; zero, the default, or less disables the adjustment.
     */
    public float aspectRatio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectRatio <= 0f) return;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        boolean isWrappedWidth = ArraysKt.contains(measureModes, widthMode);
        int measuredWidth = getMeasuredWidth();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        boolean isWrappedHeight = ArraysKt.contains(measureModes, heightMode);
        int measuredHeight = getMeasuredHeight();

        if (isWrappedWidth && !isWrappedHeight) {
            // Example: ratio 1.5 with a fixed height of 200 px gives width 300, and the other
            // branch with a fixed width of 300 gives height 200. If both sides or neither side are
            // flexible, the first-pass sizes are kept.
            measuredWidth = (int) (measuredHeight * aspectRatio);
        } else if (isWrappedHeight && !isWrappedWidth) {
            measuredHeight = (int) (measuredWidth / aspectRatio);
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        );
    }

    /**
     * Non-positive or unchanged ratios are ignored, so a layout pass is requested only on a real
     * change.
     */
    public final void setImageAspectRatio(float ratio) {
        if (ratio > 0f && ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }
}
