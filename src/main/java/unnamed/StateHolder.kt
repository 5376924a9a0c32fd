package unnamed

import androidx.compose.runtime.State

/** A Compose state whose writes go through setValue (StateBinding writes it, TransformedMutableState maps it). */
interface StateHolder {
    val state: State<*>

    fun setValue(value: Any?)
}
