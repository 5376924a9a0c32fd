/*
 * Whenever the show-live-information preference becomes true, fetches live information and saves a
 * non-null result into preferences. The effect restarts each time the flag changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SyncLiveInformation(preferences: LiveInfoPreferences = rememberLiveInfoPreferences()) {
    val showLiveInformationState = rememberPreferenceState(preferences.showLiveInformation())
    val showLiveInformation by showLiveInformationState
    LaunchedEffect(showLiveInformation) {
      if (showLiveInformation) {
        // The work runs in a new CoroutineScope rather than the effect's scope, so leaving
        // composition or flipping the flag does not cancel a fetch already started.
        CoroutineScope(CoroutineDispatchers.background()).launch {
          val liveInformation = fetchLiveInformation()
          // A null fetch result leaves the stored live information unchanged.
          if (liveInformation != null) {
            preferences.liveInformation().set(liveInformation)
          }
        }
      }
  }
}
