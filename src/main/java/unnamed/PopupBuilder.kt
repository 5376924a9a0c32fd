package unnamed

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** Builds a popup with its dismiss rules (XPopup's builder, under the name the app uses). */
object PopupBuilder {
    class Builder(private val context: Context) {
        private var backPressed = true
        private var touchOutside = true

        fun dismissOnBackPressed(value: Boolean) = apply { backPressed = value }

        fun dismissOnTouchOutside(value: Boolean) = apply { touchOutside = value }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.apply {
            dismissOnBackPressed = backPressed
            dismissOnTouchOutside = touchOutside
        }
    }
}
