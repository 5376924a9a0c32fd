package unnamed;

/** An analytics event ready to go (the junk screen's events). */
public interface RequestBuilder {
    void send();
}
