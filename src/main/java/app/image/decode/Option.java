/*
 * Defines a named option that carries a default value and a KeyUpdater. Equality and hashing use
 * only the key, so two options with equal keys count as the same option even when their defaults
 * or updaters differ.
 */
package app.image.decode;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import updaters.DefaultKeyUpdater;

public final class Option {
    public static final DefaultKeyUpdater DEFAULT_UPDATER;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;
    /**
     * Cache of the key's bytes, filled on first use by Options.updateDiskCacheKey. It is volatile
     * so that other threads see the array once it is set.
     */
    public volatile byte[] encodedKey;

    static {
        DEFAULT_UPDATER = new DefaultKeyUpdater();
    }

    public Option(@NonNull final String key, @Nullable final Object value,@NonNull final KeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so both kinds of key are rejected.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @NonNull
    public static Option of(@Nullable final Object value, @NonNull final String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o instanceof Option) {
            final Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Option{key='" + key + "'}";
    }
}
