/*
 * Routes asset URIs to AssetUriFetcher for Coil image loading and declines every other Uri.
 */
package unnamed

import android.net.Uri
import coil.ImageLoader as Hasher
import coil.fetch.Fetcher as DataFetcher
import coil.request.Options as RequestOptions

class AssetUriFactory : DataFetcher.Factory<Uri> {

    override fun create(data: Uri, options: RequestOptions, hasher: Hasher): DataFetcher? {
        // Returning null lets the loader try its next fetcher factory.
        if (!data.isAssetUri()) return null
        return AssetUriFetcher(data, options)

    }
}
