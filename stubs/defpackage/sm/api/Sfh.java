// Stand-in for an obfuscated device-id SDK (package sm.api; not on Maven Central) that the app's parameter checks
// read: ooO0o(context) gives this install's id, made once and kept in the app's SharedPreferences; oO0o0() forgets
// the id read so far, so that the next read takes it again from storage.
package defpackage.sm.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Sfh {
    private static final String PREFS = "sm_api_sfh";
    private static final String KEY_ID = "id";
    private static volatile String id;

    private Sfh() {
    }

    public static synchronized String ooO0o(Context context) {
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, stored).apply();
            }
            id = stored;
        }
        return id;
    }

    public static synchronized void oO0o0() {
        id = null;
    }
}
