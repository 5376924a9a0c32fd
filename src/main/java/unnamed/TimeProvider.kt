package unnamed

/** When the drawer's native ad was last shown; [intervalMillis] is the time passed since. */
class TimeProvider {
    companion object {
        private var shownAt = 0L

        @JvmStatic
        fun markShown(time: Long = System.currentTimeMillis()) {
            shownAt = time
        }

        @JvmStatic
        fun intervalMillis(): Long = if (shownAt == 0L) 0L else System.currentTimeMillis() - shownAt
    }
}
