package unnamed;

/** Stand-in for the media player's allocation (not served by any registry): a slice of a byte array from an offset. */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
