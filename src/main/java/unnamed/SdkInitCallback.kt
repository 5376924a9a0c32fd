/*
 * Receives the SDK's init outcome for one initAndLoad attempt. It passes that outcome to
 * KwaiAdProvider.dispatchInitResult together with the startTime, request and config JSON it was
 * built with, so queued handlers are answered and the init report is sent.
 */
package unnamed

import com.kwai.network.sdk.api.KwaiInitCallback
import org.json.JSONObject

internal class SdkInitCallback(
    private val startTime: Long,
    private val request: AdRequest,
    private val json: JSONObject
) : KwaiInitCallback {

    override fun onSuccess() {
        val p = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        Logger2.info(
            p, KwaiAdProvider.TAG + " " + KwaiAdProvider.instance.providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                    KwaiAdProvider.instance.getSdkVersion()
        )
        // Set before dispatch, so handlers answered there already see it as true.
        KwaiAdProvider.initialized.set(true)
        val msg: String = ""
        KwaiAdProvider.instance.dispatchInitResult(AdResult.success(), msg, startTime, request, json)
    }

    override fun onFail(code: Int, message: String) {
        val p = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        Logger2.info(
            p, KwaiAdProvider.TAG + ' ' + KwaiAdProvider.instance.providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ) +
                    message + ']'
        )

        // On failure initialized is left unchanged, and the SDK's message becomes the error text.
        KwaiAdProvider.instance.dispatchInitResult(AdResult.failure(), message, startTime, request, json)
    }
}
