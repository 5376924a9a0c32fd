package unnamed

/** Stand-in for the rendering SDK's media source (not served by any registry): a source and how it is loaded. */
open class MediaSource2(val type: LoadMode) {
    enum class LoadMode { PRELOAD }
}
