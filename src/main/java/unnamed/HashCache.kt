package unnamed

import android.util.Log

object HashCache {
    // 内存缓存
    private val cache = mutableMapOf<String, String>()

    // 计算失败时返回原字符串
    fun hashOrFallback(original: String): String {
        return try {
            computeHash(original, SessionInfo.instance.context)
        } catch (e: Exception) {
            Log.e(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + original +  StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())+ e)
            original
        }
    }

    // 以包名加原字符串的哈希值作为结果，并缓存
    fun computeHash(
        original: String,
    context: android.content.Context): String {

        return try {
            when {
                cache.containsKey(original) -> cache[original] ?: ""
                else -> {
                    val result = context.packageName.plus(original).hashCode().toString()
                    cache[original] = result
                    cache[original] ?: ""
                }
            }
        } catch (e: Throwable) {
            Log.e(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + e)
            original
        }
    }
}
