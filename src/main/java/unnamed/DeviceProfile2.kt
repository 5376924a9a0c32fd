package unnamed

/** The device as the ad requests describe it ([DeviceInfo.getDeviceProfile]). */
data class DeviceProfile2(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val locale: String,
    val density: Float,
    val isTablet: Boolean,
)
