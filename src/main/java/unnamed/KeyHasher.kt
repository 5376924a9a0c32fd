package unnamed

import java.util.HashMap

object KeyHasher {
    private val cache = HashMap<String, String>()

    // Caches the hash of the package name joined with the key.
    fun hashKey(key: String): String {
        if (cache.containsKey(key)) {
            return cache[key] ?: ""
        }
        val packageName = AppContextHolder.currentContext()?.packageName ?: ""
        cache[key] = "$packageName${key}".hashCode().toString()
        return cache[key] ?: ""
    }
}
