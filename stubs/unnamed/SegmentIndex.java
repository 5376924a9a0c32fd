package unnamed;

/** Stand-in for the media player's index of a stream's segments (not served by any registry): times, ranges, counts. */
public interface SegmentIndex {
    long getFirstIndex();

    long getIndex(long timeUs, long periodDurationUs);

    long getTimeUs(long segmentIndex);

    long getDuration(long segmentIndex, long periodDurationUs);

    ByteRange getRange(long segmentIndex);

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long getCount(long periodDurationUs);

    long getAvailableCount(long periodDurationUs, long nowUnixTimeUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isFixed();
}
