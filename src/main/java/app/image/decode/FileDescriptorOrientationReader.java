/*
 * Reads an image's orientation from a file descriptor. getOrientation rewinds the descriptor
 * source and wraps its descriptor in a pooled buffered stream. It then hands that stream and the
 * byte pool to the supplied parser and returns the parser's answer.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import imageio.PooledBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ByteArrayPool;

/**
 * Reads orientation from the file descriptor supplied by descriptorSource.rewindAndGet().
 */
public final class FileDescriptorOrientationReader implements OrientationReader {
    public final ParcelFileDescriptorRewinder descriptorSource;
    public final ByteArrayPool byteArrayPool;

    public FileDescriptorOrientationReader(@NonNull final ParcelFileDescriptorRewinder descriptorSource, @NonNull final ByteArrayPool byteArrayPool) {
        this.descriptorSource = descriptorSource;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final int getOrientation(@NonNull final ImageTypeParser parser) throws IOException {
        PooledBufferedInputStream r = null;
        try {
            // rewindAndGet seeks the descriptor back to the start before the stream is opened, so
            // the parser reads the header from offset zero.
            r = new PooledBufferedInputStream(new FileInputStream(descriptorSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
            return parser.getOrientationFromStream(r, byteArrayPool);
        } finally {
            if (r != null) {
                // r is null only when getting the descriptor or building the stream threw, so
                // release is skipped in that case.
                r.release();
            }
            // Rewinds again whether parsing succeeded or threw, so the next user of
            // descriptorSource starts at the beginning of the file.
            descriptorSource.rewindAndGet();
        }
    }
}
