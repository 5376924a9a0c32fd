package unnamed

import android.graphics.PointF

/**
 * Stand-in for the rendering SDK's resolved gradient (not served by any registry): the centre of its spread, how far
 * the spread reaches (both as fractions of the view), and an optional random seed.
 */
class GradientResult(
    val spreadCenter: PointF = defaultCenter(),
    val spreadSize: PointF = defaultSize(),
    val spreadSeed: Long? = null,
) {
    companion object {
        fun defaultCenter() = PointF(0.5f, 0.5f)

        fun defaultSize() = PointF(1f, 1f)
    }
}
