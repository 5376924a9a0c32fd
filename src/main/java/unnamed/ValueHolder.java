package unnamed;

/**
 * Adds setValue and compareAndSet to a shareable value source.
 */
public interface ValueHolder extends ShareableFlow, ValueSource {
    boolean compareAndSet(Object expect, Object update);

    @Override
    Object getValue();

    void setValue(Object value);
}
