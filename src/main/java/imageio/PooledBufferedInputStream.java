package imageio;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

/**
 * A BufferedInputStream whose buffer is taken from a ByteArrayPool. release() hands the buffer
 * back (once).
 */
public final class PooledBufferedInputStream extends BufferedInputStream {
    public static final int BUFFER_SIZE = 64 * 1024;
    public final ByteArrayPool byteArrayPool;

    public PooledBufferedInputStream(@NonNull final InputStream in, @NonNull final ByteArrayPool byteArrayPool) {
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(BUFFER_SIZE);
    }

    /**
     * Returns the current buffer to the pool. Later calls do nothing.
     */
    public synchronized void release() {
        final byte[] buffer = buf;
        if (buffer != null) {
            buf = null;
            byteArrayPool.put(buffer);
        }
    }
}
