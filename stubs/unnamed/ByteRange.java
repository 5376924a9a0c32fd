package unnamed;

/** Stand-in for the media player's byte range of a resource (not served by any registry): where, from, how long. */
public final class ByteRange {
    public final String reference;
    public final long start;
    public final long length;

    public ByteRange(String reference, long start, long length) {
        this.reference = reference;
        this.start = start;
        this.length = length;
    }
}
