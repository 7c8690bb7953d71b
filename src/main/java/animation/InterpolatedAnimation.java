package animation;

import java.util.List;

/**
 * An animation that moves between its keyframes.
 */
public final class InterpolatedAnimation extends KeyframeAnimation {
    public InterpolatedAnimation(final List keyframes) {
        super(keyframes);
    }
}
