/*
 * Declares an image header parser that reports an image's type or its orientation, reading from
 * either a stream or a ByteBuffer. The orientation variants also receive a ByteArrayPool to borrow
 * buffers from.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

public interface ImageTypeParser {
    @NonNull
    ImageHeaderParser.ImageType getTypeFromByteBuffer(@NonNull ByteBuffer buffer) throws IOException;

    @NonNull
    ImageHeaderParser.ImageType getTypeFromStream(@NonNull InputStream stream) throws IOException;

    int getOrientationFromStream(@NonNull InputStream stream, @NonNull ByteArrayPool byteArrayPool) throws IOException;

    int getOrientationFromByteBuffer(@NonNull ByteBuffer buffer, @NonNull ByteArrayPool byteArrayPool) throws IOException;
}
