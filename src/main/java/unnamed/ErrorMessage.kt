/*
 * Wraps error text; fromThrowable uses "Unknown error" for a null message, and toString returns
 * the text.
 */
package unnamed

class ErrorMessage(val message: String) {
    companion object {
        @JvmStatic
        fun fromThrowable(throwable: Throwable) =
            ErrorMessage(throwable.message ?: "Unknown error")
    }

    override fun toString(): String {
        return message
    }
}
