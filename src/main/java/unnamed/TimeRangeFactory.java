/*
 * Converts two kotlin Duration values to whole milliseconds and wraps them in a MillisTimeRange;
 * the companion argument goes unused.
 */
package unnamed;

import kotlin.time.Duration;

public abstract class TimeRangeFactory {
    public static final TimeRange createTimeRange(TimeRange.Companion companion, long j, long j2) {
        return new MillisTimeRange(Duration.getInWholeMilliseconds_impl(j), Duration.getInWholeMilliseconds_impl(j2));
    }
}
