package unnamed

import android.content.Context

/**
 * Stand-in for the rendering SDK's placement of an overlay view (not served by any registry), under the names its
 * layout params read: the width and height as fractions of the container (paddingEnd, paddingBottom), the margins and
 * the two centring offsets in dp, the anchors of its four sides and the two it centres on.
 */
class OverlayStyle(
    val paddingEnd: Float = 1f,
    val paddingBottom: Float = 1f,
    private val marginStart: Float = 0f,
    private val marginTop: Float = 0f,
    private val marginEnd: Float = 0f,
    private val marginBottom: Float = 0f,
    private val paddingStart: Float = -1f,
    private val paddingTop: Float = -1f,
    val startIcon: Anchor? = null,
    val topIcon: Anchor? = null,
    val endIcon: Anchor? = null,
    val bottomIcon: Anchor? = null,
    val startText: Anchor? = null,
    val endText: Anchor? = null,
) {
    fun getMarginStartPx(context: Context) = DimensionUtils.toPixels(context, marginStart)

    fun getMarginTopPx(context: Context) = DimensionUtils.toPixels(context, marginTop)

    fun getMarginEndPx(context: Context) = DimensionUtils.toPixels(context, marginEnd)

    fun getMarginBottomPx(context: Context) = DimensionUtils.toPixels(context, marginBottom)

    fun getPaddingStartPx(context: Context) = DimensionUtils.toPixels(context, paddingStart)

    fun getPaddingTopPx(context: Context) = DimensionUtils.toPixels(context, paddingTop)
}
