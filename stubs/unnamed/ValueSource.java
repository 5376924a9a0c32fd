/* Stand-in: the value type (of an unknown library) that BooleanConstant and ValueHolder implement; no member of it is called. */
package unnamed;

public interface ValueSource {
}
