/*
 * Maps an input in 0 to 1 onto a table of evenly spaced samples and interpolates linearly between
 * the two neighbouring entries. Inputs at or past either end clamp to exactly 0 or 1.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // With 5 values, step is 0.25, and input 0.6 gives position min(2, 3) = 2 and weight (0.6
        // - 0.5) / 0.25 = 0.4, so the result is values[2] + 0.4 * (values[3] - values[2]); the min
        // keeps position + 1 inside the array.
        int position = Math.min((int) ((values.length - 1) * input), values.length - 2);

        float quantizedValue = position * step;
        float diff = input - quantizedValue;
        float weight = diff / step;

        return (values[position + 1] - values[position]) * weight + values[position];
    }

}
