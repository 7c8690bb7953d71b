/*
 * Declares one callback that feeds an option's encoded key bytes and its value into a
 * MessageDigest.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateDigest(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest digest);
}
