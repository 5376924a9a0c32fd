/*
 * Exposes device and app details as static members, with @JvmStatic so Java callers can reach them
 * directly. Build and OS values are read from android.os.Build, while the context-based values are
 * delegated to DeviceInfoHelper. isTablet compares the configuration's smallest screen width with
 * 600dp. A device reporting 600 counts as a tablet, and one reporting 599 does not.
 */
package unnamed

import android.content.Context
import android.os.Build

/**
 * The Build values are getters without backing fields, so each access reads Build at call time
 * instead of keeping its own copy.
 */
object DeviceInfo {

    /** 构建标识 */
    @JvmStatic
    val buildId: String get() = Build.ID

    /** 设备制造商（如 Google、Huawei） */
    @JvmStatic
    val manufacturer: String get() = Build.MANUFACTURER

    /** 设备型号（如 Pixel 8、Mi 13） */
    @JvmStatic
    val model: String get() = Build.MODEL

    /** 操作系统版本号（例如 "14" 表示 Android 14） */
    @JvmStatic
    val osVersion: String get() = Build.VERSION.RELEASE

    /**
     * 获取设备画像信息
     */
    @JvmStatic
    fun getDeviceProfile(context: Context): DeviceProfile2 =
        DeviceInfoHelper.getDeviceProfile(context)

    /**
     * 获取应用唯一标识
     */
    @JvmStatic
    fun getAppId(context: Context): String =
        DeviceInfoHelper.getAppId(context)

    /**
     * 获取应用名称
     */
    @JvmStatic
    fun getAppName(context: Context): String =
        DeviceInfoHelper.getAppName(context)

    /**
     * 获取应用包名
     */
    @JvmStatic
    fun getAppPackage(context: Context): String =
        DeviceInfoHelper.getAppPackage(context)

    /**
     * 获取系统当前语言环境
     */
    @JvmStatic
    fun getLocale(context: Context): String =
        DeviceInfoHelper.getLocale(context)

    /**
     * 获取屏幕密度
     */
    @JvmStatic
    fun getDensity(context: Context): Float =
        DeviceInfoHelper.getDensity(context)

    /**
     * 获取可为空的标志位
     */
    @JvmStatic
    fun getOptionalFlag(context: Context): Boolean? =
        DeviceInfoHelper.getOptionalFlag(context)

    /**
     * 是否是平板设备（最小屏幕宽度不小于 600dp）
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        DeviceInfoHelper.getConfiguration(context).smallestScreenWidthDp >= 600
}
