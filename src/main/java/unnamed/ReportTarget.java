package unnamed;

import android.os.Bundle;

/** One event a report sends once, when the displays since activation reach its revenue and count. */
public class ReportTarget {
    /** The event's name (its tag) and the revenue and display count that trigger it. */
    public static final class Info {
        public final String tag;
        public final double minRevenue;
        public final int minCount;

        public Info(String tag, double minRevenue, int minCount) {
            this.tag = tag;
            this.minRevenue = minRevenue;
            this.minCount = minCount;
        }
    }

    public final Info info;
    private int reportedCount = -1;

    public ReportTarget(Info info) {
        this.info = info;
    }

    /** Already reported: nothing more to send. */
    public boolean shouldSkip(DisplayRecord record) {
        return reportedCount >= 0;
    }

    public void report(Bundle bundle, DisplayRecord record) {
        EventBuilder event = EventLogger.getInstance().event(info.tag);
        for (String key : bundle.keySet()) {
            event.put(key, bundle.get(key));
        }
        event.send();
    }

    public void recordCount(int count) {
        reportedCount = count;
    }
}
