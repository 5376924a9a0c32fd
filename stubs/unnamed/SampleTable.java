package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the media player's table of a stream's chunks (not served by any registry): their offsets, sizes,
 * durations and start times, and the chunk that plays at a given time.
 */
public final class SampleTable {
    public int count;
    public long[] offsets;
    public int[] sizes;
    public long[] durations;
    public long[] times;

    public int indexOf(long timeUs) {
        int index = Arrays.binarySearch(times, timeUs);
        return Math.max(0, index >= 0 ? index : -index - 2);
    }
}
