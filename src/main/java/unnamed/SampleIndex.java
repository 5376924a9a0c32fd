/*
 * Maps a SampleTable onto the segment index interface, treating each sample as a segment. Times
 * pass through a fixed offset: getIndex adds it before lookup and getTimeUs subtracts it, so the
 * two are inverses.
 */
package unnamed;

/** A {@link SegmentIndex} over a {@link SampleTable}, shifted by a time offset. */
public final class SampleIndex implements SegmentIndex {

  public final long offset;
  public final SampleTable sampleTable;

  public SampleIndex(SampleTable sampleTable, long offset) {
    this.sampleTable = sampleTable;
    this.offset = offset;
  }

  /**
   * The sample table never changes, so the index reports itself as fixed.
   */
  @Override
  public boolean isFixed() {
    return true;
  }

  @Override
  public ByteRange getRange(long timeUs) {
    // The argument here is a sample index, not a time, and it is truncated to int before the table
    // lookup.
    int sampleIndex = (int) timeUs;
    return new ByteRange(null, sampleTable.offsets[sampleIndex], sampleTable.sizes[sampleIndex]);
  }

  @Override
  public long getAvailableCount(long timeUs, long maxDurationUs) {
    // Every sample is counted as available, whatever the arguments.
    return sampleTable.count;
  }

  @Override
  public long getNextAvailableTime(long timeUs, long maxDurationUs) {
    return -9223372036854775807L;
  }

  @Override
  public long getFirstAvailableIndex(long timeUs, long maxDurationUs) {
    return 0L;
  }

  @Override
  public long getDuration(long timeUs, long maxDurationUs) {
    // As in getRange, the argument is used as a sample index.
    return sampleTable.durations[(int) timeUs];
  }

  @Override
  public long getFirstIndex() {
    return 0L;
  }

  @Override
  public long getIndex(long timeUs, long maxDurationUs) {
    // With offset 1000, getIndex(4000) looks up the sample at table time 5000.
    return sampleTable.indexOf(timeUs + offset);
  }

  @Override
  public long getTimeUs(long index) {
    // With offset 1000, a sample stored at 5000 reports 4000.
    return this.sampleTable.times[(int) index] - this.offset;
  }

  @Override
  public long getCount(long timeUs) {
    return sampleTable.count;
  }
}
