package unnamed

/** Whether a unit's load may go on ([success]); when not, the error that stops it. */
sealed class AttemptResult(val success: Boolean, val errorCode: Int, val errorMessage: String)

/** The load is refused, with the reason. */
class Allowed(error: AdLoadError) : AttemptResult(false, error.code, error.message)

/** The load may go on. */
class Blocked(message: String) : AttemptResult(true, 0, message)
