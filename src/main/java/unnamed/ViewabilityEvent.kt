/*
 * Immutable pairing of an action event, its viewability measurement and untyped metrics.
 */
package unnamed

class ViewabilityEvent(
    val actionEvent: ActionEvent,
    val viewabilityMeasurement: ViewabilityMeasurement,
    val metrics: Collection<*>,
)
