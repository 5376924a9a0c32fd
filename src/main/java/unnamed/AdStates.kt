/*
 * Treats any data source other than EmptySource as loaded.
 */
package unnamed

/**
 * 广告状态检查工具。
 */
object AdStates {
    @JvmStatic
    fun DataSource.isLoaded(): Boolean = this !is DataSource.EmptySource
}
