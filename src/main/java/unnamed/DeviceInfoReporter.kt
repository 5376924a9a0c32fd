/*
 * Builds a multi-section text report from an ad configuration JSON, the app's manifest meta-data
 * and a fixed set of runtime lookups, then sends it to Logger2 in one debug call.
 * registerLifecycle is the entry point. It checks Logger2 first, then has each section writer
 * append into one shared StringBuilder in a fixed order. Writers add tab-indented entries through
 * appendLine. The build section gets each entry from lookupValue, which maps a decoded key to a
 * value from one of several sources.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.sdk.user.model.UserModelSdk

/**
 * Collects configuration values, manifest meta-data and several runtime values
 * into a text dump and writes it to the log.
 */
object DeviceInfoReporter {
    /**
     * Each key is decoded once, when the object is initialized. lookupValue compares its argument
     * against these keys with string equality, so a branch only matches when the caller passes the
     * same decoded text.
     */
    @JvmField val deviceModelKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val deviceBrandKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val deviceOsKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val deviceSerialKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val deviceIdKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val deviceNetworkKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val versionNameKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val appPackageKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val bootTimeKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val emptyValueKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val memoryInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val cpuInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val storageInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val screenInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val batteryInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val sensorInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val cameraInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val audioInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val locationInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val wifiInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val bluetoothInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val telephonyInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val kernelInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val systemPropsKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val localeInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val timezoneInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val sdkInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val buildInfoKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    @JvmField val metaDataKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns the key, a space and the resolved value as text. Branches wrapped in runCatching
     * fall back to v when the source throws or yields null. The other branches let exceptions
     * reach the caller, and a null result prints as the text null. Because when takes the first
     * matching branch, a key whose decoded text equals an earlier key's text resolves through that
     * earlier branch. A key with no branch resolves to v.
     */
    fun lookupValue(key: String): String {
        val v = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val sb = StringBuilder("$key ")
        val resolved: Any? = when (key) {
            deviceModelKey -> SdkManager.getSdkName()
            deviceBrandKey -> SessionInfo.deviceBrand()
            deviceOsKey -> SessionInfo.deviceOs()
            deviceSerialKey -> Metrics.sessionMetrics.deviceSerial()
            deviceIdKey -> runCatching { DeviceIdSource.deviceId }.getOrNull() ?: v
            deviceNetworkKey -> runCatching { NetworkInfoSource.deviceNetwork() }.getOrNull() ?: v
            versionNameKey -> runCatching { UserModelSdk.getVersionName() }.getOrNull() ?: v
            appPackageKey -> runCatching { AppPackageSource.appPackage }.getOrNull() ?: v
            bootTimeKey -> runCatching { BootTimeSource.bootTime() }.getOrNull() ?: v
            emptyValueKey -> runCatching { StringDecoder3.decode(byteArrayOf(), byteArrayOf()) }.getOrNull() ?: v
            memoryInfoKey -> MemoryInfoSource.getSdkVersion()
            cpuInfoKey -> CpuInfoSource.getSdkVersion()
            storageInfoKey -> StorageInfoSource.getLabel()
            screenInfoKey -> ScreenInfoSource.getSdkVersion()
            sensorInfoKey -> DeviceDetails.sensorInfo()
            cameraInfoKey -> DeviceDetails.cameraInfo()
            audioInfoKey -> DeviceDetails.audioInfo()
            locationInfoKey -> DeviceDetails.locationInfo()
            wifiInfoKey -> DeviceDetails.wifiInfo()
            bluetoothInfoKey -> DeviceDetails.bluetoothInfo()
            telephonyInfoKey -> DeviceDetails.telephonyInfo()
            kernelInfoKey -> DeviceDetails.kernelInfo()
            systemPropsKey -> DeviceDetails.systemProps()
            localeInfoKey -> DeviceDetails.localeInfo()
            timezoneInfoKey -> DeviceDetails.value
            buildInfoKey -> DeviceDetails.value
            sdkInfoKey -> KwaiAdProvider.instance.getSdkVersion()
            // The Result itself is appended, so success or failure shows up in the dump.
            metaDataKey -> runCatching { StringDecoder3.decode(byteArrayOf(), byteArrayOf()) }
            else -> v
        }
        // append(Any?) turns the resolved object into text with its toString, so numbers and other
        // objects need no conversion first.
        return sb.append(resolved).toString()
    }

