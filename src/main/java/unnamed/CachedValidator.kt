/*
 * Checks a token against an identifier that is fetched once from Sfh.ooO0o and cached. Both values
 * are recorded in a map that getValues exposes, and the comparison can optionally be logged.
 */
package unnamed

import android.content.Context

import defpackage.sm.api.Sfh

import kotlin.Lazy
import kotlin.Result
import kotlin.text.isBlank

class CachedValidator(context: Context) : TokenCheck {
  /**
   * runCatching keeps a thrown exception inside the Result, and lazy makes the call at most once
   * per instance, so a failure is never retried.
   */
  private val lazyResult: Lazy<Result<String?>> = lazy {
    runCatching {
      Sfh.ooO0o(context)
    }
  }
  private val values = mutableMapOf<String, String>()
  override fun getPriority(): Int = 100

  override fun getValues(): MutableMap<String, String> {
    return values
  }

  /**
   * Calls Sfh.oO0o0 but leaves the cached lazyResult and the values map unchanged.
   */
  override fun reset() {
    Sfh.oO0o0()
  }

  /**
   * A blank or null token gives false. Otherwise the result is true when the identifier is empty,
   * blank or different from the token.
   */
  fun isValid(token: String?): Boolean {
    val sfhId = lazyResult.value.getOrNull()
    values[StringCodec.decode(byteArrayOf(), byteArrayOf())] = token ?: ""
    values[StringCodec.decode(byteArrayOf(), byteArrayOf())] = sfhId ?: ""
    if (LogConfig.isEnabled()) {
      LogConfig.log(
        StringCodec.decode(byteArrayOf(), byteArrayOf()),
        StringCodec.decode(byteArrayOf(), byteArrayOf()) + (if (sfhId != token) 'Y' else 'N') + StringCodec.decode(byteArrayOf(), byteArrayOf()) + lazyResult.value.isSuccess + ')',
      )
    }
    return when {
      token.isNullOrEmpty() || token.isBlank() -> {
        false
      }

      lazyResult.value.isSuccess -> {
        sfhId.isNullOrEmpty() || sfhId.isBlank() || sfhId != token
      }

      else -> {
        when {
          sfhId.isNullOrEmpty() -> false
          sfhId.isBlank() -> false
          else -> sfhId != token
        }
      }
    }
  }
}
