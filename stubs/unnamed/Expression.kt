/* Stand-in: the expression tree (of an unknown library) that BinaryExpression belongs to, with its visitor. */
package unnamed

abstract class Expression {
    abstract fun <T> accept(visitor: ExpressionVisitor<T>): T
}

interface ExpressionVisitor<T> {
    fun visitBinaryExpression(expression: BinaryExpression): T
}
