/*
 * Builds a color palette from one seed color and one style through ColorScheme. It turns the
 * scheme's two neutral and three accent tonal palettes into maps from tone key to ColorValue. The
 * maps are computed once, in the constructor. Each getter returns the same map instance every
 * time.
 */
package unnamed

import android.graphics.Color
import com.android.systemui.monet.ColorScheme
import com.android.systemui.monet.Style

class MonetPalette(
    private val color: Int,
    private val style: Style,
) : BaseColorPalette() {
    /**
     * Declared before the shade maps, which read it while they are being initialized.
     */
    private val colorScheme = ColorScheme(color, style)

    private val neutral1: Map<Int, ColorValue> = createShadeMap(colorScheme.neutral1.allShades)
    private val neutral2: Map<Int, ColorValue> = createShadeMap(colorScheme.neutral2.allShades)

    private val accent1: Map<Int, ColorValue> = createShadeMap(colorScheme.accent1.allShades)
    private val accent2: Map<Int, ColorValue> = createShadeMap(colorScheme.accent2.allShades)
    private val accent3: Map<Int, ColorValue> = createShadeMap(colorScheme.accent3.allShades)

    override fun getAccent1(): Map<Int, ColorValue> = accent1
    override fun getAccent2(): Map<Int, ColorValue> = accent2
    override fun getAccent3(): Map<Int, ColorValue> = accent3
    override fun getNeutral1(): Map<Int, ColorValue> = neutral1
    override fun getNeutral2(): Map<Int, ColorValue> = neutral2

    // Maps shade positions to tone keys 10, 50, 100, 200, ... and adds white under key 0
    private fun createShadeMap(shades: List<Int>): Map<Int, ColorValue> {
        val size = shades.size
        return LinkedHashMap<Int, ColorValue>().apply {
            shades.forEachIndexed { index, shade ->
                put(
                    kotlin.run {
                        // index is always below size, so position equals index. With 12 shades,
                        // index 0 gives key 10, index 1 gives 50, index 2 gives 100, index 3 gives
                        // 200, and index 11 gives 1000.
                        when (val position = index % size) {
                            0 -> 10
                            1 -> 50
                            else -> (position - 1) * 100
                        }
                    },
                    ColorValue(shade)
                )
            }
            // White is inserted last, so it comes after the tones when the map is iterated. An
            // empty shade list yields only this entry.
            put(0, ColorValue(Color.WHITE))
        }
    }
}
