package unnamed

/** The kind of an icon entry. */
enum class IconType {
    Normal,
}
