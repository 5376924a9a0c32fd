/*
 * Sets a click listener wrapped in DebouncedClickListener with the given throttle mode and delay,
 * 1000 ms by default, and forwards each click it lets through to listener.
 */
package unnamed

import android.view.View

fun View.setClickListener(
    throttleMode: Boolean = false,
    delay: Long = 1000L,
    listener: View.OnClickListener,
) {
    setOnClickListener(object : DebouncedClickListener(throttleMode, delay) {
        override fun onSingleClick(view: View) {
            listener.onClick(view)
        }
    })
}
