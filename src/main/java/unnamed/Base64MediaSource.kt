/*
 * Media source carrying its data as a base64 string, marked for preload.
 */
package unnamed

data class Base64MediaSource(
    val base64: String
) : MediaSource2(
    type = MediaSource2.LoadMode.PRELOAD
)
