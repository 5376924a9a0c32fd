/*
 * Turns either a JSON string or a pair of Gravity constants into a GradientResult, and falls back
 * to a default result when neither is usable. resolve picks the source: JSON first, then gravity,
 * then the default.
 */
package unnamed

import android.graphics.PointF
import android.view.Gravity
import org.json.JSONObject

class GradientSpec(
    @JvmField val json: String?,
    @JvmField val gravityX: Int?,
    @JvmField val gravityY: Int?,
) {
    constructor(json: String?) : this(json, null, null)
    constructor(gravityX: Int, gravityY: Int) : this(null, gravityX, gravityY)

    fun resolve(): GradientResult {
        json?.let { return parseJson(it) }
        val gx = gravityX
        // gravityY is assumed non-null whenever gravityX is; the two-Int constructor always sets
        // both.
        if (gx != null) return anchorFromGravity(gx, gravityY!!)
        return GradientResult()
    }

    /**
     * Maps each axis to 0, 0.5 or 1; for example, CENTER and BOTTOM give (0.5, 1). Any other
     * value, combined flags included, gives 0 for that axis.
     */
    fun anchorFromGravity(gravityX: Int, gravityY: Int): GradientResult {
        val x = when (gravityX) {
            Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> 0.5f
            Gravity.RIGHT -> 1f
            else -> 0f
        }
        val y = when (gravityY) {
            Gravity.CENTER_VERTICAL, Gravity.CENTER -> 0.5f
            Gravity.BOTTOM -> 1f
            else -> 0f
        }
        return GradientResult(PointF(x, y), GradientResult.defaultSize(), null)
    }

    fun parseJson(json: String): GradientResult {
        // Any failure while parsing, malformed JSON included, yields the default GradientResult
        // rather than propagating.
        return try {
            val parsed = JsonUtils.toMap(JSONObject(json))
            @Suppress("UNCHECKED_CAST")
            val spread = parsed["spread"] as? Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val center = parsed["center"] as? Map<String, Any?>
            GradientResult(
                spreadCenter = Companion.parsePoint(center) ?: GradientResult.defaultCenter(),
                spreadSize = Companion.parsePoint(spread) ?: GradientResult.defaultSize(),
                spreadSeed = spread?.let { Companion.parseSeed(it) },
            )
        } catch (e: Exception) {
            GradientResult()
        }
    }

    companion object {
        /**
         * Both coordinates must lie in 0..1 inclusive, otherwise parsePoint returns null and the
         * caller uses the default point.
         */
        private val UNIT_RANGE = 0f..1f

        fun parsePoint(map: Map<String, Any?>?): PointF? {
            val x = JsonUtils.asFloat(map?.get(""))
            val y = JsonUtils.asFloat(map?.get(""))
            return if (x != null && x in UNIT_RANGE && y != null && y in UNIT_RANGE) PointF(x, y)
            else null
        }

        fun parseSeed(map: Map<String, Any?>?): Long? = map?.get("seed")?.let { JsonUtils.asLong(it) }
    }
}
