/*
 * Wraps one ColorValue so it can be used wherever a ColorOption is expected.
 */
package unnamed

class ColorHolder(val color: ColorValue) : ColorOption
