package imageio;

import java.io.IOException;

/**
 * Thrown when a read finds the end of the data before any byte.
 */
public final class EndOfStreamException extends IOException {
    private static final long serialVersionUID = 1L;

    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
