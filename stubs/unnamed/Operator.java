/* Stand-in: the operator of a BinaryExpression (an unknown expression library); no member of it is called. */
package unnamed;

public interface Operator {
}
