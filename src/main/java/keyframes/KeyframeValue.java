package keyframes;

import checks.Checks;

/**
 * A keyframe's start and end values. It is static when both are equal.
 */
public final class KeyframeValue {
    public final Object startValue;
    public final Object endValue;

    public KeyframeValue(final Object startValue, final Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public final boolean isStatic() {
        return Checks.areEqual(startValue, endValue);
    }
}
