/*
 * Holds string-keyed parameters immutably with value equality, exposing each value only through
 * check(). A Builder starts from a mutable copy of another map's entries and build makes a new
 * ParameterMap from deepCopyMap of them.
 */
package unnamed

class ParameterMap internal constructor(
    private val entries: Map<String, Any?> = emptyMap()
) : Iterable<Pair<String, Any?>> {
    companion object {
        val EMPTY = ParameterMap()
    }

    /**
     * An empty map returns emptyMap; otherwise a new map of checked values is built.
     */
    fun toSimpleMap() = if (isEmpty()) emptyMap() else entries.mapValues { value -> value.value.check() }

    fun toBuilder() = Builder(this)

    override fun hashCode() = entries.hashCode()

    override fun equals(other: Any?) = this === other || (other is ParameterMap && entries == other.entries)

    override fun toString() = "Parameters(entries=$entries)"

    fun isEmpty() = entries.isEmpty()

    override fun iterator(): Iterator<Pair<String, Any>> {
        // Each call builds a full list of checked pairs before iterating.
        return entries.map { (key, value) -> key to value.check() }.iterator()
    }

    class Builder internal constructor(parameters: ParameterMap) {
        private val entries: MutableMap<String, Any?> = parameters.entries.toMutableMap()

        fun build(): ParameterMap {
            return ParameterMap(entries.deepCopyMap())
        }
    }
}
