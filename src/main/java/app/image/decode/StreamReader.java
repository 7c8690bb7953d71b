/*
 * Adapts an InputStream to ByteReader by reading unsigned big-endian values, skipping bytes and
 * bulk-reading. The skip and read methods loop over short results, and the read methods throw
 * EndOfStreamException when no data is left.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import imageio.ByteReader;
import imageio.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements ByteReader {
    public final InputStream stream;

    public StreamReader(@NonNull final InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public final int readUInt16() throws IOException {
        // The first byte read is the high byte, because Java evaluates the left operand first. For
        // example, bytes 0x01 then 0x02 give 256 + 2 = 258.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final long skip(final long total) throws IOException {
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skip = stream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
                continue;
            }
            // When skip makes no progress, a single read tells the end of the stream apart from a
            // stream that simply declines to skip.
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        // Returns how many bytes were actually skipped. This is fewer than total only when the
        // stream ended, and it is 0 for a negative total.
        return total - remaining;
    }

    @Override
    public final int read(@NonNull final byte[] buffer, final int byteCount) throws IOException {
        int totalRead = 0;
        int read = 0;
        while (totalRead < byteCount) {
            read = stream.read(buffer, totalRead, byteCount - totalRead);
            if (read == -1) {
                break;
            }
            totalRead += read;
        }
        // Throws only when nothing was read and the stream ended. A partial read before the end
        // returns the short count, and a byteCount of 0 returns 0 without reading.
        if (totalRead == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return totalRead;
    }

    @Override
    public final short readUInt8() throws IOException {
        final int read = stream.read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        // The value lies between 0 and 255, so the short is never negative.
        return (short) read;
    }
}
