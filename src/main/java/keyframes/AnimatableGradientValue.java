/*
 * Holds keyframes plus a type. When type is 0, a() returns a new w2.f_2; for any other type it
 * returns a new w2.p_2. Both are built from the inherited field b.
 */
package keyframes;

import java.util.List;

public class AnimatableGradientValue extends a.a_2 {

    public final int type;

    public AnimatableGradientValue(List keyframes, int type) {
        super(keyframes);
        this.type = type;
    }

    @Override
    public w2.a_2 a() {
        switch (type) {

        case 0:
            return new w2.f_2((List) b);
        default:
            return new w2.p_2((List) b);
        }
    }
}
