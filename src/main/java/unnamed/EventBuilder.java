package unnamed;

/** Chains the parameters of one analytics event before it is sent. */
public class EventBuilder extends Action implements RequestBuilder, AppEvent {

    public EventBuilder value(Object value) {
        setValue(value);
        return this;
    }

    public EventBuilder withValue(long value) {
        setValue(value);
        return this;
    }

    public EventBuilder setSecondValue(Object value) {
        put("second_value", value);
        return this;
    }

    public EventBuilder addParam(String key, Object value) {
        put(key, value);
        return this;
    }

    public EventBuilder withCode(int code) {
        put("code", code);
        return this;
    }

    public EventBuilder param(Object param) {
        put("param", param);
        return this;
    }

    public EventBuilder withParam(String param) {
        put("param", param);
        return this;
    }

    public EventBuilder createAction(String action) {
        put("action", action);
        return this;
    }

    public EventBuilder setType(int type) {
        put("type", type);
        return this;
    }

    public EventBuilder withType(int type) {
        return setType(type);
    }

    public EventBuilder withResult(int result) {
        put("result", result);
        return this;
    }

    public EventBuilder closeType(int type) {
        put("close_type", type);
        return this;
    }

    public EventBuilder clickType(int type) {
        put("click_type", type);
        return this;
    }

    public EventBuilder build() {
        return this;
    }

    public void log() {
        send();
    }

    public void report() {
        send();
    }
}
