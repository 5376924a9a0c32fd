/*
 * Converts a ColorSpec to a Compose Color through its packed ARGB integer.
 */
package unnamed

import androidx.compose.ui.graphics.Color

fun ColorSpec.toComposeColor(): Color = Color(toArgb())
