package pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Keeps returned byte arrays for reuse, up to MAX_POOLED_BYTES in total.
 */
public final class ByteArrayPool {
    public static final int MAX_POOLED_BYTES = 4 * 1024 * 1024;
    private final ArrayList<byte[]> arrays = new ArrayList<>();
    private int pooledBytes;

    /**
     * Returns the smallest pooled array of at least size bytes, removing it from the pool, or a
     * new array of exactly size bytes. Contents of a reused array are not cleared.
     */
    @NonNull
    public synchronized byte[] get(final int size) {
        int best = -1;
        for (int i = 0; i < arrays.size(); i++) {
            final int length = arrays.get(i).length;
            if (length >= size && (best < 0 || length < arrays.get(best).length)) {
                best = i;
            }
        }
        if (best < 0) {
            return new byte[size];
        }
        final byte[] array = arrays.remove(best);
        pooledBytes -= array.length;
        return array;
    }

    /**
     * Takes an array back. An array already in the pool, or one that would exceed the limit, is
     * dropped.
     */
    public synchronized void put(@NonNull final byte[] array) {
        if (pooledBytes + array.length > MAX_POOLED_BYTES) {
            return;
        }
        for (final byte[] pooled : arrays) {
            if (pooled == array) {
                return;
            }
        }
        arrays.add(array);
        pooledBytes += array.length;
    }
}
