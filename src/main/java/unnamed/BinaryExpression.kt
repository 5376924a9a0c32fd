/*
 * Expression node that holds an operator and a right operand, and sends visitors to
 * visitBinaryExpression.
 */
package unnamed

class BinaryExpression(
    val operator: Operator,
    val right: Expression
) : Expression() {
    override fun <T> accept(visitor: ExpressionVisitor<T>): T =
        visitor.visitBinaryExpression(this)
}
