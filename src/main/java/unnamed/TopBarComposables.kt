package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** 空的行内容 */
private val EmptyNavigation: @Composable RowScope.() -> Unit = {}
