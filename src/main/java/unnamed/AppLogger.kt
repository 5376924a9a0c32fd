package unnamed

import android.util.Log

/**
 * Application 日志工具类
 *
 * 功能：统一管理应用内所有日志输出，根据开关决定是否打印。
 *
 */
object AppLogger {

    /**
     * 调试日志开关
     * true 开启日志输出，false 关闭（默认 false）
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * 打印 Debug 级别日志
     *
     * @param log TAG 标签
     * @param msg 日志内容
     */
    fun debug(log: String?, msg: String?) {
        // 日志开关关闭时直接返回
        if (!enabled) return

        // 底层调用 android.util.Log.d()
        Log.d(log, msg!!)
    }

    /**
     * 设置日志开关
     */
    fun setEnabled(enabled: Boolean) {
        // One switch for debug, warn and error; it starts false, so nothing is logged until it is
        // turned on.
        this.enabled = enabled
    }

    /**
     * 打印 Error 级别日志
     *
     * @param log TAG 标签
     * @param msg 日志内容
     */
    fun error(log: String?, msg: String?) {
        if (!enabled) return
        // A null msg throws only while logging is enabled; when disabled, the early return ignores
        // it.
        Log.e(log, msg!!)
    }

    /**
     * 打印 Warning 级别日志
     *
     * @param log TAG 标签
     * @param msg 日志内容
     */
    fun warn(log: String?, msg: String?) {
        if (!enabled) return
        Log.w(log, msg!!)
    }
}
