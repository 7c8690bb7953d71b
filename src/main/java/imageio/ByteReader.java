package imageio;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Reads unsigned big-endian values and raw bytes from some source.
 */
public interface ByteReader {
    int readUInt16() throws IOException;

    long skip(long total) throws IOException;

    int read(@NonNull byte[] buffer, int byteCount) throws IOException;

    short readUInt8() throws IOException;
}
