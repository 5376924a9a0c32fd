package unnamed

import android.content.Context
import org.json.JSONObject
import java.io.File

/**
 * Reads the app's config: a JSON file in the app's files folder that the config download writes (ad unit ids,
 * network app ids, switches). No file, or a file that does not parse, gives null.
 */
object AdConfigLoader {
    const val FILE_NAME = "app_config.json"

    @JvmStatic
    fun file(context: Context): File = File(context.filesDir, FILE_NAME)

    @JvmStatic
    fun load(context: Context): JSONObject? {
        val file = file(context)
        if (!file.isFile) return null
        return try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun loadConfig(context: Context): JSONObject? = load(context)

    @JvmStatic
    fun readConfig(context: Context): JSONObject? = load(context)

    /** Saves a downloaded config for the readers. */
    @JvmStatic
    fun save(context: Context, config: JSONObject) {
        file(context).writeText(config.toString())
    }
}
