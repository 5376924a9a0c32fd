/*
 * Four fit modes, each exposing a string key through the Keyed interface.
 */
package unnamed

enum class FitMode(override val key: String) : Keyed {
    None("none"), ToFill("to_fill"), AspectFill("aspect_fill"), AspectFit("aspect_fit");

    companion object
}
