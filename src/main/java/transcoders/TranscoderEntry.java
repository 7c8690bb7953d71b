package transcoders;

/**
 * A transcoder's source and target classes.
 */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;

    public TranscoderEntry(final Class fromClass, final Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
