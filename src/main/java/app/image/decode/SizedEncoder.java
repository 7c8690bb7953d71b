/*
 * Extends FileEncoder with a quality value taken from the given Options.
 */
package app.image.decode;

import androidx.annotation.NonNull;

public interface SizedEncoder extends FileEncoder {
    int getQuality(@NonNull Options options);
}
