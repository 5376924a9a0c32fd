/*
 * Wraps a String-to-Any map. fromMap converts its input with toTagMap, and EMPTY is one shared
 * empty instance.
 */
package unnamed

/**
 * 标签集合
 */
data class Tags(val tags: Map<String, Any>) {
    companion object TagsFactory {
        /**
         * 默认的空标签
         */
        val EMPTY = Tags(emptyMap())

        fun fromMap(it: Map<String, Any>): Tags {
            return Tags(it.toTagMap())
        }
    }
}
