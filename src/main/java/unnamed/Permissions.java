package unnamed;

import android.Manifest;

/** The runtime permissions the app asks for: storage, which the scans and cleans need. */
public final class Permissions {
    public static final String[] REQUIRED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Permissions() {
    }
}
