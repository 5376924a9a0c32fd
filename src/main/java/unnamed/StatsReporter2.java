package unnamed;

import android.content.pm.PackageManager;

import com.p6phe.co2d3.App;

/** The state of the access a job asks for, in PackageManager's terms (0: granted); 1001: storage, for the scans. */
public final class StatsReporter2 {
    public static final int CODE_STORAGE = 1001;

    private StatsReporter2() {
    }

    public static int checkStatus(int code) {
        if (code == CODE_STORAGE && PermissionUtils.hasAccess(App.getAppContext())) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return PackageManager.PERMISSION_DENIED;
    }
}
