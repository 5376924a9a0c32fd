package unnamed

import android.content.Intent
import com.p6phe.co2d3.App

/** Back from a screen that a reminder opened: to the home screen, with where it came from. */
object BackNavigator {
    const val EXTRA_FROM = "back_from"

    fun navigate(from: String) {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_FROM, from)
        App.getAppContext().startActivity(intent)
    }
}
