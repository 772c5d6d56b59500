/*
 * Draws a circular progress indicator: a background ring, a progress arc starting at the top, and
 * centered text that is either the progress number followed by a percent sign or a custom string.
 * Each style setter stores its value and pushes it into one of several lazily created Paint
 * objects, which are built by factories given this view. setProgress redraws at once, while
 * setProgressSmooth drives a shared ProgressBarAnimation that calls setProgress on every frame.
 * That animation is cancelled on detach.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.math.MathKt;

import dimens.DimenUtils;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.ui.CircleHolderFactory;
import app.ui.CircleTextPaintFactory;
import app.ui.ProgressArcPaintFactory;
import app.ui.ProgressPaintFactory;
import app.ui.TitlePaintFactory;

public final class CircleProgressView extends View {

    /**
     * Inner class, so each frame calls the enclosing view's setProgress; one lazily created
     * instance is reused for every smooth update.
     */
    public final class ProgressBarAnimation extends Animation {

        public int fromProgress;

        public int toProgress;

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation: going from 20 to 80 at interpolatedTime 0.5 gives 60 * 0.5 +
            // 20 = 50, truncated to an int.
            setProgress((int) ((toProgress - fromProgress) * interpolatedTime + fromProgress));
        }

    }

    /**
     * Reused by onDraw to measure the text, so no Rect is allocated per frame.
     */
    public final Rect textBounds = new Rect();

    /* Configurable properties */

    public int progressBgColor = Color.WHITE;

    public float progressBgAlpha = 0.3f;

    public float progressBgStrokeWidth = DimenUtils.dpToPx(5);
    /**
     * Getting the value builds the Paint on first use; each setter below writes into it, so later
     * draws pick up the change.
     */
    public final Lazy progressBgPaint = LazyKt.lazy(new ProgressPaintFactory(this, 0));

    /**
     * setProgressColor applies only the first color to the paint; an empty array there throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] progressColor = new int[]{Color.WHITE};

    public float progressStrokeWidth = DimenUtils.dpToPx(5);
    public final Lazy progressPaint = LazyKt.lazy(new ProgressArcPaintFactory(this));

    public int textColor = Color.WHITE;

    public float textSize = DimenUtils.spToPx(30);

    public Typeface typeface = Typeface.DEFAULT_BOLD;

    public final Lazy textPaint = LazyKt.lazy(new TitlePaintFactory(this));

    public final Lazy percentTextPaint = LazyKt.lazy(new CircleTextPaintFactory(this));

    /**
     * When null, onDraw shows the progress number followed by a percent sign; otherwise it shows
     * this text alone.
     */
    public String progressText = null;

    public final Lazy progressBarAnimation = LazyKt.lazy(new CircleHolderFactory(this));

    /**
     * Not clamped: onDraw sweeps 360 * progress / 100 degrees, so 25 draws a quarter ring and
     * values above 100 keep sweeping.
     */
    public int progress = 0;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Minimum size of 100dp on each side, rounded to whole pixels.
        setMinimumWidth(MathKt.roundToInt(DimenUtils.dpToPx(100)));
        setMinimumHeight(MathKt.roundToInt(DimenUtils.dpToPx(100)));
    }

    private final Paint getProgressBgPaint() {
        return (Paint)progressBgPaint.getValue();
    }

    public final int getProgressBgColor() {
        return progressBgColor;
    }

    public final void setProgressBgColor(int value) {
        progressBgColor = value;
        getProgressBgPaint().setColor(progressBgColor);
    }

    /**
     * Transparency of the background circle
     * @return alpha (0.0-1.0)
     */
    public final float getProgressBgAlpha() {
        return progressBgAlpha;
    }

    /**
     * @param value Alpha (0.0-1.0)
     */
    public final void setProgressBgAlpha(float value) {
        progressBgAlpha = value;
        // Alpha maps onto 0-255: the default 0.3 gives 255 * 0.3, just over 76.5, which rounds to
        // 77.
        getProgressBgPaint().setAlpha(MathKt.roundToInt(255 * progressBgAlpha));
    }

    public final float getProgressBgStrokeWidth() {
        return progressBgStrokeWidth;
    }

    public final void setProgressBgStrokeWidth(float value) {
        progressBgStrokeWidth = value;
        getProgressBgPaint().setStrokeWidth(progressBgStrokeWidth);
    }

    private final Paint getProgressPaint() {
        return (Paint)progressPaint.getValue();
    }

    public final int[] getProgressColor() {
        return progressColor;
    }

    public final void setProgressColor(int[] value) {
        progressColor = value;
        getProgressPaint().setColor(progressColor[0]);
    }

    public final float getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    public final void setProgressStrokeWidth(float value) {
        progressStrokeWidth = value;
        getProgressPaint().setStrokeWidth(progressStrokeWidth);
    }

    private final Paint getTextPaint() {
        return (Paint)textPaint.getValue();
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int value) {
        textColor = value;
        getTextPaint().setColor(textColor);
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setTextSize(float value) {
        textSize = value;
        getTextPaint().setTextSize(textSize);
    }

    public final Typeface getTypeface() {
        return typeface;
    }

    public final void setTypeface(Typeface value) {
        typeface = value;
        getTextPaint().setTypeface(typeface);
    }

    private final ProgressBarAnimation getProgressBarAnimation() {
        return (ProgressBarAnimation)progressBarAnimation.getValue();
    }

    private final Paint getPercentTextPaint() {
        return (Paint)percentTextPaint.getValue();
    }

    public final String getProgressText() {
        return progressText;
    }

    public final void setProgressText(String value) {
        progressText = value;
        invalidate();
    }

    /**
     * Current progress value in percent.
     */
    public final int getProgress() {
        return progress;
    }

    /**
     * Set current progress value without animation
     */
    public final void setProgress(int value) {
        progress = value;
        invalidate();
    }

    /**
     * Animates to the given progress value if it is higher than the current one, otherwise sets it directly
     */
    public final void setProgressSmooth(int value) {
        // Only increases animate, and a lower or equal value is set at once. Each start runs the
        // shared animation from the current progress, so a new target given mid-animation
        // continues from where the arc is.
        if (value > progress) {
            getProgressBarAnimation().fromProgress = progress;
            getProgressBarAnimation().toProgress = value;
            startAnimation(getProgressBarAnimation());
        } else {
            setProgress(value);
        }
    }

    /**
     * Setter for step duration
     */
    public final void setStepDuration(long duration) {
        // Applies to the shared animation, so it affects every later setProgressSmooth call.
        getProgressBarAnimation().setDuration(duration);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            float center_x = canvas.getWidth() / 2.0f;
            float center_y = canvas.getHeight() / 2.0f;
            // The radius subtracts the stroke width so the stroke stays inside the canvas; the
            // radius comes from the width alone.
            canvas.drawCircle(
                center_x,
                center_y,
                (canvas.getWidth() - getProgressBgStrokeWidth()) / 2,
                getProgressBgPaint()
            );

            // The arc's bounds are inset by half the progress stroke for the same reason; it
            // starts at -90 degrees, the top, and sweeps clockwise.
            canvas.drawArc(
                getProgressStrokeWidth() / 2,
                getProgressStrokeWidth() / 2,
                canvas.getWidth() - getProgressStrokeWidth() / 2,
                canvas.getHeight() - getProgressStrokeWidth() / 2,
                -90f,
                360f * getProgress() / 100,
                false,
                getProgressPaint()
            );

            String text = progressText == null ? String.valueOf(progress) : progressText;
            float text_width = getTextPaint().measureText(text);
            getTextPaint().getTextBounds(text, 0, text.length(), textBounds);
            int text_height = textBounds.bottom - textBounds.top;
            float x_text = (canvas.getWidth() - text_width) / 2.0f;
            // The text bounds' top is negative above the baseline, so adding its magnitude turns a
            // top-centered y into a baseline. Example: canvas height 200, top -30 and bottom 0
            // give (200 - 30) / 2 + 30 = 115.
            float y_text = (canvas.getHeight() - text_height) / 2.0f + Math.abs(textBounds.top);
            canvas.drawText(text, x_text, y_text, getTextPaint());
            if (progressText == null) {
                // Drawn right after the number with its own paint, and only when no custom text is
                // set.
                canvas.drawText("%", x_text + text_width, y_text, getPercentTextPaint());
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops frames that would call setProgress and invalidate after the view has
        // left the window.
        if (getProgressBarAnimation().hasStarted()) {
            getProgressBarAnimation().cancel();
        }
    }
}
