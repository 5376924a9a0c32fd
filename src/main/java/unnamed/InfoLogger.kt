package unnamed

/** Writes a built log line, ended with a suffix, to a log under a tag. */
object InfoLogger {
    @JvmStatic
    fun write(builder: StringBuilder, suffix: String, logger: Logger, tag: String) =
        logger.log(tag, builder.append(suffix).toString())

    @JvmStatic
    fun write(builder: StringBuilder, suffix: String, logger: DebugLog, tag: String) =
        logger.d(tag, builder.append(suffix).toString())

    @JvmStatic
    fun log(builder: StringBuilder, suffix: String, logger: Logger, tag: String) = write(builder, suffix, logger, tag)
}
