package unnamed;

/** Logs an analytics event that has a name and nothing else. */
public class Analytics {
    public static final Analytics instance = new Analytics();

    public static void log(String name) {
        instance.logEvent(name);
    }

    public void logEvent(String name) {
        EventLogger.getInstance().event(name).send();
    }
}
