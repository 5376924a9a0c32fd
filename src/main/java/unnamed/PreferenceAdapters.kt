@file:JvmName("PreferenceAdapters")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The state of a stored preference; a change is stored and shown. */
@Composable
fun getAdapter(pref: Pref<String>): PreferenceAdapter<String> = remember(pref) {
    val state = mutableStateOf(pref.get())
    PreferenceAdapter(state) {
        pref.set(it)
        state.value = it
    }
}
