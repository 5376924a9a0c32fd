/*
 * Mutable holder for one long, initially zero, read and written directly.
 */
package unnamed;

public final class LongHolder {
    public long value;

    public LongHolder() {
    }
}
