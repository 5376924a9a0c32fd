// Stand-in: the two URI helpers that the asset fetcher (AssetUriFetcher, AssetUriFactory) calls and that Coil keeps
// internal. An asset URI is a file URI whose first path segment is the asset marker (file:///android_asset/...).
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

fun Uri.isAssetUri(): Boolean = scheme == "file" && pathSegments.firstOrNull() == "android_asset"

/** The MIME type of a path from its file extension, or null. */
fun MimeTypeMap.mimeTypeFromPath(path: String): String? =
    getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase().ifEmpty { return null })
