/*
 * Two keyed screen orientations, each paired with a fixed numeric code.
 */
package unnamed

enum class Orientation(override val key: String, val orientationCode: Int) : Keyed {
    Portrait("portrait", 7),
    Landscape("landscape", 6);

    companion object
}
