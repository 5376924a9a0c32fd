package unnamed;

import org.json.JSONObject;

import java.util.Iterator;

/** An analytics event that is ready to be sent. */
public class Action extends Analytics2 {
    private final long timestamp = System.currentTimeMillis();

    public Action withValue(long value) {
        setValue(value);
        return this;
    }

    public Action setStatus(int status) {
        put("status", status);
        return this;
    }

    @Override
    public Action put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    public Action add(String key, Object value) {
        return put(key, value);
    }

    public Action putAll(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, json.opt(key));
        }
        return this;
    }

    /** When the event was made. */
    public long timestamp() {
        return timestamp;
    }

    /** The radix the event writes its codes in. */
    public int encodingMode() {
        return 10;
    }
}
