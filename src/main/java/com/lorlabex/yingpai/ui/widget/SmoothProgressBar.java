/*
 * Animates a progress bar forward to a new value instead of jumping there. One lazily created
 * ProgressBarAnimation is shared by every call. setProgressSmooth loads its start and end values
 * and starts it on this view. Each frame's applyTransformation then writes an interpolated
 * progress, and setStepDuration sets how long each such run lasts.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import app.ui.ProgressPaintFactory;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * A {@link ProgressBar} that adds smooth progress feature.
 *
 * When progress changes, animate progress step by step instead of jump directly.
 */
public final class SmoothProgressBar extends ProgressBar {
    public final Lazy progressAnimationHolder =
        LazyKt.lazy(new ProgressPaintFactory(this, 1));


    public final void setProgressSmooth(int newProgress) {
        // Only increases animate; an equal or lower value is set at once, so the bar never
        // animates backwards.
        if (newProgress > getProgress()) {
            ProgressBarAnimation pbAnim = getProgressBarAnimation();
            // The shared instance is reused, so a new call overwrites the range of any run still
            // in progress.
            pbAnim.startProgress = getProgress();
            pbAnim.endProgress = newProgress;
            startAnimation(getProgressBarAnimation());
        } else {
            setProgress(newProgress);
        }
    }

    public final class ProgressBarAnimation extends Animation {
        public final ProgressBar progressBar;
        public int startProgress;
        public int endProgress;

        public ProgressBarAnimation(ProgressBar progressBar) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressBar, "progressBar");
            this.progressBar = progressBar;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation, truncated to int: from 20 to 60 at interpolatedTime 0.5 this
            // gives 20 + 40 * 0.5 = 40.
            progressBar.setProgress(
                (int)(startProgress + (endProgress - startProgress) * interpolatedTime));
        }
    }


    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ProgressBarAnimation getProgressBarAnimation() {
        return (ProgressBarAnimation) progressAnimationHolder.getValue();
    }

    /**
     * Set the duration of each progress step.
     *
     * @param durationInMs animation duration in millis-seconds
     */
    public final void setStepDuration(long durationInMs) {
        getProgressBarAnimation().setDuration(durationInMs);
    }

}
