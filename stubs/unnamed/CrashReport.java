/* Stand-in for the Facebook SDK's instrument report that CrashGuard builds for a caught crash: save() logs it. */
package unnamed;

import android.util.Log;

public final class CrashReport {
    public enum Type { CrashShield }

    private final Throwable error;
    private final Type type;

    private CrashReport(Throwable error, Type type) {
        this.error = error;
        this.type = type;
    }

    public void save() {
        Log.w("CrashReport", String.valueOf(type), error);
    }

    public static final class Builder {
        private Builder() {
        }

        public static CrashReport build(Throwable error, Type type) {
            return new CrashReport(error, type);
        }
    }
}
