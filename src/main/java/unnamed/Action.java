package unnamed;

/** An analytics event that is ready to be sent. */
public class Action extends Analytics2 {

    public Action withValue(long value) {
        setValue(value);
        return this;
    }

    public Action setStatus(int status) {
        put("status", status);
        return this;
    }
}
