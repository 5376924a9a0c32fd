package unnamed

/**
 * The five tonal palettes of a colour scheme, each a map from tone (0, 10, 50, 100 ... 1000) to colour.
 * MonetPalette names them getAccent1() and so on, SystemColorPalette getAccent1Colors(): each name reads the other,
 * so a palette overrides one of the two.
 */
abstract class BaseColorPalette {
    open fun getAccent1(): Map<Int, ColorValue> = getAccent1Colors()
    open fun getAccent2(): Map<Int, ColorValue> = getAccent2Colors()
    open fun getAccent3(): Map<Int, ColorValue> = getAccent3Colors()
    open fun getNeutral1(): Map<Int, ColorValue> = getNeutral1Colors()
    open fun getNeutral2(): Map<Int, ColorValue> = getNeutral2Colors()

    open fun getAccent1Colors(): Map<Int, ColorValue> = getAccent1()
    open fun getAccent2Colors(): Map<Int, ColorValue> = getAccent2()
    open fun getAccent3Colors(): Map<Int, ColorValue> = getAccent3()
    open fun getNeutral1Colors(): Map<Int, ColorValue> = getNeutral1()
    open fun getNeutral2Colors(): Map<Int, ColorValue> = getNeutral2()
}
