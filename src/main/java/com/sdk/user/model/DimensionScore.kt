package com.sdk.user.model

/**
 * The score of one hardware dimension of [DeviceLevelReporter]. A dimension that could not be read scores 0 and
 * carries a label naming what was missing; a measured one ([News]) has no label.
 */
internal sealed class DimensionScore(val score: Double) {
    open val label: String get() = simpleName
    open val simpleName: String get() = javaClass.simpleName

    class NoCpuCount : DimensionScore(0.0)
    class NoCpuFrequency : DimensionScore(0.0)
    class NoMemory : DimensionScore(0.0)
    class MemoryExceeded : DimensionScore(0.0)
    class NoRefreshRate : DimensionScore(0.0)
    class NoStorage : DimensionScore(0.0)
    class StorageExceeded : DimensionScore(0.0)

    class News(score: Double) : DimensionScore(score) {
        override val label: String get() = ""
        override val simpleName: String get() = ""
    }
}
