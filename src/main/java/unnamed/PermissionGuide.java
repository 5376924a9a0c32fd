package unnamed;

import android.content.Context;

import com.android.mcore.MCore;
import com.tencent.mmkv.MMKV;

import app.permission.NotificationAccessHelper;

/**
 * Whether a finish screen offers notification access: while the app lacks it, and at most once a day. markOffered
 * notes when (and after which task) it was offered.
 */
public final class PermissionGuide {
    private static final String KEY_TIME = "permission_guide_offered_at";
    private static final String KEY_TASK = "permission_guide_offered_task";
    private static final long INTERVAL_MS = 24L * 60 * 60 * 1000;

    private PermissionGuide() {
    }

    public static boolean shouldOffer() {
        Context context = MCore.mApplicationContext();
        if (context == null || NotificationAccessHelper.isListenerEnabled(context)) {
            return false;
        }
        long last = MMKV.defaultMMKV().getLong(KEY_TIME, 0L);
        return System.currentTimeMillis() - last >= INTERVAL_MS;
    }

    public static void markOffered(Context context, int taskId) {
        MMKV.defaultMMKV().encode(KEY_TIME, System.currentTimeMillis());
        MMKV.defaultMMKV().encode(KEY_TASK, taskId);
    }
}
