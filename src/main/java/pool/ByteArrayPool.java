package pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Keeps returned byte arrays for reuse.
 */
public final class ByteArrayPool {
    private final ArrayList<byte[]> arrays = new ArrayList<>();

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
        return arrays.remove(best);
    }

    /** Takes an array back for a later get. */
    public synchronized void put(@NonNull final byte[] array) {
        arrays.add(array);
    }
}
