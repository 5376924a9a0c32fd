package unnamed

import androidx.compose.runtime.State

/** A preference as Compose sees it: its value as state, and the way to change it. */
class PreferenceAdapter<T>(val state: State<T>, val onChange: (T) -> Unit)
