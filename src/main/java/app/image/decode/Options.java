/*
 * Holds per-request overrides from Option to value in a hash-caching array map. Lookups fall back
 * to each option's default when no override is stored. For the disk cache key, every stored entry
 * is fed through its option's updater into a MessageDigest.
 */
package app.image.decode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cache.HashCachingArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final HashCachingArrayMap values = new HashCachingArrayMap();

    @Override
    public final void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        for (int i = 0; i < values.entryCount; i++) {
            final Option option = (Option) values.keyAt(i);
            final Object value = values.valueAt(i);
            final KeyUpdater updater = option.updater;
            // Encodes the key with the charset constant at most once per Option instance and
            // reuses the cached bytes on later calls.
            if (option.encodedKey == null)
                option.encodedKey = option.key.getBytes(CHARSET);
            updater.updateDigest(option.encodedKey, value, messageDigest);
        }
    }

    public final Object getValue(@NonNull final Option option) {
        // containsKey is checked first, so an option stored with a null value yields null rather
        // than its default. An option that is not stored yields option.value.
        return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o instanceof Options) {
            final Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Options{values=" + values + "}";
    }
}
