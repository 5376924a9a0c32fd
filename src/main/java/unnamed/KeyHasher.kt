package unnamed

import com.p6phe.co2d3.App
import java.util.HashMap

object KeyHasher {
    private val cache = HashMap<String, String>()

    // Caches the hash of the package name joined with the key.
    fun hashKey(key: String): String {
        if (cache.containsKey(key)) {
            return cache[key] ?: ""
        }
        val packageName = App.getAppContext()?.packageName ?: ""
        cache[key] = "$packageName${key}".hashCode().toString()
        return cache[key] ?: ""
    }
}
