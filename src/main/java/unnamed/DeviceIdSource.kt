package unnamed

import android.provider.Settings

/** The device id the debug dump shows: Android's id for this app on this device. */
object DeviceIdSource {
    val deviceId: String
        get() = Settings.Secure.getString(SessionInfo.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
