package unnamed

/** How the ad adapters put a caught exception into their logs and load errors: its class and message. */
object ExceptionFormatter {
    @JvmStatic
    fun format(t: Throwable): String = t.javaClass.name + ": " + t.message

    @JvmStatic
    fun describe(t: Throwable): String = format(t)

    /** Logs a line built for a caught exception, ended with the exception, under a tag. */
    @JvmStatic
    fun log(t: Throwable, builder: StringBuilder, logger: Logger, tag: String) =
        logger.error(tag, builder.append(format(t)).toString())
}
