package unnamed

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.DefaultConstructorMarker

/** One choice of a list preference: the value it stores and the label it shows. */
class SearchOption(
    val value: String,
    val enabled: Boolean,
    val description: String?,
    val label: @Composable () -> String,
) {
    /** The form the Java callers use: bits 2 and 4 of [defaults] leave enabled and description at true and null. */
    constructor(
        value: String,
        enabled: Boolean,
        description: String?,
        label: @Composable () -> String,
        defaults: Int,
        marker: DefaultConstructorMarker?,
    ) : this(value, defaults and 2 != 0 || enabled, if (defaults and 4 != 0) null else description, label)
}
