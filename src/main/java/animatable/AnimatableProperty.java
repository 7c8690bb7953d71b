package animatable;

import animation.KeyframeAnimation;

import java.util.List;

/**
 * A property described by keyframes that can produce its animation.
 */
public interface AnimatableProperty {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
