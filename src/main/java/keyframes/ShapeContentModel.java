/*
 * Holds an h1_2 composition and eight animatable properties, typed as stored: position, rotation,
 * scale, opacity, skew, skewAngle, anchor and startOpacity. The method a, required by a3.b_2,
 * returns null for any drawable and layer.
 */
package keyframes;

import android.graphics.PointF;

import f0.h1_2;

import t2.a0_2;

public class ShapeContentModel implements a3.b_2 {
    public final h1_2 composition;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableIntegerValue rotation;
    public final AnimatableFloatValue scale;
    public final AnimatableGradientValue opacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;
    public final AnimatableFloatValue anchor;
    public final AnimatableFloatValue startOpacity;

    public ShapeContentModel() {
        // The no-argument constructor leaves all nine fields null, so code reading them must
        // handle null.
        this((h1_2)null, (AnimatableValue)null, (AnimatableIntegerValue)null, (AnimatableFloatValue)null, (AnimatableGradientValue)null, (AnimatableFloatValue)null, (AnimatableFloatValue)null, (AnimatableFloatValue)null, (AnimatableFloatValue)null);
    }

    public ShapeContentModel(h1_2 composition, AnimatableValue<PointF, PointF> position, AnimatableIntegerValue rotation, AnimatableFloatValue scale, AnimatableGradientValue opacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle, AnimatableFloatValue anchor, AnimatableFloatValue startOpacity) {
        this.composition = composition;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.anchor = anchor;
        this.startOpacity = startOpacity;
    }

    @Override
    public v2.b_2 a(a0_2 drawable, b3.b_2 layer) {
        return null;
    }
}
