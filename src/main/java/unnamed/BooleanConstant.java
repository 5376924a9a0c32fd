/*
 * Immutable value source that wraps one boolean, with shared TRUE and FALSE instances for reuse.
 */
package unnamed;

public final class BooleanConstant implements ValueSource {

    public static final BooleanConstant TRUE = new BooleanConstant(true);
    public static final BooleanConstant FALSE = new BooleanConstant(false);

    public final boolean value;

    public BooleanConstant(boolean value) {
        this.value = value;
    }
}
