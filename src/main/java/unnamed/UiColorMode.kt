/*
 * Wraps an Int mode whose bits are read as flags, with 1 for light and 2 for dark. UNSPECIFIED,
 * DEFAULT and NONE all equal 0.
 */
package unnamed

@JvmInline
public value class UiColorMode(public val mode: Int) {

    public companion object {
        public val UNSPECIFIED: Int = UiColorMode(0).mode

        public val LIGHT: Int = UiColorMode(1).mode

        public val DARK: Int = UiColorMode(2).mode

        public val DEFAULT: Int = UiColorMode(0).mode

        /**
         * 4 sets neither flag, so isLight and isDark are both false for it.
         */
        public val FORCE_DARK: Int = UiColorMode(4).mode

        public val NONE: Int = UiColorMode(0).mode

    }

    /**
     * A mode of 3 reports both light and dark.
     */
    public fun isLight(): Boolean { return (mode and 1) != 0 }

    public fun isDark(): Boolean { return (mode and 2) != 0 }

}
