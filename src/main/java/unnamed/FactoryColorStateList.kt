/*
 * Adapts a factory lambda into a ColorStateListProvider, forwarding each request's context and
 * palette to it.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList

data class FactoryColorStateList(
    private val factory: (Context, BaseColorPalette, UiColorMode) -> ColorStateList,
) : ColorStateListProvider {

    /**
     * The raw Int mode is wrapped in UiColorMode before it reaches the factory.
     */
    override fun createColorStateList(context: Context, scheme: BaseColorPalette, mode: Int): ColorStateList =
        factory(context, scheme, UiColorMode(mode))

    override fun toString(): String = "NewColorStateList(factory=$factory)"
}
