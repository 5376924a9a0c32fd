/*
 * Draws a given icon once into a square bitmap sized by enhanced_smartspace_icon_size, then builds
 * a second bitmap of blurred copies of its alpha as ambient and key shadows. The shadow layer is
 * added first, so the icon draws on top. setTint tints only the icon layer and shows the shadow
 * only for light tints.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.core.graphics.ColorUtils

import com.android.launcher3.R

/**
 * [LayerDrawable] that draws an icon with shadow.
 */
class ShadowedIconDrawable internal constructor(
        icon: Drawable,
        context: Context
) : LayerDrawable(emptyArray<Drawable>()) {

    /**
     * A snapshot bitmap of the icon, so changes to the source drawable after construction do not
     * appear.
     */
    private val iconLayer: Drawable
    private val shadowLayer: Drawable

    init {
        val size = context.resources.getDimensionPixelSize(R.dimen.enhanced_smartspace_icon_size)

        val b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        // This changes the bounds of the caller's drawable as well.
        icon.setBounds(0, 0, size, size)
        icon.draw(c)

        iconLayer = BitmapDrawable(context.resources, b)
        shadowLayer = createShadow(b, context)

        // Layer order is draw order: shadow first, icon above it.
        addLayer(shadowLayer)
        addLayer(iconLayer)

        setBounds(0, 0, size, size)
    }

    private fun createShadow(
            icon: Bitmap,
            context: Context
    ): Drawable {
        // The shadow bitmap is the same size as the icon, so blur that spreads past the edges is
        // cut off.
        val b = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        val res = context.resources
        val blurRadius = res.getDimensionPixelSize(R.dimen.ambient_text_shadow_radius).toFloat()
        val keyBlurRadius = res.getDimensionPixelSize(R.dimen.key_text_shadow_radius).toFloat()
        val keyShadowDx = res.getDimensionPixelSize(R.dimen.key_text_shadow_dx).toFloat()
        val keyShadowDy = res.getDimensionPixelSize(R.dimen.key_text_shadow_dy).toFloat()

        val offset = IntArray(2)
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A zero radius skips that shadow entirely.
        if (blurRadius != 0f) {
            // Apply ambient shadow
            maskPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            // offset receives where the blurred alpha must be drawn relative to the icon, since
            // the blur makes it larger.
            val ambientShadow = icon.extractAlpha(maskPaint, offset)
            // 64 of 255, about a quarter opacity.
            paint.alpha = 64
            c.drawBitmap(ambientShadow, offset[0].toFloat(), offset[1].toFloat(), paint)
        }
        if (keyBlurRadius != 0f) {
            // Apply key shadow
            maskPaint.maskFilter = BlurMaskFilter(keyBlurRadius, BlurMaskFilter.Blur.NORMAL)
            val ambientShadow = icon.extractAlpha(maskPaint, offset)
            // The key shadow is slightly stronger and shifted by keyShadowDx and keyShadowDy.
            paint.alpha = 72
            c.drawBitmap(
                    ambientShadow,
                    offset[0] + keyShadowDx,
                    offset[1] + keyShadowDy,
                    paint
            )
        }
        return BitmapDrawable(context.resources, b)
    }

    override fun setTint(tintColor: Int) {
        iconLayer.setTint(tintColor)
        // A white tint has luminance 1.0 and gets alpha 255; a black tint has 0 and hides the
        // shadow with alpha 0.
        val alpha = if (ColorUtils.calculateLuminance(tintColor) > 0.5) 255 else 0
        shadowLayer.alpha = alpha
    }
}
