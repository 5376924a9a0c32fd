package unnamed

/** Loaded network ads kept per request until shown; a new consent answer releases them all. */
object AdCache {
    private val ads = LinkedHashMap<Any, Any?>()

    @JvmStatic
    fun store(key: Any, ad: Any?) {
        ads[key] = ad
    }

    @JvmStatic
    fun get(key: Any): Any? = ads[key]

    @JvmStatic
    fun releaseAll() {
        ads.clear()
    }
}
