package keyframes;

import android.graphics.PointF;

import java.util.List;

/**
 * X and y animate from separate float values and are combined into one point animation.
 */
public class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xDimension;
    public final AnimatableFloatValue yDimension;

    public AnimatableSplitPathValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public w2.a_2<PointF, PointF> createAnimation() {
        return new w2.n_2(this.xDimension.a(), this.yDimension.a());
    }

    /**
     * This always throws. Callers must use createAnimation() instead.
     */
    @Override
    public List<g3.a_2<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * True only when c() holds for both dimensions.
     */
    @Override
    public boolean isStatic() {
        return this.xDimension.c() && this.yDimension.c();
    }
}
