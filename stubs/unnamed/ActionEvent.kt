package unnamed

/** Stand-in for the rendering SDK's action event (not served by any registry); its callers use it as a type only. */
class ActionEvent
