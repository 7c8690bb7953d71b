/*
 * Declares a contract for writing data into a file under given Options, reporting success as a
 * boolean.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder {
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
