package pathutil;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Reusable measure and scratch path for trimming. Users synchronize on the instance.
 */
public final class PathState {
    public final PathMeasure measure = new PathMeasure();
    public final Path segment = new Path();
}
