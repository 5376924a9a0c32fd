package unnamed

/** An activity that runs a default-home authorization flow. */
interface AuthProgressHolder {
    fun onGetAuthProgressUtil(): AuthorizationObserver
}
