package unnamed

/** Base of the initializers of SDKs that may be missing from a build: one whose SDK did not load is disabled. */
abstract class BaseSdkInitializer {
    private var sdkAvailable = false

    fun setSdkAvailable(available: Boolean) {
        sdkAvailable = available
    }

    fun isSdkInitDisabled(): Boolean = !sdkAvailable
}
