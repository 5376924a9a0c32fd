package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest

/** The app's signing certificates and their fingerprints. */
object SignatureHelper {
    @JvmStatic
    fun getSignatures(context: Context): List<Signature> {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        return info.signingInfo?.apkContentsSigners?.toList().orEmpty()
    }

    /** The certificate's digest under the algorithm (MD5, SHA1, SHA256...) as colon-separated hex; "" if none. */
    @JvmStatic
    fun fingerprint(signature: Signature?, algorithm: String): String {
        if (signature == null) return ""
        return try {
            MessageDigest.getInstance(algorithm).digest(signature.toByteArray())
                .joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
}
