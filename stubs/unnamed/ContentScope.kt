/* Stand-in: the scopes (of an unknown library) that ScopeBuilders makes, each over its parent ContentScope. */
package unnamed

interface ContentScope

class FloatScope(val parent: ContentScope, val value: Float) : ContentScope

class DoubleScope(val parent: ContentScope, val value: Double) : ContentScope

class TransformScope(val parent: ContentScope, val transform: ContentScope.(Any?) -> Any?) : ContentScope
