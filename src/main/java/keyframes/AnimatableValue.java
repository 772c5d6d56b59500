package keyframes;

import java.util.List;

/**
 * An implementation may throw from getKeyframes(). AnimatableSplitPathValue always does.
 */
public interface AnimatableValue<K, A> {

    w2.a_2<K, A> createAnimation();

    List<g3.a_2<K>> getKeyframes();

    boolean isStatic();
}
