package unnamed

import com.applovin.mediation.MaxError
import sg.bigo.ads.api.AdError

open class AdLoadError(val message: String, val code: Int) {
    var error: Exception? = null
    var mediatedNetworkErrorMessage = ""
    var mediatedNetworkErrorCode = -1

    override fun toString(): String {
        return decode(byteArrayOf(), byteArrayOf()) + message + stringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + stringDecoder.decode(byteArrayOf(), byteArrayOf()) + mediatedNetworkErrorMessage + stringDecoder.decode(byteArrayOf(), byteArrayOf()) + mediatedNetworkErrorCode + ")"
    }

    companion object {
        fun fromMaxError(error: MaxError?): AdLoadError {
            val adLoadError = AdLoadError(
                error?.message ?: decode(byteArrayOf(), byteArrayOf()),
                error?.code ?: -1
            )
            adLoadError.mediatedNetworkErrorCode = error?.mediatedNetworkErrorCode ?: -1
            adLoadError.mediatedNetworkErrorMessage = error?.mediatedNetworkErrorMessage ?: ""

            return adLoadError
        }

        fun fromAdError(error: AdError?): AdLoadError {
            return AdLoadError(
                error?.message ?: decode(byteArrayOf(), byteArrayOf()),
                error?.code ?: -1
            )
        }
    }
}
