package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A small map kept as parallel lists in insertion order. The hash code is computed once and
 * reused until the next put.
 */
public final class HashCachingArrayMap {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private int hashCode;
    private boolean hashValid;
    /** Number of entries, kept equal to the size of the lists. */
    public int entryCount;

    public final Object keyAt(final int index) {
        return keys.get(index);
    }

    public final Object valueAt(final int index) {
        return values.get(index);
    }

    public final boolean containsKey(@Nullable final Object key) {
        return indexOf(key) >= 0;
    }

    /**
     * Returns the stored value, which may be null, or defaultValue when the key is absent.
     */
    public final Object getOrDefault(@Nullable final Object key, @Nullable final Object defaultValue) {
        final int index = indexOf(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    /**
     * Stores value under key, replacing an earlier value, and returns the previous value or null.
     */
    public final Object put(@Nullable final Object key, @Nullable final Object value) {
        hashValid = false;
        final int index = indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        entryCount = keys.size();
        return null;
    }

    private int indexOf(final Object key) {
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Equal when both hold the same key-value pairs, in any order.
     */
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HashCachingArrayMap)) {
            return false;
        }
        final HashCachingArrayMap other = (HashCachingArrayMap) o;
        if (other.entryCount != entryCount) {
            return false;
        }
        for (int i = 0; i < entryCount; i++) {
            final int otherIndex = other.indexOf(keys.get(i));
            if (otherIndex < 0 || !Objects.equals(values.get(i), other.values.get(otherIndex))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sum of key hash XOR value hash over the entries, as java.util.Map defines it.
     */
    @Override
    public final int hashCode() {
        if (!hashValid) {
            int hash = 0;
            for (int i = 0; i < entryCount; i++) {
                hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
            }
            hashCode = hash;
            hashValid = true;
        }
        return hashCode;
    }

    @NonNull
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < entryCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
