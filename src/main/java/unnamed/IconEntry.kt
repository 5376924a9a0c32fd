package unnamed

/** An icon of an icon source (an icon pack or the system): the source's package, the icon's key and its kind. */
data class IconEntry(
    val packName: String,
    val key: String,
    val type: IconType,
)
