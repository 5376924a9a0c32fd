/*
 * Exposes a Compose MutableState as a StateHolder whose setValue writes straight into that state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateBinding(private val mutableState: MutableState<Any?>) : StateHolder {
    override val state: MutableState<*>
        get() = mutableState
    override fun setValue(value: Any?) {
        mutableState.value = value
    }
}
