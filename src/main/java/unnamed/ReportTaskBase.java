package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A report that looks at the ad displays of the first hours after activation each time a display is recorded, and
 * hands its targets what they report.
 */
public abstract class ReportTaskBase implements DisplayRecordCallback {
    public final int expiryHours;
    public final List<ReportTarget> targets = new ArrayList<>();

    protected ReportTaskBase(int expiryHours) {
        this.expiryHours = expiryHours;
    }

    public abstract void execute(Object arg, Object displayRecord);

    @Override
    public void onDisplayRecord(DisplayRecordRepository repository, DisplayRecord record) {
        execute(repository, record);
    }
}
