package unnamed;

import android.os.Bundle;

/** The values a report target sends, once the displays reached its threshold; null before. */
public final class BundleBuilder {
    public Bundle build(ReportTarget target, double revenue, int count) {
        if (revenue < target.info.minRevenue || count < target.info.minCount) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("revenue", revenue);
        bundle.putInt("count", count);
        return bundle;
    }
}
