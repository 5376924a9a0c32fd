/*
 * Holds the fixed settings for one image request: bitmap format, scaling, header and tag data, and
 * memory, disk and network cache policies. Being a plain class, it supplies copy, equals and
 * hashCode by hand. copy builds a new instance with chosen fields replaced. equals and hashCode
 * cover the same fifteen properties, so instances built from equal values compare and hash alike.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers

/**
 * Adding a property means updating the constructor, copy, equals and hashCode together, or
 * equal-looking options will compare or hash differently.
 */
class RequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Source,
    val precision: Precision,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: ParameterMap,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    /**
     * Each argument defaults to the current value, so copy(allowRgb565 = true) keeps the other
     * fourteen. The arguments are passed by position in constructor order, and swapping two of the
     * same type, such as the Booleans or CachePolicy values, would still compile.
     */
    fun copy(
        context: Context = this.context,
        config: Bitmap.Config = this.config,
        colorSpace: ColorSpace? = this.colorSpace,
        scale: Source = this.scale,
        precision: Precision = this.precision,
        allowInexactSize: Boolean = this.allowInexactSize,
        allowRgb565: Boolean = this.allowRgb565,
        premultipliedAlpha: Boolean = this.premultipliedAlpha,
        diskCacheKey: String? = this.diskCacheKey,
        headers: Headers = this.headers,
        tags: Tags = this.tags,
        parameters: ParameterMap = this.parameters,
        memoryCachePolicy: CachePolicy = this.memoryCachePolicy,
        diskCachePolicy: CachePolicy = this.diskCachePolicy,
        networkCachePolicy: CachePolicy = this.networkCachePolicy
    ) = RequestOptions(
        context, config, colorSpace, scale, precision, allowInexactSize, allowRgb565,
        premultipliedAlpha, diskCacheKey, headers, tags, parameters, memoryCachePolicy,
        diskCachePolicy, networkCachePolicy
    )

    /**
     * The identity check is a shortcut; after it every property must be equal, including context,
     * so options tied to different Context objects never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestOptions &&
                context == other.context &&
                config == other.config &&
                colorSpace == other.colorSpace &&
                scale == other.scale &&
                precision == other.precision &&
                allowInexactSize == other.allowInexactSize &&
                allowRgb565 == other.allowRgb565 &&
                premultipliedAlpha == other.premultipliedAlpha &&
                diskCacheKey == other.diskCacheKey &&
                headers == other.headers &&
                tags == other.tags &&
                parameters == other.parameters &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, wrapping on
     * Int overflow. With two fields this gives 31*h(context) + h(config).
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // A null colorSpace adds 0, so that step is only the multiplication by 31.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
