package pathutil;

import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.annotation.NonNull;

/**
 * Path trimming with PathMeasure.
 */
public final class PathUtils {
    /** Shared scratch state; applyTrim holds its lock while using it. */
    public static final PathState STATE = new PathState();

    private PathUtils() {
    }

    /**
     * Trims path in place to the fractions [start, end] of its length (all contours together),
     * shifted by offset. A range running past the end wraps to the start as a second segment.
     * A range of a whole length or more leaves the path unchanged; an empty range empties it.
     */
    public static void applyTrim(@NonNull final Path path, final float start, final float end, final float offset) {
        final float span = Math.abs(end - start);
        if (span >= 1f) {
            return;
        }
        if (span == 0f) {
            path.reset();
            return;
        }
        synchronized (STATE) {
            final PathMeasure measure = STATE.measure;
            measure.setPath(path, false);
            float total = 0f;
            do {
                total += measure.getLength();
            } while (measure.nextContour());
            if (total <= 0f) {
                return;
            }
            float from = Math.min(start, end) + offset;
            from -= (float) Math.floor(from);
            final float fromLength = from * total;
            final float toLength = (from + span) * total;
            final Path segment = STATE.segment;
            segment.reset();
            measure.setPath(path, false);
            float done = 0f;
            do {
                final float length = measure.getLength();
                // The part before the path's end, then the part that wrapped past it.
                addSegment(measure, segment, fromLength - done, toLength - done, length);
                addSegment(measure, segment, fromLength - total - done, toLength - total - done, length);
                done += length;
            } while (measure.nextContour());
            path.set(segment);
            segment.reset();
        }
    }

    private static void addSegment(final PathMeasure measure, final Path out, final float from, final float to, final float length) {
        final float a = Math.max(0f, from);
        final float b = Math.min(length, to);
        if (b > a) {
            measure.getSegment(a, b, out, true);
        }
    }
}
