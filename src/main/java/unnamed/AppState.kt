package unnamed

/** Where the app stands for the ad code: an activity in front ([isForeground]), or any activity alive ([isStarted]). */
object AppState {
    @JvmStatic
    val flags: AppState get() = this

    fun isForeground(): Boolean = ActivityStack.topActivity()?.isFinishing == false

    fun isStarted(): Boolean = ActivityStack.activities().isNotEmpty()
}
