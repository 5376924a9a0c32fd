/*
 * Extension helpers that build Float, Double and transform scopes bound to the receiving
 * ContentScope.
 */
package unnamed

fun ContentScope.createFloatScope(value: Float): FloatScope = FloatScope(this, value)
fun ContentScope.createDoubleScope(value: Double): DoubleScope = DoubleScope(this, value)
fun ContentScope.createTransformScope(transform: ContentScope.(Any?) -> Any?): TransformScope = TransformScope(this, transform)
