package unnamed

/** Stand-in for the rendering SDK's gradient (not served by any registry); its one caller uses it as a type only. */
class Gradient
