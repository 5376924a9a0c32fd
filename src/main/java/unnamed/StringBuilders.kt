package unnamed

object StringBuilders {
    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)
}
