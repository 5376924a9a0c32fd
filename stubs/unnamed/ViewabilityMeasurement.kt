package unnamed

/** Stand-in for the rendering SDK's viewability measurement (not served by any registry); used as a type only. */
class ViewabilityMeasurement
