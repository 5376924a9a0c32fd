/*
 * Stores and reads strings per device by appending the manufacturer and model to each key. A value
 * saved on one model is therefore not found under another model's key.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class DevicePreferences {
    public static final String deviceSuffix = (Build.MANUFACTURER + Build.MODEL);

    public String getDeviceString(Context context, String key) {
        return PrefsStore.getString(context, key + deviceSuffix);
    }

    public void putDeviceString(Context context, String key, String value) {
        PrefsStore.putString(context, key + deviceSuffix, value);
    }
}
