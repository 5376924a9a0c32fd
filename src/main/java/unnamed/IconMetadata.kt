package unnamed

/** What a source tells about an icon for its preview. */
data class IconMetadata(val label: String)
