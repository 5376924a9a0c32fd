package unnamed;

/** The app's log switch as the permission and splash code reads it: the one switch of AppLogger. */
public final class LogConfig {
    private LogConfig() {
    }

    public static boolean isEnabled() {
        return AppLogger.enabled;
    }

    public static void log(String tag, String message) {
        AppLogger.INSTANCE.debug(tag, message);
    }

    public static void logError(String tag, String message) {
        AppLogger.INSTANCE.error(tag, message);
    }
}
