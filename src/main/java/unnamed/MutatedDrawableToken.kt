/*
 * Wraps another DrawableToken so each drawable it produces is handed, with context, palette and
 * wrapped mode, to a caller-supplied block before return.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

data class MutatedDrawableToken(
    val token: DrawableToken,
    val mutateBlock: Function4<Drawable, Context, BaseColorPalette, UiColorMode, Unit>,
) : DrawableToken {
    override fun getDrawable(context: Context, scheme: BaseColorPalette, mode: Int): Drawable {
        // also hands back the inner token's drawable itself, so the block can only change it in
        // place, not substitute another.
        return token.getDrawable(context, scheme, mode).also { drawable ->
            mutateBlock.invoke(drawable, context, scheme, UiColorMode(mode))
        }
    }
}
