package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The top bar of a preference screen: a small bar when pinned, else a large one that collapses on scroll. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferenceContent(
    enabled: Boolean,
    label: String,
    pinned: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    suffixAction: @Composable RowScope.() -> Unit,
) {
    val title: @Composable () -> Unit = { Text(label, Modifier.alpha(if (enabled) 1f else 0.38f)) }
    if (pinned) {
        TopAppBar(title = title, actions = suffixAction, scrollBehavior = scrollBehavior)
    } else {
        LargeTopAppBar(title = title, actions = suffixAction, scrollBehavior = scrollBehavior)
    }
}
