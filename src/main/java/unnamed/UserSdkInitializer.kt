/*
 * Initializes the user model SDK with the app's version name and code, the debug flag and the
 * shared event logger as tracker. When SDK initialization is disabled, it only logs and returns.
 */
package unnamed

import android.content.Context
import com.sdk.user.model.InitConfig
import com.sdk.user.model.UserModelSdk

class UserSdkInitializer : BaseSdkInitializer() {
    fun init(context: Context, version: String, code: Int, debug: Boolean) {
        if (isSdkInitDisabled()) {
            AppLogger.debug(
                ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                ByteDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val config = InitConfig.newBuilder()
            .basementVersionName(version)
            .basementVersion(code)
            .debug(debug)
            .setTrack(EventLogger.getInstance())
            .build()
        UserModelSdk.init(context, config)
    }

    init {
        // runCatching swallows a failure to load the SDK object, so construction still succeeds
        // and the available flag stays unset.
        runCatching {
            // Loads the SDK object first; the flag is set only if that succeeds.
            UserModelSdk
            setSdkAvailable(true)
        }
    }
}
