package unnamed

/** One palette colour, kept as packed ARGB. */
data class ColorValue(val argb: Int) : ColorSpec {
    override fun toArgb(): Int = argb
}
