/*
 * Wraps a string so that toString gives back exactly that string.
 */
package unnamed

class MessageHolder(val message: String) {
    override fun toString(): String = message
}
