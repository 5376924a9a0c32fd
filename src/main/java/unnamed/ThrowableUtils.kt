package unnamed

// The second throwable is ignored; the receiver is returned unchanged.
fun Throwable.unwrapThrowable(error: Throwable): Throwable {
    return this
}
