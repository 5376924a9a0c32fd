/*
 * Presents a parent StateHolder through a two-way mapping: reads apply transformGet, and writes
 * apply transformSet before they reach the parent.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class TransformedMutableState(
    private val parent: StateHolder,
    private val transformGet: (Any?) -> Any?,
    private val transformSet: (Any?) -> Any?
) : StateHolder {

    /**
     * The value is recomputed only when parent.state's value changes.
     */
    private val derivedState: State<Any?> = derivedStateOf {
        transformGet(parent.state.value)
    }

    override val state: State<Any?> get() = derivedState

    override fun setValue(newValue: Any?) {
        parent.setValue(transformSet(newValue))
    }
}
