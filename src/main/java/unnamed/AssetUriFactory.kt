package unnamed

import android.net.Uri

class AssetUriFactory : DataFetcher.Factory<Uri> {

    override fun create(data: Uri, options: RequestOptions, hasher: Hasher): DataFetcher? {
        if (!data.isAssetUri()) return null
        return AssetUriFetcher(data, options)

    }
}
