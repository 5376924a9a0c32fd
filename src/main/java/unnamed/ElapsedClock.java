/*
 * Measures elapsed time on the boot-time clock in nanoseconds, a clock that keeps counting through
 * deep sleep, and converts the difference to milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClock {
    public static final double nanosToMillis = 1.0 / Math.pow(10.0, 6.0);

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillisSince(long nanos) {
        // Example: 2,500,000 ns elapsed gives 2.5 ms.
        return (nowNanos() - nanos) * nanosToMillis;
    }
}
