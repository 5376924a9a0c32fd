package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads a view by the system bars' insets that its window reports. */
object InsetsHelper {
    fun applyInsets(source: View, target: View) {
        ViewCompat.setOnApplyWindowInsetsListener(source) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            target.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}
