package unnamed

import android.content.Context
import com.p6phe.co2d3.App

/** Reports the install to analytics once per install, under the name given. */
class InstallReporter {
    fun report(name: String) {
        val prefs = App.getAppContext().getSharedPreferences("install_reporter", Context.MODE_PRIVATE)
        if (prefs.getBoolean(name, false)) return
        EventLogger.getInstance().event(name).send()
        prefs.edit().putBoolean(name, true).apply()
    }

    companion object {
        @JvmStatic
        val instance = InstallReporter()
    }
}
