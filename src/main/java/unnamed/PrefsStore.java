package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file, for strings kept under a key ("" when none is kept). */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
