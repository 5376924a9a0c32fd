/*
 * Float rectangle edges, with a lenient parser for comma-separated text.
 */
package unnamed

class Rect4(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    fun isEmpty(): Boolean {
        // Empty means all four edges are zero, not zero width or height.
        return left == 0f && top == 0f && right == 0f && bottom == 0f
    }

    companion object {
        /**
         * Returns null for null input, fewer than four parts or any non-numeric part; extra parts
         * are ignored, so "1, 2,3,4,5" gives 1,2,3,4.
         */
        fun parse(rectStr: String?): Rect4? {
            val parts = rectStr?.split(",") ?: return null
            if (parts.size < 4) return null
            return try {
                Rect4(
                    parts[0].trim().toFloat(),
                    parts[1].trim().toFloat(),
                    parts[2].trim().toFloat(),
                    parts[3].trim().toFloat()
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
