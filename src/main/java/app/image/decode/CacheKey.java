package app.image.decode;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Something that can add its identity to a disk-cache digest.
 */
public interface CacheKey {
    /** Charset used when turning keys into bytes for the digest. */
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
