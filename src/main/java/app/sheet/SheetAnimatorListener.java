/*
 * Forwards each animated value of a ValueAnimator to the SlideListener stored in the bottom sheet
 * behavior's field i.
 */
package app.sheet;

import android.animation.ValueAnimator;

import app.facecrop.SlideListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BottomSheetBehavior behavior = this.behavior;
        // The cast expects a float-valued animator, such as one from ValueAnimator.ofFloat; any
        // other value type fails with ClassCastException.
        float value = (float) animation.getAnimatedValue();
        SlideListener slideListener = behavior.i;
        // A null listener means the update is dropped.
        if (slideListener != null) {
            slideListener.onSlide(value);
        }
    }
}
