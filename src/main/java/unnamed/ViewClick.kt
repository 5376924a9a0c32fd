/*
 * Sets a click listener built from DebouncedClickListener with the given flag and interval, and
 * forwards each onDebouncedClick to the listener.
 */
package unnamed

import android.view.View

fun View.setDebouncedClickListener(
    debounce: Boolean = false,
    interval: Long = 1000L,
    listener: View.OnClickListener
) {
    setOnClickListener(object : DebouncedClickListener(debounce, interval) {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    })
}
