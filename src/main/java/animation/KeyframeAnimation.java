package animation;

import java.util.List;

/**
 * Base of the animations built from a keyframe list.
 */
public abstract class KeyframeAnimation {
    public final List keyframes;

    protected KeyframeAnimation(final List keyframes) {
        this.keyframes = keyframes;
    }
}
