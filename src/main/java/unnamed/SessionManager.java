package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.mcore.MCore;

import java.util.ArrayList;
import java.util.List;

/**
 * The boost session: the apps chosen to stop, the time of the last boost, and the memory load
 * shown on the home screen (percent used, told to listeners).
 */
public class SessionManager {
    // A boost holds this long: a start within it goes straight to the finish screens
    public static final long SESSION_WINDOW = 3 * 60 * 1000L;
    private static final String PREFS = "boost_session";
    private static final String KEY_LAST_BOOST = "last_boost";

    private final List<CleanProgressListener> listeners = new ArrayList<>();
    private List<AppInfo> apps = new ArrayList<>();

    public static SessionManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final SessionManager INSTANCE = new SessionManager();
    }

    /** True while no boost ran within the session window, so a boost may run. */
    public boolean isActive() {
        long last = prefs().getLong(KEY_LAST_BOOST, 0);
        return Math.abs(System.currentTimeMillis() - last) > SESSION_WINDOW;
    }

    /** The apps the running boost stops when its session closes. */
    public void setApps(List<AppInfo> apps) {
        this.apps = new ArrayList<>(apps);
    }

    /** Stops the session's apps and starts the window. */
    public void clearSession() {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : apps) {
            am.killBackgroundProcesses(app.getPackageName());
        }
        apps = new ArrayList<>();
        prefs().edit().putLong(KEY_LAST_BOOST, System.currentTimeMillis()).apply();
    }

    /** Tells every listener the memory load after the boost. */
    public void reset() {
        for (CleanProgressListener listener : new ArrayList<>(listeners)) {
            notifyListener(listener);
        }
    }

    public void addListener(CleanProgressListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CleanProgressListener listener) {
        listeners.remove(listener);
    }

    public void notifyListener(CleanProgressListener listener) {
        if (listener != null) {
            listener.onProgress(getProgress());
        }
    }

    public CleanProgress getProgress() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        CleanProgress progress = new CleanProgress();
        if (info.totalMem > 0) {
            progress.progress = (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
        }
        return progress;
    }

    private Context context() {
        return MCore.mApplicationContext;
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Memory in use, in percent. */
    public static class CleanProgress {
        public int progress;
    }

    public interface CleanProgressListener {
        void onProgress(CleanProgress progress);
    }
}
