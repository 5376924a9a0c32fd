/*
 * Reads facts about installed apps and resources through a Context: the running app's icon
 * resource ID, a dimension in pixels found by name, a formatted timestamp, and another package's
 * display label. Lookups that can fail return 0 or an empty string instead of throwing, so callers
 * must read those values as "not found".
 */
package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppResourceUtil {
    @Suppress("SpellCheckingInspection")
    fun getAppIconResId(input: AppLogoResource, context: Context): Int  {
        // Any exception from the package manager is printed and turned into 0, so a failed lookup
        // looks the same as having no icon.
        return try {
            val packageManager = context.packageManager
            val packageName = context.applicationInfo.packageName
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.icon
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @Suppress("LocalVariableName", "SpellCheckingInspection")
    fun getDimenPixelSize(input: DimenSource, context: Context): Int {
        // Получить ID ресурса по имени
        val resources = context.resources
        val resourceName = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val defType = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val defPackage = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        // getIdentifier gives 0 when no resource matches the three decoded strings, which is why
        // only values above 0 are used.
        val resourceId = resources.getIdentifier(resourceName, defType, defPackage)

        // Проверить, найден ли ресурс
        return if (resourceId > 0) {
            // Получить размер в пикселях
            resources.getDimensionPixelSize(resourceId)
        } else {
            // Ресурс не найден, вернуть значение по умолчанию
            0
        }
    }

    @Suppress("LocalVariableName", "SpellCheckingInspection")
    fun formatTimestamp(input: Long): String {
        val inputFormat = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val simpleDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
        // The input is read as milliseconds since the epoch and formatted in the default locale,
        // so 0 gives the epoch start in the device time zone.
        val formattedDate = simpleDateFormat.format(Date(input))
        return formattedDate
    }

    fun getAppLabel(input: AppLogoResource, context: Context, packageName: String): String {
        // A blank name such as "  " returns "" at once, without asking the package manager.
        if (packageName.isBlank()) return ""
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
