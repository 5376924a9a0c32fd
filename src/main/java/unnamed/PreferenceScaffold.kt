/*
 * Wraps a Material 3 Scaffold for a preference screen. The top app bar scroll behavior is chosen
 * from pinned and given both to the Scaffold's nested scroll and to PreferenceContent in the top
 * bar. bottomSheet fills the bottom bar slot, and content receives the Scaffold's inner padding.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferenceScaffold(
    label: String,
    pinned: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    suffixAction: @Composable RowScope.() -> Unit = {},
    bottomSheet: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Pinned keeps the bar fixed while scrolling. Otherwise the bar collapses as content scrolls
    // up and expands again only at the top.
    val topAppBarScrollBehavior =
        if (pinned) TopAppBarDefaults.pinnedScrollBehavior()
        else TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(
        modifier = modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            PreferenceContent(
                enabled = enabled,
                label = label,
                pinned = pinned,
                scrollBehavior = topAppBarScrollBehavior,
                suffixAction = suffixAction
            )
        },
        bottomBar = bottomSheet,
        content = content
    )
}
