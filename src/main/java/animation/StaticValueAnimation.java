package animation;

import java.util.List;

/**
 * An animation whose value does not change. mode is kept as the caller passed it.
 */
public final class StaticValueAnimation extends KeyframeAnimation {
    public final int mode;

    public StaticValueAnimation(final List keyframes, final int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
