/*
 * Inflates a layout with this ViewGroup's context and layout params, without attaching it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateChild(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context)
        .inflate(layoutRes, this, false)
}
