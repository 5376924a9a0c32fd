package app.torritor

import android.os.Bundle
import app.base.BaseActivity
import unnamed.AppCore
import unnamed.AuthProgressHolder
import unnamed.AuthorizationObserver

/**
 * The launcher's home activity (category HOME in the manifest; the Home key and BackNavigator's home intent open
 * it): it runs the default-home flow of [AuthorizationObserver], which hears its lifecycle and is handed the
 * create and resume calls.
 */
class TorritorLauncher : BaseActivity(), AuthProgressHolder {
    private val authProgress = object : AuthorizationObserver(lifecycle) {}

    override fun onGetAuthProgressUtil(): AuthorizationObserver = authProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCore.removeAuthProgressMessages(this)
        authProgress.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        authProgress.onResume(this)
    }
}
