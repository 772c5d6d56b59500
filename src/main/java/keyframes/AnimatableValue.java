/*
 * Contract for a value that can build a Lottie BaseKeyframeAnimation, expose its keyframes as a
 * list, and report whether it is static.
 */
package keyframes;

import java.util.List;

public interface AnimatableValue<K, A> {

    com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<K, A> createAnimation();

    List<com.airbnb.lottie.value.Keyframe<K>> getKeyframes();

    boolean isStatic();
}
