package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** Makes a Drawable from a palette for a UiColorMode value. */
interface DrawableToken {
    fun getDrawable(context: Context, scheme: BaseColorPalette, mode: Int): Drawable
}
