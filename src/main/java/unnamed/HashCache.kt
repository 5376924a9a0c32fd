/*
 * Turns a string into a per-app key: the package name is prefixed to the input, and the Int
 * hashCode of that text, written as decimal, becomes the result. Results are kept in an in-memory
 * map keyed by the input. On any failure the original string is returned.
 */
package unnamed

import android.util.Log
import com.p6phe.co2d3.App

object HashCache {
    // 内存缓存
    private val cache = mutableMapOf<String, String>()

    /**
     * This returns the object itself, for Java callers.
     */
    @JvmStatic
    val instance: HashCache get() = this

    fun hash(original: String): String = hashOrFallback(original)

    // 计算失败时返回原字符串
    fun hashOrFallback(original: String): String {
        return try {
            computeHash(original, App.getAppContext())
        } catch (e: Exception) {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()) + original +  StringDecoder.decode(byteArrayOf(), byteArrayOf())+ e)
            original
        }
    }

    // 以包名加原字符串的哈希值作为结果，并缓存
    fun computeHash(
        original: String,
    context: android.content.Context): String {

        return try {
            when {
                // A repeated input returns the cached value without recomputing it.
                cache.containsKey(original) -> cache[original] ?: ""
                else -> {
                    // For example, package "p" and input "ab" give "pab".hashCode() = 112·961 +
                    // 97·31 + 98 = 110737, so the result is "110737". Other inputs may give
                    // negative values.
                    val result = context.packageName.plus(original).hashCode().toString()
                    cache[original] = result
                    cache[original] ?: ""
                }
            }
        } catch (e: Throwable) {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e)
            original
        }
    }
}
