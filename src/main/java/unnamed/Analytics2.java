package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The app's analytics: makes events, and an event carries its name and parameters. A sent event waits in the
 * queue until the reporter takes it.
 */
public class Analytics2 {
    public static final Analytics2 instance = new Analytics2();
    public static final Queue<Analytics2> queue = new ConcurrentLinkedQueue<>();

    protected String eventName;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public EventBuilder event(String name) {
        EventBuilder builder = new EventBuilder();
        builder.eventName = name;
        return builder;
    }

    public static EventBuilder createEvent(String name) {
        return instance.event(name);
    }

    public static EventBuilder newRequest(String name) {
        return instance.event(name);
    }

    public EventBuilder newEvent(String name) {
        return event(name);
    }

    public Analytics2 setEventName(String name) {
        this.eventName = name;
        return this;
    }

    public Analytics2 put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Analytics2 setValue(Object value) {
        return put("value", value);
    }

    public Analytics2 withAction(int action) {
        return put("action", action);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void send() {
        queue.add(this);
        EventLogger.schedulePost();
    }
}
