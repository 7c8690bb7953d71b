package encoders;

import app.image.decode.SizedEncoder;

/**
 * An encoder together with the data class it handles.
 */
public final class EncoderEntry {
    public final Class dataClass;
    public final SizedEncoder encoder;

    public EncoderEntry(final Class dataClass, final SizedEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
