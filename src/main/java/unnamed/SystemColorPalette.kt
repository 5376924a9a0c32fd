/*
 * Builds five tonal palettes from the platform's android system_<group>_<shade> color resources at
 * construction. Each group gets a map from shade (0 through 1000) to its resolved color. The
 * getters return these prebuilt maps, so resources are read once per instance.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

class SystemColorPalette(context: Context) : BaseColorPalette() {
    /**
     * Must be declared before the maps, because property initializers run in order and
     * buildColorMap reads it.
     */
    private val resources: Resources = context.resources
    private val neutral1Colors = buildColorMap("neutral1")
    private val neutral2Colors = buildColorMap("neutral2")
    private val accent1Colors = buildColorMap("accent1")
    private val accent2Colors = buildColorMap("accent2")
    private val accent3Colors = buildColorMap("accent3")

    override fun getAccent1Colors(): Map<Int, ColorValue> {
        return accent1Colors
    }

    override fun getAccent2Colors(): Map<Int, ColorValue> {
        return accent2Colors
    }

    override fun getAccent3Colors(): Map<Int, ColorValue> {
        return accent3Colors
    }

    override fun getNeutral1Colors(): Map<Int, ColorValue> {
        return neutral1Colors
    }

    override fun getNeutral2Colors(): Map<Int, ColorValue> {
        return neutral2Colors
    }

    private fun getSystemColor(group: String, shade: Int): ColorValue {
        // For group accent1 and shade 500 the lookup is system_accent1_500; an unknown name gives
        // identifier 0, for which getColor throws Resources.NotFoundException.
        val identifier = resources.getIdentifier("system_" + group + "_" + shade, "color", "android")
        return ColorValue(ResourcesCompat.getColor(resources, identifier, null))
    }

    private fun buildColorMap(group: String): Map<Int, ColorValue> {
        // Thirteen shades per group give 13 entries per map and 65 lookups per palette.
        return listOf(0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000).associate { shade ->
            shade to getSystemColor(
                group,
                shade
            )
        }
    }
}
