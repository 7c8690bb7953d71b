/*
 * Declares a source that reports an image orientation using a given ImageTypeParser.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface OrientationReader {
    int getOrientation(@NonNull ImageTypeParser parser) throws IOException;
}
