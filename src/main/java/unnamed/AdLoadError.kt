/*
 * Carries an ad loading failure as a message and a code. It is built directly or through the
 * companion factories from an AppLovin MaxError or a Bigo AdError. When the source error is null,
 * each factory uses a decoded default message and code -1.
 */
package unnamed

import com.applovin.mediation.MaxError
import sg.bigo.ads.api.AdError

open class AdLoadError(val message: String, val code: Int) {
    var error: Exception? = null
    var mediatedNetworkErrorMessage = ""
    /**
     * -1 here means no mediated network code was set; fromAdError never sets these two fields.
     */
    var mediatedNetworkErrorCode = -1

    override fun toString(): String {
        // Joins message, code, mediated message and mediated code with decoded separators and a
        // closing parenthesis.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mediatedNetworkErrorMessage + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mediatedNetworkErrorCode + ")"
    }

    companion object {
        fun fromMaxError(error: MaxError?): AdLoadError {
            val adLoadError = AdLoadError(
                error?.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                error?.code ?: -1
            )
            // Only the MaxError path copies mediated network details.
            adLoadError.mediatedNetworkErrorCode = error?.mediatedNetworkErrorCode ?: -1
            adLoadError.mediatedNetworkErrorMessage = error?.mediatedNetworkErrorMessage ?: ""

            return adLoadError
        }

        fun fromAdError(error: AdError?): AdLoadError {
            return AdLoadError(
                error?.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                error?.code ?: -1
            )
        }
    }
}
