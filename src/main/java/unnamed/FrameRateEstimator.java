/*
 * Estimates frame duration and frame rate from frame timestamps in nanoseconds, using two windows
 * of intervals. Results come from the primary window once it holds more than 15 timestamps and no
 * outlier flag is set. When the primary is not stable, timestamps also go to a secondary window
 * seeded with the previous timestamp. When the secondary becomes stable, the two windows swap.
 * droppedCount counts consecutive updates that end with an unstable primary.
 */
package unnamed;

import java.util.Arrays;

public final class FrameRateEstimator {
  public TimestampWindow primaryWindow;
  public TimestampWindow secondaryWindow;
  public boolean wasSynced;
  public boolean switching;
  public long lastTimestamp;
  public int droppedCount;

  public FrameRateEstimator() {
    primaryWindow = new TimestampWindow();
    secondaryWindow = new TimestampWindow();
    // Long.MIN_VALUE + 1 marks "no timestamp yet", and the duration getters return the same marker
    // when not synced.
    lastTimestamp = -9223372036854775807L;
  }

  public long getAverageFrameDuration() {
    return isSynced() ? primaryWindow.getAverageInterval() : -9223372036854775807L;
  }

  public float getFrameRate() {
    // Example: an average interval of 16,666,666 ns gives about 60.0 frames per second. The result
    // is -1 when not synced.
    return isSynced() ? (float) (1_000_000_000D / primaryWindow.getAverageInterval()) : -1;
  }

  public int getDroppedCount() {
    return droppedCount;
  }

  public long getTotalDuration() {
    return isSynced() ? primaryWindow.getIntervalSum() : -9223372036854775807L;
  }

  public boolean isSynced() {
    return primaryWindow.isStable();
  }

  public void update(long timestampNs) {
    primaryWindow.addTimestamp(timestampNs);
    if (primaryWindow.isStable() && !wasSynced) {
      switching = false;
    } else if (lastTimestamp != -9223372036854775807L) {
      // The secondary restarts from the previous timestamp when a switch begins or when its latest
      // interval was an outlier, so it measures only the new cadence.
      if (!switching || secondaryWindow.isLatestOutlier()) {
        secondaryWindow.reset();
        secondaryWindow.addTimestamp(lastTimestamp);
      }

      switching = true;
      secondaryWindow.addTimestamp(timestampNs);
    }

    // A stable secondary becomes the primary, and the old primary is kept for reuse as the next
    // secondary.
    if (switching && secondaryWindow.isStable()) {
      TimestampWindow tmp = primaryWindow;
      primaryWindow = secondaryWindow;
      secondaryWindow = tmp;
      switching = false;
      wasSynced = false;
    }

    lastTimestamp = timestampNs;
    // Any update that leaves the primary stable resets the count to 0; otherwise the count grows
    // by one.
    droppedCount = primaryWindow.isStable() ? 0 : droppedCount + 1;
  }

  public void reset() {
    primaryWindow.reset();
    secondaryWindow.reset();
    switching = false;
    lastTimestamp = -9223372036854775807L;
    droppedCount = 0;
  }

  public static final class TimestampWindow {
    private static final int MAX_SIZE = 15;
    /**
     * Largest allowed gap between an interval and the baseline interval, 1 ms.
     */
    private static final int TOLERANCE_NS = 1_000_000;
    public final boolean[] outliers;
    public long sampleCount;
    public long firstTimestamp;
    public long lastTimestamp;
    public long baseline;
    public long intervalSum;
    public long intervalCount;
    public int outlierCount;

    TimestampWindow() {
      outliers = new boolean[MAX_SIZE];
    }

    // Slot of a sample in the circular outlier buffer.
    public static int slotOf(long sampleIndex) {
      return (int) (sampleIndex % MAX_SIZE);
    }

    public long getAverageInterval() {
      return intervalCount != 0 ? intervalSum / intervalCount : 0;
    }

    public long getIntervalSum() {
      return intervalSum;
    }

    public boolean isLatestOutlier() {
      return sampleCount != 0 && outliers[slotOf(sampleCount - 1)];
    }

    public boolean isStable() {
      // Needs more than 15 timestamps and no outlier flag set anywhere in the buffer.
      return sampleCount > MAX_SIZE && outlierCount == 0;
    }

    public void addTimestamp(long timestampNs) {
      if (sampleCount == 0) {
        firstTimestamp = timestampNs;
      } else if (sampleCount == 1) {
        // The first interval becomes the fixed baseline that each later interval is compared
        // against, and it also counts toward the average.
        baseline = timestampNs - firstTimestamp;
        intervalSum = baseline;
        intervalCount = 1;
      } else {
        long sample = timestampNs - lastTimestamp;
        int modulo = slotOf(sampleCount);
        // Example: with a baseline of 16,666,666 ns, an interval of 17,000,000 is off by 333,334
        // ns and joins the average. An interval of 18,000,000 is off by 1,333,334 ns and is
        // flagged.
        long scaledDeviation = sample - baseline;
        if (Math.abs(scaledDeviation) <= TOLERANCE_NS) {
          intervalCount++;
          intervalSum += sample;
          // A slot is reused 15 samples later, and it loses its old outlier flag when the new
          // interval fits, so outliers age out.
          if (outliers[modulo]) {
            outliers[modulo] = false;
            outlierCount--;
          }
        } else if (!outliers[modulo]) {
          outliers[modulo] = true;
          outlierCount++;
        }
      }

      sampleCount++;
      lastTimestamp = timestampNs;
    }

    /**
     * firstTimestamp, lastTimestamp and baseline are not cleared here; the next first two
     * timestamps overwrite them.
     */
    public void reset() {
      sampleCount = 0;
      intervalCount = 0;
      intervalSum = 0;
      outlierCount = 0;
      Arrays.fill(outliers, false);
    }
  }
}
