package unnamed;

/** The app's entry to analytics: one shared logger that starts events by name or by key. */
public class EventLogger extends Analytics2 {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public static Analytics2 get() {
        return INSTANCE;
    }

    /** An event whose name is set later with setEventName. */
    public static Analytics2 newEvent() {
        return new Action();
    }

    public EventBuilder addParam(String name) {
        return event(name);
    }

    public EventBuilder key(String key) {
        return event(key);
    }
}
