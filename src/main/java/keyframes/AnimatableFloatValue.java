/*
 * Extends a.a_2 and, on each call to a(), returns a new w2.d_2 built from the inherited field b
 * cast to a List.
 */
package keyframes;

import java.util.List;

public class AnimatableFloatValue extends a.a_2 {
    public AnimatableFloatValue(List<g3.a_2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public w2.a_2<Float, Float> a() {
        return new w2.d_2((List) b);
    }
}
