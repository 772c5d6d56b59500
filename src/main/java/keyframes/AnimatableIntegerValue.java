/*
 * Holds keyframes plus type2. When type2 is 0, a() returns a new w2.b_2; otherwise it returns a
 * new w2.l_2. Both are built from the inherited field b.
 */
package keyframes;

import java.util.List;

public class AnimatableIntegerValue extends a.a_2 {

    public final int type2;

    public AnimatableIntegerValue(List keyframes, int type) {
        super(keyframes);
        this.type2 = type;
    }

    @Override
    public w2.a_2 a() {
        switch (type2) {

        case 0:
            return new w2.b_2((List) b);
        default:
            return new w2.l_2((List) b);
        }
    }
}
