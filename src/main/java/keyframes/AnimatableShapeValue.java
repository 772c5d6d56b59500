/*
 * Holds keyframes plus type3. When type3 is 0, a() returns a new w2.e_2; for any other value it
 * delegates to createShapeValue. That method builds a new w2.m from the inherited field b.
 */
package keyframes;

import java.util.List;

public class AnimatableShapeValue extends a.a_2 {


    public final int type3;

    public AnimatableShapeValue(List keyframes, int type) {
        super(keyframes);
        type3 = type;
    }

    public w2.m createShapeValue() {
        return new w2.m((List) b);
    }

    @Override
    public w2.a_2 a() {
        switch (type3) {

        case 0:
            return new w2.e_2((List) b);
        default:
            return createShapeValue();
        }
    }
}
