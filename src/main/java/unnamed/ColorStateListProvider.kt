package unnamed

import android.content.Context
import android.content.res.ColorStateList

/** Makes a ColorStateList from a palette for a UiColorMode value. */
interface ColorStateListProvider {
    fun createColorStateList(context: Context, scheme: BaseColorPalette, mode: Int): ColorStateList
}
