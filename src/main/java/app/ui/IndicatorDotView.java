/*
 * Draws a banner's page indicator as a row of circles on a rounded dark background, with the
 * current page drawn in the selected width and colour. onMeasure sizes the view from the banner
 * config and hides it when there is at most one page. onDraw relies on the radii, especially
 * maxRadius, that onMeasure stores.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import com.lorlabex.yingpai.R;
import com.youth.banner.indicator.BaseIndicator;

import dimens.DimenUtils;

import app.util.collect.CommonUtils;

public final class IndicatorDotView extends BaseIndicator {
    /**
     * The larger of the two radii, set only in onMeasure; onDraw uses it so the centres of all
     * dots, large and small, sit on one horizontal line.
     */
    public int maxRadius;
    public int normalRadius;
    public int selectedRadius;

    // Bit 4 of mask set means no style attribute was given.
    public IndicatorDotView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, (AttributeSet) null, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.setBackgroundResource(R.drawable.shape_black77_round);
        int padding = MathKt.roundToInt(DimenUtils.dp(3));
        this.setPadding(padding, padding, padding, padding);
        // Integer halving means a width of 11 gives a radius of 5.
        this.normalRadius = this.config.getNormalWidth() / 2;
        this.selectedRadius = this.config.getSelectedWidth() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int count = this.config.getIndicatorSize();
        if (count > 1) {
            float left = (float) this.getPaddingStart();

            // With normal width 10, selected width 20, spacing 6, left padding 3 and page 1
            // current, the centres fall at 8, 29 and 50 while left steps 3, 19, 45.
            for (int i = 0; i < count; i++) {
                this.mPaint.setColor(this.config.getCurrentPosition() == i ? this.config.getSelectedColor() : this.config.getNormalColor());
                int width = this.config.getCurrentPosition() == i ? this.config.getSelectedWidth() : this.config.getNormalWidth();
                float dotRadius = (float) (this.config.getCurrentPosition() == i ? this.selectedRadius : this.normalRadius);
                float centerX = left + dotRadius;
                float centerY = (float) this.maxRadius + (float) this.getPaddingTop();
                canvas.drawCircle(centerX, centerY, dotRadius, this.mPaint);
                left += (float) (width + this.config.getIndicatorSpace());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = this.config.getIndicatorSize();
        // With one page or none the view is hidden and keeps the size that super.onMeasure set.
        if (count <= 1) {
            CommonUtils.hideView(this);
        } else {
            CommonUtils.showView(this);
            this.normalRadius = this.config.getNormalWidth() / 2;
            this.selectedRadius = this.config.getSelectedWidth() / 2;
            this.maxRadius = this.selectedRadius < this.normalRadius ? this.normalRadius : this.selectedRadius;
            // With 3 dots, normal width 10, selected width 20, spacing 6 and 3px padding on each
            // side, width is 12 + 20 + 20 + 6 = 58 and height is 20 + 6 = 26.
            int totalWidth = this.config.getIndicatorSpace() * (count - 1) + this.config.getSelectedWidth() + this.config.getNormalWidth() * (count - 1) + this.getPaddingStart() + this.getPaddingEnd();
            int maxDotWidth = this.config.getNormalWidth() < this.config.getSelectedWidth() ? this.config.getSelectedWidth() : this.config.getNormalWidth();
            int totalHeight = maxDotWidth + this.getPaddingTop() + this.getPaddingBottom();
            this.setMeasuredDimension(totalWidth, totalHeight);
        }
    }
}
