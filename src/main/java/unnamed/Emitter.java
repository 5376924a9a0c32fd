package unnamed;

/** What Observable work reports through: the items it hands on, and that it is done. */
public interface Emitter {
    void onComplete();

    /** Hands an item to the subscriber; work subscribed without a consumer drops it. */
    default void emit(Object item) {
    }
}
