/*
 * A lightness, chroma and hue color model with conversion to and from LabColor. Chroma and hue are
 * derived from a LabColor by ColorConversions, and the a and b components are derived back from
 * this model the same way. registerConverters adds both directions to ConverterRegistry. Each
 * converter casts its input and throws ClassCastException on any other color type.
 */
package unnamed

data class Srlch2(
    val lightness: Double,
    override val chroma: Double,
    override val hue: Double,
) : ColorSpaceModel {
    companion object {
        /**
         * Lightness is copied straight from the LabColor; only chroma and hue are computed.
         */
        fun LabColor.toSrlch2(): Srlch2 =
            Srlch2(
                lightness = lightness(),
                chroma = ColorConversions.chromaOf(this),
                hue = ColorConversions.hueOf(this),
            )

        fun registerConverters() {
            ConverterRegistry.register(
                LabColor::class,
                Srlch2::class,
                LabToSrlchConverter(),
            )
            ConverterRegistry.register(
                Srlch2::class,
                LabColor::class,
                SrlchToLabConverter(),
            )
        }
    }

    /**
     * Lightness passes through unchanged in this direction too.
     */
    fun toLab(): LabColor =
        LabColor(
            lightness,
            ColorConversions.labA(this),
            ColorConversions.labB(this),
        )

    private class LabToSrlchConverter : Converter {
        override fun convert(color: ColorSpec): ColorSpec =
            (color as LabColor).toSrlch2()
    }

    private class SrlchToLabConverter : Converter {
        override fun convert(color: ColorSpec): ColorSpec =
            (color as Srlch2).toLab()
    }
}