    /**
     * Writes the full dump to the log when logging is enabled.
     */
    fun registerLifecycle(context: Context) {
        // Returning here means none of the lookups, config loads or package-manager calls run
        // while logging is off.
        if (!Logger2.isEnabled()) return
        // All writers below share this builder, so the order of the calls is the order of the
        // sections in the output.
        val sb = StringBuilder()
        appendHeader(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendAppSection(context, sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendJsonSection(context, sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendMetaDataSection(context, sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendHeader(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendHeader(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        appendBuildSection(context, sb)
        appendHeader(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        // The whole report goes out as a single log call, and only after every section has been
        // appended.
        Logger2.d(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), sb.toString())
    }

    /**
     * Writes three labelled groups. Each label ends in a bare newline, while each entry ends in
     * CRLF via appendLine. Every entry is one lookupValue call. An exception from an unguarded
     * source stops this section at that point and propagates out of registerLifecycle, which
     * catches nothing.
     */
    fun appendBuildSection(context: Context, sb: StringBuilder) {
        sb.append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append("\n")
        appendLine(sb, lookupValue(deviceModelKey))
        appendLine(sb, lookupValue(deviceBrandKey))
        appendLine(sb, lookupValue(deviceOsKey))
        appendLine(sb, lookupValue(deviceSerialKey))
        appendLine(sb, lookupValue(deviceIdKey))
        appendLine(sb, lookupValue(deviceNetworkKey))
        appendLine(sb, lookupValue(versionNameKey))
        appendLine(sb, lookupValue(appPackageKey))
        appendLine(sb, lookupValue(bootTimeKey))
        appendLine(sb, lookupValue(emptyValueKey))
        sb.append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append("\n")
        appendLine(sb, lookupValue(memoryInfoKey))
        appendLine(sb, lookupValue(cpuInfoKey))
        appendLine(sb, lookupValue(storageInfoKey))
        appendLine(sb, lookupValue(screenInfoKey))
        appendLine(sb, lookupValue(buildInfoKey))
        appendLine(sb, lookupValue(batteryInfoKey))
        appendLine(sb, lookupValue(sensorInfoKey))
        appendLine(sb, lookupValue(cameraInfoKey))
        appendLine(sb, lookupValue(audioInfoKey))
        appendLine(sb, lookupValue(locationInfoKey))
        appendLine(sb, lookupValue(wifiInfoKey))
        appendLine(sb, lookupValue(bluetoothInfoKey))
        appendLine(sb, lookupValue(telephonyInfoKey))
        appendLine(sb, lookupValue(kernelInfoKey))
        appendLine(sb, lookupValue(systemPropsKey))
        appendLine(sb, lookupValue(localeInfoKey))
        appendLine(sb, lookupValue(timezoneInfoKey))
        appendLine(sb, lookupValue(sdkInfoKey))
        sb.append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append("\n")
        appendLine(sb, lookupValue(metaDataKey))
    }

    fun appendJsonSection(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")
        // If the loader returns null, the section holds only its label.
        val cfg = AdConfigLoader.load(context) ?: return
        val mk = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        // optJSONObject yields null when the key is missing or its value is not an object, and
        // then the loop is skipped.
        val inner = cfg.optJSONObject(mk)
        if (inner != null) {
            val iter = inner.keys()
            while (iter.hasNext()) {
                val k = iter.next()
                // Each key from the inner object gives one entry. optString turns a value that is
                // not a string into text, so every entry has a value.
                appendLine(sb, PrefixedBuilderFactory.create(k, ':').append(inner.optString(k)).toString())
            }
        }
    }

    fun appendHeader(sb: StringBuilder, title: String) {
        // The leading and trailing CRLF set each header apart from the entries around it. The
        // title sits between two decoded markers, with a single space on each side.
        sb.append("\r\n")
            .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            .append(" ").append(title).append(" ")
            .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            .append("\r\n")
    }

    fun appendLine(sb: StringBuilder, line: String) {
        // Every entry is indented by one tab and ends with CRLF, unlike section labels, which end
        // with a bare newline.
        sb.append("\t").append(line).append("\r\n")
    }

    fun appendMetaDataSection(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")
        try {
            // GET_META_DATA is needed for metaData to be filled in. Without it the bundle is null
            // and no entries are listed.
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            if (bundle != null) {
                val keys = bundle.keySet()
                if (keys != null) {
                    for (k in keys) {
                        // Joins key, decoded separator text and value. Concatenation prints a null
                        // value as null.
                        appendLine(sb, k + StringDecoder3.decode(byteArrayOf(51, 89), byteArrayOf()) + bundle[k])
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun appendAppSection(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")
        // A null config leaves only the label. Three entries read the config through optString,
        // which gives an empty string for a missing key. The package-name entry needs no config
        // but is still skipped when the config is null.
        val cfg = AdConfigLoader.load(context) ?: return
        appendLine(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + cfg.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))
        appendLine(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + cfg.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))
        appendLine(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + context.packageName)
        appendLine(sb, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + cfg.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))
    }
}
