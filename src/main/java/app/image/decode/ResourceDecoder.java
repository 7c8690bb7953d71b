/*
 * Declares a decoder that first reports whether it accepts a source under given Options. It then
 * decodes that source at a target width and height and may return null.
 */
package app.image.decode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.DecodedResource;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(@NonNull Object source, @NonNull Options options) throws IOException;

    @Nullable
    DecodedResource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException;
}
