package unnamed

/** Hears that a unit's scheduler has gone through its waterfall ([success]: it ran to its end). */
interface Callback2 {
    fun onCompleted(success: Boolean, error: AdLoadError)
}
