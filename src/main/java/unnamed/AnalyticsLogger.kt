/*
 * Turns an event name plus optional values and parameters into an Analytics2 event and sends it.
 * Every public entry point leads into recordEvent. recordEvent creates the builder and attaches,
 * in this order, the first and second values, the single key/value parameter, the extra parameter
 * list and an environment flag. It then calls send once.
 */
package unnamed

import java.util.Date

object AnalyticsLogger {

    @JvmStatic
    fun logEvent(eventName: String) {
        recordEvent(eventName)
    }

    @JvmStatic
    fun log(eventName: String, value: Any?) = logEventWithValue(eventName, value)

    /** Logs the event whose name the block writes. */
    @JvmStatic
    fun record(name: (StringBuilder) -> Unit) = logEvent(StringBuilder().also(name).toString())

    @JvmStatic
    fun logEventWithValue(eventName: String, value: Any?) {
        recordEvent(eventName,
            value = value
        )
    }

    @JvmStatic
    fun logEventWithValues(eventName: String, firstValue: Any?, secondValue: Any?) {
        recordEvent(
            eventName,
            value = firstValue,
            secondValue = secondValue
        )
    }

    @JvmStatic
    fun recordEvent(
        eventName: String,
        value: Any? = null,
        secondValue: Any? = null,
        paramKey: String? = null,
        paramValue: Any? = null,
        additionalParams: List<Pair<String, Any?>>? = null,
    ) {
        val builder =
            Analytics2.createEvent(eventName)

        // Only Boolean, String, Number and Date values are attached, each through its own setValue
        // overload. Any other type, and null, leaves the event without a value.
        when (value) {
            is Boolean -> {
                builder.setValue(value)
            }
            is String -> {
                builder.setValue(value)
            }
            is Number -> {
                builder.setValue(value)
            }
            is Date -> {
                builder.setValue(value)
            }
        }

        when (secondValue) {
            is Boolean -> {
                builder.setSecondValue(secondValue)
            }
            is String -> {
                builder.setSecondValue(secondValue)
            }
            is Number -> {
                builder.setSecondValue(secondValue)
            }
            is Date -> {
                builder.setSecondValue(secondValue)
            }
        }

        // The single parameter needs both a key and a value. A value of any other type, such as a
        // List, is dropped without error.
        if (paramKey != null && paramValue != null) {
            when (paramValue) {
                is Boolean -> {
                    builder.addParam(paramKey, paramValue)
                }
                is String -> {
                    builder.addParam(paramKey, paramValue)
                }
                is Number -> {
                    builder.addParam(paramKey, paramValue)
                }
                is Date -> {
                    builder.addParam(paramKey, paramValue)
                }
            }
        }

        // Extra pairs go straight to addParam without the type filter used above.
        additionalParams?.forEach { (key, paramValue) ->
            builder.addParam(key, paramValue)
        }

        // Environment flag is sent as 1 or 0; failures are ignored
        try {
            builder
                .addParam(
                    StringDecoder.decode("", ""),
                    if (Environment2.current().isEnabled()) 1 else 0,
                )
        } catch (_: Exception) { }

        // send runs even when the environment flag could not be added.
        builder.send()
    }
}
