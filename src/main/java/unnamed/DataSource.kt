package unnamed

sealed class DataSource {

    open val metadata: ContentMetadata?
        get() = null

    open val defaultOptions: Options
        get() = Options.empty()

    abstract val durationMillis: Long?

    /** Holds its data as a [ByteArray]. */
    abstract class ByteArraySource : DataSource() {

        abstract val bytes: ByteArray
    }

    /** Provides its data as an [sl0]. */
    abstract class ModelSource : DataSource() {

        abstract val source: sl0
    }

    abstract class EmptySource : DataSource()
}
