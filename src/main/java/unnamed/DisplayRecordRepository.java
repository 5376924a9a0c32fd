/*
 * Queries and listens for ad display records kept by UserModelSdk, wrapping each raw AdDisplay in
 * a DisplayRecord. Each query uses the SDK's activation time as the window start and writes a
 * DebugLog line before calling the SDK. The listener path forwards each display event to the
 * caller's callback, together with this repository.
 */
package unnamed;

import com.sdk.user.model.AdDisplay;
import com.sdk.user.model.AdFill;
import com.sdk.user.model.UserModelListener;
import com.sdk.user.model.UserModelSdk;

import java.util.Arrays;
import java.util.List;

public final class DisplayRecordRepository {
    /**
     * j is passed to the SDK unchanged, whereas getDisplayRecords(long) first adds the activation
     * time to its argument.
     */
    public int getDisplayCount(long j, String... strArr) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.info(str, str2);
        return UserModelSdk.getDisplayCount(UserModelSdk.getActivateTime(), j, strArr);
    }

    public double getDisplayRevenue(long j, String... strArr) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(strArr);
        DebugLog.info(str, str2);
        return UserModelSdk.getDisplayRevenue(UserModelSdk.getActivateTime(), j, strArr);
    }

    public void addDisplayListener(DisplayRecordCallback displayRecordCallback) {
        // Each call registers a separate listener with the SDK.
        UserModelSdk.addListener(new UserModelListener() {
            @Override
            public void onAdDisplayRecord(AdDisplay adDisplay) {
                DisplayRecord displayRecord = new DisplayRecord(adDisplay);
                // The long debug message is built only when logging is enabled, so displays cost
                // no string work otherwise.
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayRecord.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayRecord.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayRecord.getAdFormat() + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayRecord.getRevenue());
                }
                // Passing the outer repository lets the callback run further queries on the same
                // instance.
                displayRecordCallback.onDisplayRecord(DisplayRecordRepository.this, displayRecord);
            }

            // Fill events are dropped, so only display events reach the callback.
            @Override
            public void onAdFillRecord(AdFill adFill) {
            }
        });
    }

    public DisplayRecord getDisplayRecord(long j, String... strArr) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.info(str, str2);
        List<AdDisplay> records = UserModelSdk.getDisplayRecords(UserModelSdk.getActivateTime(), j, strArr);
        // Takes the last element of the returned list, and an empty list makes the method return
        // null rather than a record.
        AdDisplay newDisplayRecord = records.isEmpty() ? null : records.get(records.size() - 1);
        if (newDisplayRecord == null) {
            return null;
        }
        return new DisplayRecord(newDisplayRecord);
    }

    public List getDisplayRecords(long j) {
        long activateTime = UserModelSdk.getActivateTime();
        // Here j is an offset from activation: for example, an activation of 1,000,000 and a j of
        // 3,600,000 give a window end of 4,600,000 in whatever unit the SDK uses. The log line
        // shows both ends formatted as times.
        long j2 = j + activateTime;
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + NumberFormatter.formatTime(activateTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + NumberFormatter.formatTime(j2);
        DebugLog.info(str, str2);
        // Unlike getDisplayRecord, the SDK list is returned as is, holding raw AdDisplay items
        // rather than DisplayRecord wrappers.
        return UserModelSdk.getDisplayRecords(activateTime, j2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
