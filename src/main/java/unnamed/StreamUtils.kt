/*
 * Small extensions that wrap an InputStream as a DataSource and detect getsockname-failure
 * AssertionErrors.
 */
package unnamed

import java.io.InputStream

fun InputStream.asSource(): DataSource = InputStreamSource(this)

fun AssertionError.isGetsockNameFailure(): Boolean {
    // True only when there is a cause and the message contains the phrase; a null message gives
    // false.
    if (cause != null && message?.contains("getsockname failed") == true) {
        return true
    }
    return false
}
