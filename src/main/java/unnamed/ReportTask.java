/*
 * Reports display statistics to a list of targets. It counts the displays and the revenue up to a
 * time window's end, then hands each target that does not skip a bundle built from those figures.
 * With no last display record and zero displays, nothing is reported at all.
 */
package unnamed;

import android.os.Bundle;

import com.sdk.user.model.UserModelSdk;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReportTask extends ReportTaskBase {
    public final BundleBuilder bundler = new BundleBuilder();

    public ReportTask(int expiryTime) {
        super(expiryTime);
    }

    /**
     * targets and expiryHours come from ReportTaskBase; a null or empty target list makes this
     * return at once.
     */
    public void dispatch(DisplayRecordRepository repository, DisplayRecord lastDisplayRecord) {
        List<ReportTarget> list = this.targets;
        if (list != null && !list.isEmpty()) {
            long activateTime = UserModelSdk.getActivateTime();
            // Despite its name, this is a time in milliseconds: the earlier of the activation time
            // plus expiryHours and the current time. With expiryHours 24, at 10 hours after
            // activation it is now, and at 30 hours it is activation plus 24 hours.
            long hours = Math.min(TimeUnit.HOURS.toMillis(this.expiryHours) + activateTime, System.currentTimeMillis());
            int displayCount = repository.getDisplayCount(hours, StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            // Only a call without a last display record can end early; with a record, reporting
            // goes ahead even for zero displays.
            if (lastDisplayRecord == null) {
                if (displayCount == 0) {
                    // With zero displays and debug logging off, the method returns without logging
                    // or reporting.
                    if (!DebugLog.isEnabled()) {
                        return;
                    }
                    for (ReportTarget target : list) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb.append(this.expiryHours);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        DebugLog.log(target.info.tag, sb.toString());
                    }
                    // Even with debug on, the zero-display case returns after logging, so no
                    // target is reported.
                    return;
                }
                if (DebugLog.isEnabled()) {
                    String tag = StringDecoder.decode(new byte[0], new byte[0]);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb2.append(this.expiryHours);
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb2.append(displayCount);
                    DebugLog.log(tag, sb2.toString());
                }
            }
            double displayRevenue = repository.getDisplayRevenue(hours, StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            for (ReportTarget target : list) {
                // Each target decides whether to skip based on the last record, which may be null
                // here.
                if (!target.shouldSkip(lastDisplayRecord)) {
                    Bundle bundle = this.bundler.build(target, displayRevenue, displayCount);
                    // A null bundle means the target gets neither a report nor an update of its
                    // recorded count.
                    if (bundle != null) {
                        target.report(bundle, lastDisplayRecord);
                        target.recordCount(displayCount);
                    }
                }
            }
        }
    }

    @Override
    public void execute(Object arg, Object displayRecord) {
        // Both arguments are cast without checks, so callers must pass a repository and a display
        // record or null.
        dispatch((DisplayRecordRepository) arg, (DisplayRecord) displayRecord);
    }
}
