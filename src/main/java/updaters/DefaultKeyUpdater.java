package updaters;

import androidx.annotation.NonNull;

import app.image.decode.CacheKey;
import app.image.decode.KeyUpdater;

import java.security.MessageDigest;

/**
 * Adds the key bytes, then the value: a byte[] as is, anything else as its String.valueOf text in
 * UTF-8 (a stored null becomes "null").
 */
public final class DefaultKeyUpdater implements KeyUpdater {
    @Override
    public final void updateDigest(@NonNull final byte[] keyBytes, @NonNull final Object value, @NonNull final MessageDigest digest) {
        digest.update(keyBytes);
        if (value instanceof byte[]) {
            digest.update((byte[]) value);
        } else {
            digest.update(String.valueOf(value).getBytes(CacheKey.CHARSET));
        }
    }
}
