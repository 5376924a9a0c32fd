/*
 * Holds process-wide SDK settings: a user agent source, the network request builder and a factory
 * for the media file cache manager. init stores the last two only on its first call, guarded by an
 * atomic compare-and-set, so later calls are ignored even from other threads. Until init runs,
 * both read as null.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal object SdkGlobals {
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    var userAgentInfo: UserAgentProvider? = null

    @JvmStatic
    val userAgent: String?
        get() = userAgentInfo?.getUserAgent()

    /**
     * SDK 网络请求构造器
     */
    @JvmStatic
    var networkRequestBuilder: NetworkRequestBuilder? = null
        private set

    /**
     * 媒体文件缓存管理
     */
    @JvmStatic
    @Volatile
    var mediaFileCacheProvider: (() -> MediaFileCacheManager)? = null
        private set

    /**
     * 构建媒体文件源
     */
    fun createMediaFileSource(mediaFileCacheManager: MediaFileCacheManager): AdRepository {
        // Each call builds a new coroutine scope from JobFactory.create() plus the provider's
        // dispatcher, and wraps the given manager in a supplier.
        return MediaFileSource(
            { mediaFileCacheManager },
            CoroutineScope(
                JobFactory.create()
                    .plus(DispatcherProvider.Companion.get().dispatcher())
            ), MediaSourceConfig.Companion.get()
        )
    }

    fun init(
        context: Context,
        networkRequestBuilder: NetworkRequestBuilder,
        mediaFileCacheManagerProvider: () -> MediaFileCacheManager
    ) {
        // A later init with different arguments is dropped silently, and the first values stay.
        if (!initialized.compareAndSet(false, true)) return
        this.networkRequestBuilder = networkRequestBuilder
        this.mediaFileCacheProvider = mediaFileCacheManagerProvider
    }

    fun setDebug(debug: Boolean) {
        // One flag switches both ad and network logging together.
        AdLogger.setEnabled(debug)
        NetLogger.setEnabled(debug)
    }
}
