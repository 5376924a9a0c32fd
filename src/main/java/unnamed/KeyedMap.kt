/*
 * Implements MutableMap over a backing map whose keys are String values wrapped in
 * CaseInsensitiveKey. Reads with a non-String key return null or false, while put and putAll cast
 * keys to String and reject null values. The key and entry views wrap and unwrap keys through
 * MappedSet, and values is the backing map's own view.
 */
package unnamed

internal class KeyedMap : MutableMap<Any?, Any?> {

    @JvmField
    val map = mutableMapOf<CaseInsensitiveKey, Any?>()

    override val size: Int
        get() {
            return map.size
        }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun containsKey(key: Any?) = if (key is String) {
        containsStringKey(key)
    } else {
        false
    }

    /**
     * A null value is never stored, since put rejects it, so null can be answered without a
     * lookup.
     */
    override fun containsValue(value: Any?) = if (value != null) {
        map.containsValue(value)
    } else {
        false
    }

    override fun get(key: Any?) = if (key is String) {
        getByKey(key)
    } else {
        null
    }

    override val keys: MutableSet<Any?>
        get() = keyView()

    override val values: MutableCollection<Any?>
        get() = valuesView()

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = entryView()

    /**
     * Only another KeyedMap can be equal, compared by its backing map; an ordinary map with the
     * same contents is not.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is KeyedMap) {
            return false
        }
        return other.map == map
    }

    override fun hashCode() = map.hashCode()

    fun containsStringKey(key: String): Boolean {
        return map.containsKey(CaseInsensitiveKey(key))
    }

    fun getByKey(key: String): Any? {
        return map.get(caseInsensitive(key))
    }

    fun entryView(): MutableSet<MutableMap.MutableEntry<Any?, Any?>> {
        // The first lambda unwraps each stored key for reading, and the second wraps an incoming
        // String key back.
        return MappedSet<
                MutableMap.MutableEntry<CaseInsensitiveKey, Any?>,
                MutableMap.MutableEntry<Any?, Any?>
                >(
            map.entries,
            { SimpleEntry(key.content, value) },
            { SimpleEntry(caseInsensitive(key as String), value) }
        )
    }

    fun keyView(): MutableSet<Any?> {
        return MappedSet<CaseInsensitiveKey, Any?>(
            map.keys,
            { content },
            { caseInsensitive(this as String) }
        )
    }

    fun valuesView(): MutableCollection<Any?> {
        // Live view: changes through it affect this map directly.
        return map.values
    }

    fun putValue(key: String, value: Any): Any? {
        return map.put(caseInsensitive(key), value)
    }

    fun removeKey(key: String): Any? {
        return map.remove(caseInsensitive(key))
    }

    override fun put(key: Any?, value: Any?): Any? {
        // A non-String key throws ClassCastException and a null value throws NullPointerException.
        return putValue(key as String, value!!)
    }

    /**
     * Entries inserted before a failing one remain in the map.
     */
    override fun putAll(from: Map<out Any?, Any?>) {
        for (entry in from.entries) {
            putValue(entry.key as String, entry.value!!)
        }
    }

    override fun remove(key: Any?): Any? {
        return if (key is String) {
            removeKey(key)
        } else {
            null
        }
    }

    override fun clear() {
        map.clear()
    }
}
