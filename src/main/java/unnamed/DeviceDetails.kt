package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/** The device's parts as the debug dump shows them, each one short line; what the app may not read shows its error. */
object DeviceDetails {
    private val context: Context get() = SessionInfo.getContext()

    private fun read(block: () -> Any?): String = runCatching { block().toString() }.getOrElse { it.toString() }

    /** The build the device runs. */
    val value: String
        get() = Build.FINGERPRINT

    fun sensorInfo(): String =
        read { (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getSensorList(Sensor.TYPE_ALL).size }

    fun cameraInfo(): String =
        read { (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.joinToString() }

    fun audioInfo(): String = read {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        "${audio.getStreamVolume(AudioManager.STREAM_MUSIC)}/${audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}"
    }

    fun locationInfo(): String =
        read { (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getProviders(true) }

    fun wifiInfo(): String =
        read { (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled }

    fun bluetoothInfo(): String =
        read { (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled }

    fun telephonyInfo(): String =
        read { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName }

    fun kernelInfo(): String = read { System.getProperty("os.version") }

    fun systemProps(): String = "${Build.DEVICE}/${Build.PRODUCT}/${Build.HARDWARE}"

    fun localeInfo(): String = Locale.getDefault().toLanguageTag()
}
