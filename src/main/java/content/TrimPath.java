package content;

/**
 * Trim settings: start and end in percent of the path length, offset in degrees (360 is one
 * full length). A hidden trim is not applied.
 */
public final class TrimPath {
    public final boolean hidden;
    public final Number start;
    public final Number end;
    public final Number offset;

    public TrimPath(final boolean hidden, final Number start, final Number end, final Number offset) {
        this.hidden = hidden;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
