package unnamed;

/** An analytics event ready to go (the finish screen's suggestion clicks). */
public interface AppEvent {
    void send();
}
