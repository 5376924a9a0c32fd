package unnamed

/** A colour in some colour space that can be turned into packed ARGB. */
interface ColorSpec {
    fun toArgb(): Int
}
